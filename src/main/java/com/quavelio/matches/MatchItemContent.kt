/*
 * Adds a lazy-list item for each match, wiring card taps to selectMatch and highlight requests to
 * openHighlights on the view model.
 */
package com.quavelio.matches

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

// One MatchCard per match in the lazy list
internal fun LazyListScope.matchItemContent(
    items: List<FMatch>,
    viewModel: EventsViewModel
) {
    items(items) { match ->
        MatchCard(
            match,
            { viewModel.selectMatch(match) },
            { m, highlightType ->
                viewModel.openHighlights(m, highlightType)
            },
        )
    }
}
