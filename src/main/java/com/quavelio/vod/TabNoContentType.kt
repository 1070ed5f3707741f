/*
 * A single shared function that returns null for every value passed in.
 */
package com.quavelio.vod

object TabNoContentType : (Any) -> Nothing? {

    override fun invoke(value: Any): Nothing? {
        return null
    }
}
