package com.quavelio.vod

import unnamed.jk1
import unnamed.t22

class EmptyItemKey : t22<Nothing?>(1), jk1<Any?, Nothing?> {
    /**
     * Ignores its argument and returns null for every item; reuse INSTANCE.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyItemKey()
    }
}
