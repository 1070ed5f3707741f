/*
 * Reports null as the type for every index, though items[index] still throws when out of range.
 */
package com.quavelio.vod

import kotlin.jvm.internal.Lambda

class EpisodeTypeLambda(
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
