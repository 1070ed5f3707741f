/*
 * Turns an index into a key by passing that index and items[index] to key.
 */
package com.quavelio.vod

import kotlin.jvm.internal.Lambda

class EpisodeKeyLambda(
    private val key: Function2<Int, Any?, Any?>,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(index, items[index])
    }
}
