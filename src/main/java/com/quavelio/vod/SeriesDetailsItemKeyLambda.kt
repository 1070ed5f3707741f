/*
 * Builds a lazy-list key for an index by passing the index and its media to the supplied key
 * function.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia

class SeriesDetailsItemKeyLambda(
    private val key: (Int, TMDBMedia) -> Any,
    private val items: List<TMDBMedia>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
