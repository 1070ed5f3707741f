/*
 * Key lambda that ignores the item it gets and always returns null.
 */
package com.quavelio.user

public object QuickSuggestionsNullKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? {
        return null
    }
}
