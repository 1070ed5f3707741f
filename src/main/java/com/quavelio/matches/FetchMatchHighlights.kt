package com.quavelio.matches

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Liefert Highlight-Informationen zu einem Spiel auf dem Main-Thread an onResult. */
suspend fun fetchMatchHighlightsBody(
    match: FMatch,
    onResult: (MatchHighlightsData) -> Unit
) {
    val highlights = MatchesRepo.resolveMatchHighlights(match)

    // Results without video are not cached, so the next call resolves them again.
    if (highlights.hasVideo) {
        MatchesRepo.matchHighlightsDataCache.put(match.id, highlights)
    }

    withContext(Dispatchers.Main) {
        onResult(highlights)
    }
}
