/*
 * Converts a numeric index to an Int and returns that history item's key.
 */
package com.quavelio.user

class WatchHistoryItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Any) -> Any {
    override fun invoke(index: Any): Any {
        return key(items[(index as Number).toInt()])
    }
}
