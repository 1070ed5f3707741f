package com.quavelio.home

import unnamed.jk1

// Media cards have no content type.
object MediaSectionNullKey : jk1<Any?, Nothing?> {
    /**
     * The item is ignored; every media card yields the same null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
