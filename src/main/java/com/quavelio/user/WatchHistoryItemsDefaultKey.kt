/*
 * Key function that always returns null, whatever item it receives.
 */
package com.quavelio.user

object WatchHistoryItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
