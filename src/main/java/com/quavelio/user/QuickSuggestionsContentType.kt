/*
 * Adapts an item-based content-type lambda to an index-based one; an index outside items throws.
 */
package com.quavelio.user

public class QuickSuggestionsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    public override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
