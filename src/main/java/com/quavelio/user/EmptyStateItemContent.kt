/*
 * Draws one suggestion chip for a lazy list row. It reads the string at the given index from the
 * caller's list and shows it unchanged. A click passes a stripped copy of that string to
 * onSuggestionClick. No state is kept between calls.
 */
package com.quavelio.user

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavelio.core.AppColors

public class EmptyStateItemContent(
    private val items: List<String>,
    private val onSuggestionClick: (String) -> Unit,
) {
    @Composable
    public fun LazyItemScope.invoke(
        index: Int,
    ) {
        // Read during composition, so an index beyond items throws here before anything is drawn.
        val sug = items[index]
        // Each replace deletes one fixed symbol together with its trailing space, wherever it
        // appears and not only at the start. The chip still shows the original text, and a symbol
        // with no space after it stays in the string passed to the callback.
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
            shape = RoundedCornerShape(12.dp),
            color = AppColors.surfaceDark,
            border = BorderStroke(0.8.dp, AppColors.borderLight),
        ) {
            Text(
                text = sug,
                color = AppColors.textPrimary,
                fontSize = 11.sp,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            )
        }
    }
}
