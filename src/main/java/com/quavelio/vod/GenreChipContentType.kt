package com.quavelio.vod

import com.quavelio.core.TMDBGenre

private class GenreChipContentType(private val items: List<TMDBGenre>) : (Int) -> Any? {
    // Chips have no content type; the item is still read before returning none.
    override fun invoke(index: Int): Any? {
        // An index outside items throws here rather than yielding a null type.
        items[index]
        return null
    }
}
