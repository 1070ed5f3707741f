/*
 * Gives each tab row element the content type computed after casting it to SeriesTab.
 */
package com.quavelio.vod

private class SeriesTabContentType(
    private val contentType: (VODViewModel.SeriesTab) -> Any?,
    private val items: Array<out Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index] as VODViewModel.SeriesTab)
}
