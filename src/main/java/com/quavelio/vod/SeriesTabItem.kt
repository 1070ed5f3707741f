/*
 * Draws one pill in the series tab row, reading the element at an index as a SeriesTab and
 * comparing it with selectedTab. Focus reported through tvFocusGlow is kept in local remembered
 * state. The fill, border, label weight and label colour each check focus before selection, so a
 * focused tab looks the same whether or not it is selected. Tapping calls onTabSelected with the
 * tab, and the caller decides what counts as selected by passing selectedTab.
 */
package com.quavelio.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavelio.core.AppColors
import com.quavelio.home.tvFocusGlow

private class SeriesTabItem(
    private val items: Array<out Any?>,
    private val selectedTab: VODViewModel.SeriesTab,
    private val onTabSelected: (VODViewModel.SeriesTab) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Elements are typed Any?, so an element that is not a SeriesTab throws ClassCastException
        // here.
        val tab = items[index] as VODViewModel.SeriesTab
        val selected = selectedTab == tab
        // Starts unfocused and is changed only by the onFocusChanged callback below, which
        // recomposes this pill on each focus change.
        var isFocused by remember { mutableStateOf(false) }
        // The border widens from 1dp to 2dp under focus and follows the same focus-then-selection
        // colour order as the fill.
        Surface(
            modifier = Modifier
                .height(32.dp)
                .tvFocusGlow(
                    shape = RoundedCornerShape(12.dp),
                    onFocusChanged = { isFocused = it },
                ),
            shape = RoundedCornerShape(12.dp),
            color = when {
                // Focus outranks selection: for example, a selected tab that has focus gets a
                // white fill, not playRed.
                isFocused -> Color.White
                selected -> AppColors.playRed
                else -> AppColors.surfaceDark
            },
            border = androidx.compose.foundation.BorderStroke(
                if (isFocused) 2.dp else 1.dp,
                when {
                    isFocused -> Color.White
                    selected -> AppColors.playRed
                    else -> AppColors.borderLight
                },
            ),
            onClick = remember(onTabSelected, tab) { { onTabSelected(tab) } }
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The white dot marks selection only while the tab is unfocused, because it would
                // not show on the white focused fill.
                if (selected && !isFocused) {
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                    )
                    Spacer(Modifier.width(5.dp))
                }
                Text(
                    text = stringResource(tab.titleRes),
                    fontSize = 12.sp,
                    fontWeight = if (isFocused) FontWeight.Bold else if (selected) FontWeight.SemiBold else FontWeight.Medium,
                    color = when {
                        // Dark text keeps the label readable against the white focused fill.
                        isFocused -> Color(0xFF0F172A)
                        selected -> Color.White
                        else -> AppColors.textSecondary
                    }
                )
            }
        }
    }
}
