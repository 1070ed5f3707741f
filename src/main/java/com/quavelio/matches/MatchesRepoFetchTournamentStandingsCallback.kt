/*
 * Follows the same flow for standings: parseStandingsHtml reads the HTML, and the rows go to
 * onResult, which gets an empty list on a network error, a bad status or no parsed rows.
 */
package com.quavelio.matches

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class MatchesRepoFetchTournamentStandingsCallback(private val onResult: (List<StandingRow>) -> Unit, private val cacheKey: String) :
            Callback {
            override fun onFailure(call: Call, e: IOException) { onResult(emptyList()) }
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) { onResult(emptyList()); return }
                    val html = response.body?.string() ?: ""
                    val standings = MatchesRepo.parseStandingsHtml(html)
                    // Empty results skip the cache, which leaves any rows already stored under
                    // cacheKey in place.
                    if (standings.isNotEmpty()) MatchesRepo.standingsCache.put(cacheKey, standings)
                    onResult(standings)
                }
            }
        }
