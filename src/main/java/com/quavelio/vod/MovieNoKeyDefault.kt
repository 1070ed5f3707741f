/*
 * A single shared function that returns null for every value passed in.
 */
package com.quavelio.vod

object MovieNoKeyDefault : (Any) -> Nothing? {

    override fun invoke(value: Any): Nothing? {
        return null
    }
}
