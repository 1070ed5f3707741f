/*
 * Turns a list index into a key by passing both the index and the genre at that position to the
 * key function.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBGenre

class GenreIndexedKey(
    private val key: (Int, TMDBGenre) -> Any,
    private val items: List<TMDBGenre>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
