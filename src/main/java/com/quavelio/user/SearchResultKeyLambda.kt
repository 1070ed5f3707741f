/*
 * Gives the grid key for an index by passing both the index and its item to the key function.
 */
package com.quavelio.user

import kotlin.jvm.internal.Lambda

class SearchResultKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        return items[index].let {
            key(index, it)
        }
    }
}
