/*
 * Maps a list position to the content type that contentType gives for that section.
 */
package com.quavelio.home

import unnamed.jk1

class HomeScreenContentTypeLookup(
    private val contentType: jk1<Any?, Any?>,
    private val items: List<HomeSectionUiModel>,
) : jk1<Any?, Any?> {
    operator fun invoke(it: Int): Any? {
        return contentType.invoke(items[it])
    }

    /**
     * Any Number works, and 3.9 truncates to index 3.
     */
    override fun invoke(value: Any?): Any? {
        return invoke((value as Number).toInt())
    }
}
