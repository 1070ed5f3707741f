/*
 * Maps a position in a media row to the key computed for that TMDBMedia item.
 */
package com.quavelio.home

import com.quavelio.core.TMDBMedia
import unnamed.jk1

class MediaSectionKeyLookup(
    private val key: jk1<Any?, Any?>,
    private val items: List<TMDBMedia>,
) : jk1<Any?, Any?> {
    operator fun invoke(it: Int): Any? {
        return key.invoke(items[it])
    }

    /**
     * Non-Number input throws, and 1.5 truncates to index 1.
     */
    override fun invoke(value: Any?): Any? {
        return invoke((value as Number).toInt())
    }
}
