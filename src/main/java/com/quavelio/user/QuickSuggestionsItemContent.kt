/*
 * Draws one focusable suggestion pill for a lazy row. A remembered local flag holds the focus
 * state, and tvFocusGlow's callback writes to it. That flag switches the pill's fill, its border
 * and its text color, with PrimaryRed marking focus. A click sends the suggestion to
 * onSuggestionClick with a fixed set of symbol prefixes stripped, while the pill keeps showing the
 * full string.
 */
package com.quavelio.user

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavelio.core.AppColors
import com.quavelio.home.tvFocusGlow

public class QuickSuggestionsItemContent(
    private val items: List<String>,
    private val onSuggestionClick: (String) -> Unit,
) {
    @Composable
    public fun LazyItemScope.invoke(
        index: Int,
    ) {
        val sug = items[index]
        // Remembered per item slot: it survives recomposition but starts as false again whenever
        // the item re-enters composition.
        var isFocused by remember { mutableStateOf(false) }
        // The stripping matches the empty-state chip: each symbol-plus-space pair is removed
        // anywhere in the text. Both tvFocusGlow and the Surface get the same 14.dp shape, so
        // their corners match. The height is fixed at 30.dp.
        Surface(
            onClick = {
                // Rimuove le emoji dal testo del suggerimento
                onSuggestionClick(
                    sug.replace("\uD83D\uDD25 ", "")
                        .replace("\uD83C\uDFAC ", "")
                        .replace("\uD83C\uDF7F ", "")
                        .replace("\uD83D\uDE31 ", "")
                        .replace("\uD83D\uDCFA ", "")
                        .replace("\uD83E\uDDEA ", "")
                        .replace("\u26BD ", ""),
                )
            },
            modifier = Modifier
                .height(30.dp)
                .tvFocusGlow(RoundedCornerShape(14.dp)) { focused -> isFocused = focused },
            shape = RoundedCornerShape(14.dp),
            color = if (isFocused) AppColors.surfaceDark else AppColors.surfaceCard,
            border = BorderStroke(
                0.8.dp,
                if (isFocused) PrimaryRed else AppColors.borderLight,
            ),
        ) {
            Box(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = sug,
                    color = if (isFocused) PrimaryRed else AppColors.textSecondary,
                    fontSize = 11.5.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
