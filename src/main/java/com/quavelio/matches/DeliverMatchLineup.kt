/*
 * Hands lineup data to the callback unchanged, from a suspend function.
 */
package com.quavelio.matches

internal suspend fun deliverMatchLineup(
    onResult: (MatchLineupData) -> Unit,
    lineupData: MatchLineupData
) {
    onResult(lineupData)
}
