/*
 * Lays out a tab's label row. A small white dot comes before the title when the tab is selected
 * but not focused, and the title text follows. The text color and weight use the same order as the
 * surface in TabItemContent: focus first, then selection, then the default. Because the focus
 * state is read here, the label recomposes when focus changes.
 */
package com.quavelio.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavelio.core.AppColors
import com.quavelio.vod.VODViewModel.MovieTab

internal class TabLabelContent(
    private val isSelected: Boolean,
    private val tab: MovieTab,
    private val isFocused: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The state is read once, so the dot check and both style choices use the same value in a
        // single pass.
        val focused = isFocused.value

        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The dot shows only when the tab is selected and unfocused; a focused tab's surface
            // is white, the same color as the dot.
            if (isSelected && !focused) {
                // Dot marking the selected tab
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .clip(CircleShape)
                        .background(Color.White),
                )
                Spacer(
                    modifier = Modifier.width(5.dp),
                )
            }
            Text(
                text = stringResource(tab.titleRes),
                color = when {
                    // The text is dark on the white focused surface and white on the red selected
                    // surface.
                    focused -> Color(0xFF0F172A)
                    isSelected -> Color.White
                    else -> AppColors.textSecondary
                },
                fontSize = 12.sp,
                fontWeight = when {
                    // The weight steps down from bold when focused, to semi-bold when only
                    // selected, to normal otherwise.
                    focused -> FontWeight.Bold
                    isSelected -> FontWeight.SemiBold
                    else -> FontWeight.Normal
                },
            )
        }
    }
}
