/*
 * Adapts a key function of index and item into one of index alone by looking up that index in
 * items.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia
import kotlin.jvm.functions.Function1

private class ItemKeyLambda(
    private val key: (Int, TMDBMedia) -> Any,
    private val items: List<TMDBMedia>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
