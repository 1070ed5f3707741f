/*
 * Adapts an (index, network pair) key lambda into an index-only key by boxing the index and
 * reading items[index].
 */
package com.quavelio.live

import com.quavelio.core.FNetwork

internal class ProLiveNetworkKeyFunction(
    private val key: Function2<Int, Pair<String?, FNetwork>, Any>,
    private val items: List<Pair<String?, FNetwork>>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key.invoke(java.lang.Integer.valueOf(index), items[index])
    }
}
