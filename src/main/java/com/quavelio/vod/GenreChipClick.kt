/*
 * Binds one genre to a selection callback, so a click reports that genre's id.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBGenre

internal class GenreChipClick(
    private val onGenreSelected: (Int) -> Unit,
    private val genre: TMDBGenre,
) : () -> Unit {

    override fun invoke() {
        onGenreSelected(genre.id)
    }
}
