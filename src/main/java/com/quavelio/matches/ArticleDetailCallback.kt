/*
 * Turns an OkHttp response for one news item into a parsed article, passing null to onResult on
 * network failure or an unsuccessful status.
 */
package com.quavelio.matches

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Callback für den Detail-Request.
 */
class ArticleDetailCallback(
    private val onResult: (NewsArticleDetail?) -> Unit,
    private val newsItem: NewsItem
) : Callback {
    override fun onFailure(call: Call, e: IOException) = onResult(null)

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) {
                onResult(null)
                return
            }
            // A missing body becomes an empty string and is still parsed; only a non-null result
            // is cached, keyed by the item's id.
            val html = it.body?.string().orEmpty()
            val article = MatchesRepo.parseArticleDetailHtml(newsItem, html)
            if (article != null) {
                MatchesRepo.articleCache.put(newsItem.id, article)
            }
            onResult(article)
        }
    }
}
