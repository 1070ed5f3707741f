package com.quavelio.user

import com.quavelio.core.TMDBMedia
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Renders one watch history card in the list, wiring its click and remove actions.
class WatchHistoryItemContent(
    private val items: List<*>,
    private val onItemClick: (TMDBMedia) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the list holds anything but WatchHistoryItem.
        val item = items[index] as WatchHistoryItem
        WatchHistoryCard(
            item = item,
            onClick = { onItemClick(item.media) },
            onRemove = { WatchHistoryRepository.removeFromHistory(item.media.id) },
        )
    }
}
