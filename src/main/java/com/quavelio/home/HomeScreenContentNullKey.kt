package com.quavelio.home

import unnamed.jk1

// Sections have no content type.
object HomeScreenContentNullKey : jk1<Any?, Nothing?> {
    /**
     * The item is ignored; every section yields the same null value.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
