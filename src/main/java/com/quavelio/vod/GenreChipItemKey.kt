/*
 * Looks up the item at an index and returns key(index, item) as its lazy-list key.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBGenre

private class GenreChipItemKey(
    private val key: (index: Int, item: TMDBGenre) -> Any,
    private val items: List<TMDBGenre>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
