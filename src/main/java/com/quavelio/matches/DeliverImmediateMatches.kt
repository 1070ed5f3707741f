/*
 * Hands immediate matches to the callback, sending null for an empty list.
 */
package com.quavelio.matches

internal suspend fun deliverImmediateMatches(onResult: (List<FMatch>?) -> Unit, immediateList: List<FMatch>) {
    onResult(immediateList.ifEmpty { null })
}
