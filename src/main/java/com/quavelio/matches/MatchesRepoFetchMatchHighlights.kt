/*
 * Builds a match from the id alone, resolves its highlights and hands the result to the callback
 * on the main thread.
 */
package com.quavelio.matches

import kotlinx.coroutines.*

suspend fun MatchesRepo.fetchMatchHighlights(
    matchId: String,
    onResult: (String) -> Unit
) {
    val match = FMatch(matchId)

    val data = resolveMatchHighlights(match)
    withContext(Dispatchers.Main) {
        deliverMatchHighlights(onResult, data)
    }
}
