/*
 * Draws one lazy-list row: the media at the given index becomes a poster card whose click hands
 * that same media to the callback.
 */
package com.quavelio.vod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quavelio.core.TMDBMedia

class SeriesDetailsItemContent(
    private val items: List<TMDBMedia>,
    private val onMediaClick: (TMDBMedia) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // An index outside the bounds of items throws IndexOutOfBoundsException.
        val media = items[index]
        SeriesPosterCard(media = media, onClick = { onMediaClick(media) })
    }
}
