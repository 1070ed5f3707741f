/*
 * Turns an index into a key by passing that index and the item at it to the key function.
 */
package com.quavelio.live

import kotlin.jvm.internal.Lambda

class ItemKeyLambda(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : Lambda<Any>(1), (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
