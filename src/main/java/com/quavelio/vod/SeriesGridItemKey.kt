/*
 * Gives each grid cell the key returned by key for its index and item.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia

private class SeriesGridItemKey(
    private val key: (index: Int, item: TMDBMedia) -> Any,
    private val items: List<TMDBMedia>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
