/*
 * Draws the genre chip at one index of a lazy row. The chip shows as selected only when its id
 * equals selectedGenreId, so a null selection marks no chip.
 */
package com.quavelio.vod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavelio.core.TMDBGenre

class GenreItemContent(
    private val items: List<TMDBGenre>,
    private val selectedGenreId: Int?,
    private val onGenreSelected: (Int?) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val genre = items[index]
        // The click handler is remembered with the callback and the genre as keys, so
        // recomposition reuses it unless either changes.
        GenreChip(
            name = genre.name,
            isSelected = selectedGenreId == genre.id,
            onClick = remember(onGenreSelected, genre) { GenreChipClick(onGenreSelected, genre) },
        )
    }
}
