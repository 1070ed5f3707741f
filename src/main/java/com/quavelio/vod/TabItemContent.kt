/*
 * Draws the movie tab at one index of a lazy row as a clickable rounded surface whose fill and
 * border depend on focus and selection. Focus is held in a remembered state flag. TabFocusChanged
 * writes that flag from the focus glow modifier, and both this surface and TabLabelContent read
 * it, so one focus change restyles both of them. A click calls onTabSelected with this tab.
 */
package com.quavelio.vod

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavelio.core.AppColors
import com.quavelio.home.tvFocusGlow
import com.quavelio.vod.VODViewModel.MovieTab

class TabItemContent(
    private val items: Array<MovieTab>,
    private val selectedTab: MovieTab?,
    private val onTabSelected: (MovieTab) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val tab = items[index]
        val isSelected = selectedTab == tab
        // The flag is remembered without keys, so it starts false and keeps its value across
        // recompositions of this item.
        val isFocused = remember { mutableStateOf(false) }
        val shape = RoundedCornerShape(12.dp)

        Surface(
            onClick = remember(onTabSelected, tab) { TabSelectClick(onTabSelected, tab) },
            modifier = Modifier
                .height(32.dp)
                .tvFocusGlow(
                    shape = RoundedCornerShape(12.dp),
                    onFocusChanged = remember { TabFocusChanged(isFocused) },
                ),
            shape = shape,
            color = when {
                // Focus is checked before selection, so a tab that is both focused and selected is
                // filled white rather than red.
                isFocused.value -> Color.White
                isSelected -> AppColors.playRed
                else -> AppColors.surfaceDark
            },
            border = BorderStroke(
                width = if (isFocused.value) 2.dp else 1.dp,
                color = if (isFocused.value) Color.White else if (isSelected) AppColors.playRed else AppColors.borderLight,
            ),
            content = TabLabelContent(isSelected, tab, isFocused),
        )
    }
}
