/*
 * Fetches extra info for uncached live matches five at a time. If any fetch found data, it
 * rebuilds every match from the cache and delivers them on the main thread.
 */
package com.quavelio.matches

import kotlinx.coroutines.*

internal suspend fun CoroutineScope.fetchEnrichedLive(
    rawMatches: List<YsMatch>,
    dayLabel: String,
    onResult: (List<FMatch>?) -> Unit
) {
    // Collect uncached matches
    val uncached = rawMatches.filter { MatchesRepo.matchExtraInfoCache.get(it.matchId) == null }
    // Returns without calling the callback when every match is already cached.
    if (uncached.isEmpty()) return
    
    var hasNewData = false
    uncached.chunked(5).forEach { chunk ->
        chunk.map { ys -> async { if (fetchChunkMatchInfo(ys)) hasNewData = true } }.awaitAll()
        delay(50)
    }
    // Re-deliver with enriched data
    if (hasNewData) {
        val enriched = rawMatches.mapIndexed { idx, ys -> ys.toFMatch(idx, dayLabel, MatchesRepo.matchExtraInfoCache.get(ys.matchId)) }
        withContext(Dispatchers.Main) { deliverEnrichedMatches(onResult, enriched) }
    }
}
