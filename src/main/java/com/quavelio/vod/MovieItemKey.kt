/*
 * Adapts a per-movie key function to an index by looking up the movie at that position.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia

class MovieItemKey(
    private val key: (Any) -> Any,
    private val items: List<TMDBMedia>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
