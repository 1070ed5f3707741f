/*
 * A tab key function that returns null for every tab.
 */
package com.quavelio.vod

private object SeriesTabNoKey : (VODViewModel.SeriesTab) -> Any? {
    override fun invoke(item: VODViewModel.SeriesTab): Any? = null
}
