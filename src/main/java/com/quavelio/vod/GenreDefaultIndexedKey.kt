/*
 * Maps a list index to a null key after reading that item.
 */
package com.quavelio.vod

class GenreDefaultIndexedKey(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
