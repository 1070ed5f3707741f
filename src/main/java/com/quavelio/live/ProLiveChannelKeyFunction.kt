/*
 * Turns an (index, channel) key lambda into an index-only key by boxing the index and looking up
 * items[index].
 */
package com.quavelio.live

import com.quavelio.core.FChannel

internal class ProLiveChannelKeyFunction(
    private val key: Function2<Int, FChannel, Any>,
    private val items: List<FChannel>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key.invoke(java.lang.Integer.valueOf(index), items[index])
    }
}
