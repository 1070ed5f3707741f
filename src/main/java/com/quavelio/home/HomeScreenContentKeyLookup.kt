/*
 * Maps a list position to the key of that section.
 */
package com.quavelio.home

import unnamed.jk1

class HomeScreenContentKeyLookup(
    private val key: jk1<Any?, Any?>,
    private val items: List<HomeSectionUiModel>,
) : jk1<Any?, Any?> {
    operator fun invoke(it: Int): Any? {
        return key.invoke(items[it])
    }

    /**
     * Non-Number input throws; fractional numbers truncate, so 2.7 becomes index 2.
     */
    override fun invoke(value: Any?): Any? {
        return invoke((value as Number).toInt())
    }
}
