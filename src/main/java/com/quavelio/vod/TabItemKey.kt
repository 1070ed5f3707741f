package com.quavelio.vod

import com.quavelio.vod.VODViewModel.MovieTab

/**
 * Adapts a per-tab key function to the index-based form lazy lists take.
 */
class TabItemKey(
    private val key: (Any) -> Any,
    private val items: Array<MovieTab>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
