/*
 * Fetches one day's match list over OkHttp and turns the JSON reply into FMatch rows for the
 * screens. The extension builds the request and enqueues the callback class. The callback reads
 * the body as YsEnvelope, drops entries with a blank matchId and maps the rest with any cached
 * extra info. Every failure path reports null on the main thread. A non-empty list is delivered
 * first and then handed, with onResult, to background enrichment.
 */
package com.quavelio.matches

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The match list as the screens fetch it: the request of MatchesRepo.fetchMatchesLive, read
// through YsEnvelope by the callback below and enriched afterwards.
fun MatchesRepo.fetchMatchesLiveEnvelope(date: String, dayLabel: String, onResult: (List<FMatch>?) -> Unit) {
    val request = Request.Builder()
        .url("${MatchesRepo.YS_API_HOST}/api/matches/matches_date_get/$date${MatchesRepo.YS_FILTER_SUFFIX}")
        .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
        .addHeader("Accept", "application/json, text/plain, */*")
        .addHeader("Accept-Language", "ar")
        .addHeader("Referer", "https://www.ysscores.com/")
        .build()
    // enqueue returns at once, so onResult is only ever called later from the callback, never from
    // inside this function.
    client.newCall(request).enqueue(MatchesRepoFetchMatchesLiveCallback(onResult, dayLabel))
}

class MatchesRepoFetchMatchesLiveCallback(
            private val onResult: (List<FMatch>?) -> Unit,
            private val dayLabel: String
        ) : Callback {

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                MatchesRepo.repoScope.launch(Dispatchers.Main) { onResult(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) {
                        MatchesRepo.repoScope.launch(Dispatchers.Main) { onResult(null) }
                        return
                    }
                    val body = response.body?.string()
                    if (body.isNullOrBlank()) {
                        MatchesRepo.repoScope.launch(Dispatchers.Main) { onResult(null) }
                        return
                    }
                    try {
                        val envelope = MatchesRepo.gson.fromJson(body, YsEnvelope::class.java)
                        // A null envelope, null data or a list whose entries all have blank ids
                        // all end as an empty list and so report null below.
                        val list = envelope?.data
                            ?.filter { it.matchId.isNotBlank() }
                            ?: emptyList()
                        if (list.isEmpty()) {
                            MatchesRepo.repoScope.launch(Dispatchers.Main) { onResult(null) }
                            return
                        }
                        // Indices are taken after filtering, so with three entries where the
                        // second has a blank matchId, the kept two get indices 0 and 1.
                        val fMatches = list.mapIndexed { index, ysMatch ->
                            ysMatch.toFMatch(index, dayLabel, MatchesRepo.matchExtraInfoCache[ysMatch.matchId])
                        }

                        // Callback HEMEN — liste UI'a gider, extra info arkada bekler.
                        MatchesRepo.repoScope.launch(Dispatchers.Main) { onResult(fMatches) }

                        // Launched without Dispatchers.Main and given onResult itself, so the same
                        // callback may fire again after the first list has been shown.
                        MatchesRepo.repoScope.launch {
                            MatchesRepo.enrichMatchesWithExtraInfoParallel(list, dayLabel, onResult)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        MatchesRepo.repoScope.launch(Dispatchers.Main) { onResult(null) }
                    }
                }
            }
        }
