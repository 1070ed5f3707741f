/*
 * Loads a match's extra info, events and highlights concurrently, merges them with the match's own
 * fields into one MatchDetailsData, caches it unless the match is live, and hands it to onResult
 * on the Main dispatcher. All three repository calls are started as async children of the
 * receiving scope before the first await, so they run in parallel.
 */
package com.quavelio.matches

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Holt alle Informationen zu einem Spiel parallel und liefert sie auf dem Main-Thread an onResult.
 */
suspend fun CoroutineScope.fetchMatchDetailsBody(
    match: FMatch,
    onResult: (MatchDetailsData) -> Unit
) {
    val infoDeferred = async { MatchesRepo.fetchMatchExtraInfo(match.id) }
    val eventsDeferred = async { MatchesRepo.fetchMatchEvents(match) }
    val highlightsDeferred = async { MatchesRepo.resolveMatchHighlights(match) }

    val extra = infoDeferred.await()
    val events = eventsDeferred.await()
    val highlights = highlightsDeferred.await()

    // Extra info wins where it is non-blank, otherwise the match's value is used; for example, a
    // blank extra stadium with a null match stadium gives an empty string.
    val details = MatchDetailsData(
        matchId = match.id,
        championship = extra.championshipTitle.takeIf { it.isNotBlank() } ?: match.competition,
        championshipLogo = run {
            val extraBadge = extra.championshipLogo
            if (extraBadge.isNotBlank()) extraBadge else match.leagueLogo ?: ""
        },
        round = extra.round.takeIf { it.isNotBlank() } ?: match.round,
        stadium = extra.stadium.takeIf { it.isNotBlank() } ?: match.stadium ?: "",
        referee = extra.referee.takeIf { it.isNotBlank() } ?: match.referee,
        matchDate = extra.matchDate.takeIf { it.isNotBlank() } ?: match.matchDate,
        matchTime = match.matchTime,
        channels = extra.channels.ifEmpty { match.broadcasters },
        videoLinks = extra.videoLinks,
        goals = events.first,
        highlights = highlights,
        stats = extra.stats,
        h2h = extra.h2h,
        events = events.second,
        aggregateScore = extra.aggregateScore,
        leg = extra.leg,
        penaltiesScore = extra.penaltiesScore
    )

    // Live matches are left out of the cache, so a later request fetches fresh data.
    if (!match.isLive) {
        MatchesRepo.matchDetailsCache.put(match.id, details)
    }

    withContext(Dispatchers.Main) {
        onResult(details)
    }
}
