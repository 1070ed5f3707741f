/*
 * Draws the movie card at one index of a lazy grid. The card gets the watch history entry stored
 * under the movie's id, or null when the map has no entry for it.
 */
package com.quavelio.vod

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavelio.core.TMDBMedia
import com.quavelio.user.WatchHistoryItem

class MovieItemContent(
    private val items: List<TMDBMedia>,
    private val watchHistoryMap: Map<Int, WatchHistoryItem>,
    private val onMovieClick: (TMDBMedia) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val movie = items[index]
        // Remembering the click handler with the callback and the movie as keys keeps the same
        // instance across recompositions while neither changes.
        MovieGridCard(
            media = movie,
            onClick = remember(onMovieClick, movie) { MovieCardClick(onMovieClick, movie) },
            watchHistoryItem = watchHistoryMap[movie.id],
        )
    }
}
