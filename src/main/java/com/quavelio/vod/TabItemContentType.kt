package com.quavelio.vod

import com.quavelio.vod.VODViewModel.MovieTab

/**
 * Adapts a per-tab content-type function to an index-based lookup.
 */
class TabItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: Array<MovieTab>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
