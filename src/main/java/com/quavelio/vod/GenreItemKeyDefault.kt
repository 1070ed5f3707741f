package com.quavelio.vod

import com.quavelio.core.TMDBGenre

class GenreItemKeyDefault(
    private val items: List<TMDBGenre>,
) : (Int) -> Any? {

    // Genre chips have no content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, though the element is discarded.
        items[index]
        return null
    }
}
