/*
 * Handles a news page response: the HTML goes through MatchesRepo.parseNewsHtml, non-empty results
 * are cached under the page number, and onResult runs on OkHttp's callback thread with no switch
 * to Main.
 */
package com.quavelio.matches

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class MatchesRepoFetchNewsListCallback(private val onResult: (List<NewsItem>) -> Unit, private val page: Int) :
            Callback {
            /**
             * Network errors give an empty list, never null.
             */
            override fun onFailure(call: Call, e: IOException) { onResult(emptyList()) }
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) { onResult(emptyList()); return }
                    val html = response.body?.string() ?: ""
                    val items = MatchesRepo.parseNewsHtml(html)
                    if (items.isNotEmpty()) MatchesRepo.newsCache.put(page, items)
                    onResult(items)
                }
            }
        }
