package com.quavelio.vod

import com.quavelio.core.TMDBMedia

private class SeriesGridContentType(private val items: List<TMDBMedia>) : (Int) -> Any? {
    // Grid cards have no content type; the item is still read before returning none.
    override fun invoke(index: Int): Any? {
        // Out-of-range indices throw here instead of returning a null type.
        items[index]
        return null
    }
}
