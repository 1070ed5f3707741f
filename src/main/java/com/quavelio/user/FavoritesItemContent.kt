package com.quavelio.user

import com.quavelio.core.TMDBMedia
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

// Renders one favorite card in the grid, wiring its remove and click actions.
class FavoritesItemContent(
    private val items: List<*>,
    private val viewModel: FavoritesViewModel,
    private val onItemClick: (TMDBMedia) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws ClassCastException if the list holds anything but TMDBMedia.
        val media = items[index] as TMDBMedia
        // Both lambdas capture this card's media, so remove and click act on it.
        FavoriteMediaCard(
            media = media,
            onRemove = { viewModel.removeFavorite(media) },
            onClick = { onItemClick(media) },
        )
    }
}
