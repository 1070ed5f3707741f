/*
 * Binds one movie to a click callback, so a click passes that movie along.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia

internal class MovieCardClick(
    private val onMovieClick: (TMDBMedia) -> Unit,
    private val movie: TMDBMedia,
) : () -> Unit {

    override fun invoke() {
        onMovieClick(movie)
    }
}
