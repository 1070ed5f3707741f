/*
 * Hands enriched matches to the callback, sending null for an empty list.
 */
package com.quavelio.matches

internal suspend fun deliverEnrichedMatches(onResult: (List<FMatch>?) -> Unit, enrichedList: List<FMatch>) {
    onResult(enrichedList.ifEmpty { null })
}
