/*
 * Key function that ignores its item and always returns null.
 */
package com.quavelio.vod

object DefaultItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
