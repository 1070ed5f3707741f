/*
 * Maps a numeric index to the content type of the favorite stored there.
 */
package com.quavelio.user

class FavoritesItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Any) -> Any? {
    override fun invoke(index: Any): Any? {
        return contentType(items[(index as Number).toInt()])
    }
}
