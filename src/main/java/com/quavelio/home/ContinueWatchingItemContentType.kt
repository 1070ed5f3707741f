/*
 * Adapts a per-item content-type function to the index-based form a lazy list takes, by reading
 * items[index].
 */
package com.quavelio.home

import com.quavelio.user.WatchHistoryItem

class ContinueWatchingItemContentType(
    private val contentType: (WatchHistoryItem) -> Any?,
    private val items: List<WatchHistoryItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
