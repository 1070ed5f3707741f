package com.quavelio.vod

import unnamed.jk1
import unnamed.t22
import unnamed.xk1

class EpisodeKeyLambda(
    private val key: xk1<Int, Any?, Any?>,
    private val items: List<*>
) : t22<Any?>(1), jk1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws before key is called.
        return key.invoke(index, items[index])
    }
}
