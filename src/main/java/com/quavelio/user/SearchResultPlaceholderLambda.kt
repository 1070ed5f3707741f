package com.quavelio.user

import kotlin.jvm.internal.Lambda

/**
 * Content type lookup for search results; every result has the null content type.
 */
class SearchResultPlaceholderLambda(
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    /**
     * Still reads items[index], so out-of-range indexes throw like the other lookups.
     */
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
