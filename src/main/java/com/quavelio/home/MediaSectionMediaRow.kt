/*
 * Draws one row index as a MediaCard with its matching watch-history entry and a click that
 * forwards that media.
 */
package com.quavelio.home

import com.quavelio.core.TMDBMedia
import com.quavelio.user.WatchHistoryItem
import unnamed.cf0
import unnamed.n62

class MediaSectionMediaRow(
    private val items: List<TMDBMedia>,
    private val watchHistoryMap: Map<String, WatchHistoryItem>,
    private val onMediaClick: (TMDBMedia) -> Unit,
) : (n62, Int, cf0, Int) -> Unit {
    override fun invoke(itemScope: n62, index: Int, composer: cf0, flags: Int) {
        val media = items[index]
        // Keys are id strings, so id 42 matches "42", and absent entries give null.
        val watchItem = watchHistoryMap[media.id.toString()]
        MediaCard(
            media = media,
            watchHistoryItem = watchItem,
            onClick = { onMediaClick(media) },
        )
    }
}
