package com.quavelio.vod

import com.quavelio.core.TMDBRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * One loopback catalogue for TMDBRepository per test JVM (the repository reads its base URL once):
 * it answers each path ending with a key of [bodies]; [serve] swaps the bodies for a test.
 */
object CatalogServer {
    private const val PROPERTY = "quavelio.catalog.url"
    private var bodies: Map<String, String> = emptyMap()
    val paths = mutableListOf<String>()

    private val server by lazy {
        MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val url = request.requestUrl!!
                    synchronized(paths) { paths += url.encodedPath + "?" + url.encodedQuery }
                    val body = bodies.entries.firstOrNull { url.encodedPath.endsWith(it.key) }?.value
                    // Only the first page has titles, so paging stops after it.
                    return MockResponse().setBody(if (body == null || (url.queryParameter("page") ?: "1") != "1") "{}" else body)
                }
            }
            val set = System.getProperty(PROPERTY)
            if (set == null) {
                start()
                System.setProperty(PROPERTY, url("/api/catalog/").toString())
            } else {
                start(set.toHttpUrl().port)
            }
        }
    }

    fun serve(bodies: Map<String, String>) {
        this.bodies = bodies
        synchronized(paths) { paths.clear() }
        server.port
        TMDBRepository.clearCache()
    }

    fun results(vararg titles: Pair<Int, String>) =
        titles.joinToString(",", "{\"results\":[", "]}") { (id, title) ->
            "{\"id\":$id,\"title\":\"$title\",\"vote_average\":7.5,\"release_date\":\"2020-01-01\",\"overview\":\"\"}"
        }
}
