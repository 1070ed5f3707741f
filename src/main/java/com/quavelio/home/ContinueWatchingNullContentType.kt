package com.quavelio.home

// Default content type: every item shares the same (null) type.
object ContinueWatchingNullContentType : (Any?) -> Any? {
    /**
     * Returning null for every index puts all items in one reuse pool.
     */
    override fun invoke(index: Any?) = null
}
