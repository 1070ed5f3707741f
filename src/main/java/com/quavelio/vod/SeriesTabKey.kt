/*
 * Keys each tab row element by casting it to SeriesTab and calling key.
 */
package com.quavelio.vod

private class SeriesTabKey(
    private val key: (VODViewModel.SeriesTab) -> Any,
    private val items: Array<out Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index] as VODViewModel.SeriesTab)
}
