/*
 * Draws the series card at a grid index; its click lambda is remembered per callback and series,
 * so recomposition keeps the same lambda until either one changes.
 */
package com.quavelio.vod

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavelio.core.TMDBMedia

private class SeriesGridItem(
    private val items: List<TMDBMedia>,
    private val onSeriesClick: (TMDBMedia) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val series = items[index]
        SeriesGridCard(
            media = series,
            onClick = remember(onSeriesClick, series) { { onSeriesClick(series) } },
        )
    }
}
