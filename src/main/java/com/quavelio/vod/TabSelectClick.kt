/*
 * Binds one tab to the selection callback, so a click reports that tab.
 */
package com.quavelio.vod

import com.quavelio.vod.VODViewModel.MovieTab

internal class TabSelectClick(
    private val onTabSelected: (MovieTab) -> Unit,
    private val tab: MovieTab,
) : () -> Unit {

    override fun invoke() {
        onTabSelected(tab)
    }
}
