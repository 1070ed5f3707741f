/*
 * Requests a match lineup over HTTP and parses the JSON body. It caches the result by match id and
 * delivers it on the main thread.
 */
package com.quavelio.matches

import kotlinx.coroutines.*
import okhttp3.Request

suspend fun MatchesRepo.fetchMatchLineup(match: FMatch, onResult: (MatchLineupData) -> Unit) {
    val url = "${MatchesRepo.YS_WWW_HOST}/ar/match_lineup?match_code=${match.id}"
    val request = Request.Builder()
        .url(url)
        .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 13; Mobile)")
        .addHeader("Accept", "application/json, text/plain, */*")
        .addHeader("Referer", "https://www.ysscores.com/")
        .build()

    // A failed status, a blank body or any exception yields a MatchLineupData built from the id
    // alone, so a result is still cached and delivered.
    val lineupData = try {
        // use closes the response on every path, including the early return@use.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return@use MatchLineupData(match.id)
            val body = response.body?.string()
            if (body.isNullOrBlank()) MatchLineupData(match.id)
            else parseLineupJson(body, match)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        MatchLineupData(match.id)
    }

    matchLineupCache.put(match.id, lineupData)
    withContext(Dispatchers.Main) {
        deliverMatchLineup(onResult, lineupData)
    }
}
