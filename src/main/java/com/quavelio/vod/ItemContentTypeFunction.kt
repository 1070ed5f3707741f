/*
 * Maps an index to the content type computed from that list item.
 */
package com.quavelio.vod

class ItemContentTypeFunction(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
