/*
 * Maps a list index to the caller's key for the item at that index.
 */
package com.quavelio.home

import com.quavelio.user.WatchHistoryItem

class ContinueWatchingItemKey(
    private val key: (WatchHistoryItem) -> Any,
    private val items: List<WatchHistoryItem>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
