/*
 * Turns an item-based key lambda into an index-based one by applying it to items[index].
 */
package com.quavelio.user

public class QuickSuggestionsItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    public override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
