/*
 * Maps a media row position to its content type by passing items[index] to contentType.
 */
package com.quavelio.home

import com.quavelio.core.TMDBMedia
import unnamed.jk1

class MediaSectionTypeLookup(
    private val contentType: jk1<Any?, Any?>,
    private val items: List<TMDBMedia>,
) : jk1<Any?, Any?> {
    operator fun invoke(it: Int): Any? {
        return contentType.invoke(items[it])
    }

    /**
     * Non-Number arguments throw ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return invoke((value as Number).toInt())
    }
}
