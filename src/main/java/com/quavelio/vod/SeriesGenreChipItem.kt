/*
 * Draws the genre chip at a list index, marking it selected when its id equals selectedGenreId.
 */
package com.quavelio.vod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavelio.core.TMDBGenre

private class SeriesGenreChipItem(
    private val items: List<TMDBGenre>,
    private val selectedGenreId: Int?,
    private val onGenreSelected: (Int?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val genre = items[index]
        // The click lambda is remembered per callback and genre, so recomposition reuses it until
        // either one changes.
        SeriesGenreChip(
            label = genre.name,
            selected = selectedGenreId == genre.id,
            onClick = remember(onGenreSelected, genre) { { onGenreSelected(genre.id) } }
        )
    }
}
