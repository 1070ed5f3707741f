/*
 * Adapts a per-movie content type function to an index by looking up the movie at that position.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia

class MovieItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<TMDBMedia>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
