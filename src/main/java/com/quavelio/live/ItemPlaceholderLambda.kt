package com.quavelio.live

import kotlin.jvm.internal.Lambda

class ItemPlaceholderLambda(
    private val items: List<Any>
) : Lambda<Any?>(1), (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        // This still throws for an out-of-range index, though every content type is null.
        items[index]
        return null // no content type is given for the items
    }
}
