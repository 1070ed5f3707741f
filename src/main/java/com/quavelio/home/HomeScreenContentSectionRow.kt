/*
 * Draws the section at a list index as a MediaSection that shares the watch history map and both
 * click callbacks, then adds a 26-unit gap.
 */
package com.quavelio.home

import androidx.compose.foundation.layout.g
import androidx.compose.ui.d
import com.quavelio.core.TMDBMedia
import com.quavelio.user.WatchHistoryItem
import unnamed.cf0
import unnamed.n62
import unnamed.ss2

class HomeScreenContentSectionRow(
    private val items: List<HomeSectionUiModel>,
    private val watchHistoryMap: Map<String, WatchHistoryItem>,
    private val onSectionClick: (String, String) -> Unit,
    private val onMediaClick: (TMDBMedia) -> Unit,
) : (n62, Int, cf0, Int) -> Unit {
    override fun invoke(itemScope: n62, index: Int, composer: cf0, flags: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        // The section's type field, not its id, is passed as sectionId.
        MediaSection(
            sectionId = item.type,
            title = item.title,
            items = item.items,
            watchHistoryMap = watchHistoryMap,
            onSectionClick = onSectionClick,
            onMediaClick = onMediaClick,
        )
        // Gap below each section
        ss2.b(composer, g.g(d.a.a, 26f)
        )
    }
}
