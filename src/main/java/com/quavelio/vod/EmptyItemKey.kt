/*
 * Key function for list items that ignores its argument and always yields null; INSTANCE shares
 * one object.
 */
package com.quavelio.vod

import kotlin.jvm.internal.Lambda

class EmptyItemKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyItemKey()
    }
}
