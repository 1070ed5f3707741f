/*
 * Maps an index to the key computed from that list item.
 */
package com.quavelio.vod

class ItemKeyFunction(private val key: (Any?) -> Any?, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
