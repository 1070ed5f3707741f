package com.quavelio.user

import com.quavelio.core.TMDBMedia

/**
 * Click handler for a single search result card.
 */
internal class SearchResultClickAction(
    private val onItemClick: (TMDBMedia) -> Unit,
    private val item: TMDBMedia,
) : Function0<Unit> {

    /**
     * Reports the item captured at creation, not a lookup made at click time.
     */
    override operator fun invoke() {
        onItemClick(item)
    }
}
