/*
 * Returns the content type for a list index by applying the supplied function to that item.
 */
package com.quavelio.user

import kotlin.jvm.internal.Lambda

class SearchHistoryContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        return items[index].let(contentType)
    }
}
