/*
 * Draws the genre string at a given index as a small rounded chip with a one-dp border, for use as
 * an indexed lazy-list item. The scope argument is unused.
 */
package com.quavelio.vod

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavelio.core.AppColors

class GenreChipItem(private val items: List<String>, private val currentSurfaceCard: Color, private val textPrimary: Color) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val genre = items[index]
                // The border color comes from AppColors, not from the constructor colors.
                Surface(shape = RoundedCornerShape(8.dp), color = currentSurfaceCard, border = BorderStroke(1.dp, AppColors.borderLight)) {
                    Text(genre, modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = textPrimary, fontSize = 12.sp)
                }
    }
}
