package com.quavelio.vod

import unnamed.jk1
import unnamed.t22

class EpisodeTypeLambda(
    private val items: List<*>
) : t22<Any?>(1), jk1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Read only so an out-of-range index throws; every item gets the null type.
        items[index]
        return null
    }
}
