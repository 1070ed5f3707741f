/*
 * Returns null for every index, but first reads items[index], so an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia
import kotlin.jvm.functions.Function1

private class ItemContentTypeLambda(
    private val items: List<TMDBMedia>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
