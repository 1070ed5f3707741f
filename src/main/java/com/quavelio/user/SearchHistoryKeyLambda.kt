/*
 * Returns the stable key for a list index by applying the supplied key function to that item.
 */
package com.quavelio.user

import kotlin.jvm.internal.Lambda

class SearchHistoryKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        return items[index].let(key)
    }
}
