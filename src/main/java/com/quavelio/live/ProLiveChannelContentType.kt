/*
 * Gives every channel row a null content type; an out-of-range index throws from items[i].
 */
package com.quavelio.live

import com.quavelio.core.FChannel

internal class ProLiveChannelContentType(
    private val items: List<FChannel>,
) : Function1<Int, Void?> {
    override fun invoke(i: Int): Void? {
        items[i]
        return null
    }
}
