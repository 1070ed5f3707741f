package com.quavelio.matches

/**
 * MatchesRepo.fetchMatchHighlights(matchId, onResult) calls this inside withContext(Dispatchers.Main).
 */
internal suspend fun deliverMatchHighlights(
    onResult: (String) -> Unit,
    data: MatchHighlightsData
) {
    onResult(data.getPrimaryUrl(true))
}
