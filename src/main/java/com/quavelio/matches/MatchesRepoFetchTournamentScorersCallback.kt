/*
 * Parses a tournament scorers page with MatchesRepo.parseScorersHtml and passes the rows to
 * onResult on OkHttp's callback thread, giving an empty list on failure.
 */
package com.quavelio.matches

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class MatchesRepoFetchTournamentScorersCallback(private val onResult: (List<ScorerRow>) -> Unit, private val cacheKey: String) :
            Callback {
            override fun onFailure(call: Call, e: IOException) { onResult(emptyList()) }
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) { onResult(emptyList()); return }
                    val html = response.body?.string() ?: ""
                    val scorers = MatchesRepo.parseScorersHtml(html)
                    // Only a non-empty result is stored under cacheKey, so a failed or empty parse
                    // never replaces rows already cached there.
                    if (scorers.isNotEmpty()) MatchesRepo.scorersCache.put(cacheKey, scorers)
                    onResult(scorers)
                }
            }
        }
