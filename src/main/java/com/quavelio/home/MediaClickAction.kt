/*
 * Click handler that passes the captured history item's media, not the item itself, to
 * onMediaClick.
 */
package com.quavelio.home

import com.quavelio.core.TMDBMedia
import com.quavelio.user.WatchHistoryItem

internal class MediaClickAction(
    private val onMediaClick: (TMDBMedia) -> Unit,
    private val item: WatchHistoryItem,
) : () -> Unit {
    override fun invoke() = onMediaClick(item.media)
}
