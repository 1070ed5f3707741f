/*
 * Backend answers come from a queue that each test fills in the order the repository will ask.
 * Backend paths are recorded so tests can count calls and check query strings. @BeforeClass sets
 * the three base-URL properties before any test reaches VodScraperRepo, and clear empties both
 * queues before each test. The last two tests call executeWithRetries and mergeSourcesSmart
 * directly to check the expiry and ordering rules.
 */
package com.quavelio.vod

import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/** One loopback server plays the VOD backend, the Movy hosts and the subtitles host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodScraperRepoTest {

    companion object {
        private val server = MockWebServer()
        /**
         * Responses are taken first in, first out, and an empty queue answers 500.
         */
        private val backend = ConcurrentLinkedQueue<MockResponse>()
        /**
         * Backend paths with their query strings, in arrival order.
         */
        private val backendPaths = ConcurrentLinkedQueue<String>()

        @BeforeClass @JvmStatic
        fun start() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.path!!
                    return when {
                        path.startsWith("/api/") -> {
                            backendPaths.add(path)
                            backend.poll() ?: MockResponse().setResponseCode(500)
                        }
                        path.startsWith("/seed") -> MockResponse().setBody("""{"seed":"s1"}""")
                        path.contains("/sources") -> MockResponse().setBody("ENCRYPTED")
                        // The subtitle search points back at this server's /ar.srt, which yields
                        // the ar entry seen in the first test.
                        path.startsWith("/search") -> MockResponse().setBody(
                            """[{"url":"${server.url("/ar.srt")}","language":"ar","display":"Arabic"}]""")
                        else -> MockResponse().setResponseCode(404)
                    }
                }
            }
            server.start()
            val base = server.url("/").toString()
            System.setProperty("quavelio.vod.url", base)
            System.setProperty("quavelio.movy.url", base.trimEnd('/'))
            System.setProperty("quavelio.subtitles.url", base.trimEnd('/'))
        }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    @Before
    fun clear() { backend.clear(); backendPaths.clear() }

    /**
     * Builds a 200 response with the body and each header pair.
     */
    private fun json(body: String, vararg headers: Pair<String, String>) = MockResponse().setBody(body).apply {
        headers.forEach { (name, value) -> setHeader(name, value) }
    }

    @Test
    fun movieLinksMergeBackendAndMovySubtitlesThenCacheUntilRefresh() = runBlocking {
        val body = """{"tmdbId":"11","type":"movie","directSources":[
            {"server":"akwam","title":"A","quality":"720p","url":"https://cdn/a.m3u8","streamType":"hls"},
            {"server":"wecima","title":"B","quality":"1080p","url":"https://cdn/b.mp4","streamType":"mp4"}],
            "subtitles":[{"lang":"en","name":"English","url":"https://cdn/en.vtt"}]}"""
        // Only one answer is queued, so the second call below must come from the cache.
        backend.add(json(body))
        val first = VodScraperRepo.getMovieLinks("11") as LiaResult.Success
        // Movy's cipher is unknown, so only the backend's sources come back, with both hosts' subtitles.
        assertEquals(listOf("https://cdn/a.m3u8", "https://cdn/b.mp4"), first.data.directSources!!.map { it.url })
        // The backend's en subtitle comes first, followed by ar from the subtitles host.
        assertEquals(listOf("en", "ar"), first.data.subtitles!!.map { it.lang })

        val cached = VodScraperRepo.getMovieLinks("11") as LiaResult.Success
        assertEquals(first.data, cached.data)
        // Two requests produced just one backend call.
        assertEquals(listOf("/api/movie/11"), backendPaths.toList())

        backend.add(json(body))
        assertTrue(VodScraperRepo.getMovieLinks("11", refresh = true) is LiaResult.Success)
        // refresh = true skips the cache and adds refresh=1 to the backend path.
        assertEquals("/api/movie/11?refresh=1", backendPaths.last())
    }

    @Test
    fun serverErrorIsRetriedOnce() = runBlocking {
        backend.add(MockResponse().setResponseCode(503))
        backend.add(json("""{"type":"tv","directSources":[{"server":"s","title":"t","quality":"480","url":"https://cdn/e.mp4","streamType":"mp4"}]}"""))
        val result = VodScraperRepo.getTvLinks("7", "1", "2") as LiaResult.Success
        assertEquals("https://cdn/e.mp4", result.data.directSources!!.single().url)
        // A 503 is retried once, and the retry gets the queued success from the same path.
        assertEquals(listOf("/api/tv/7/1/2", "/api/tv/7/1/2"), backendPaths.toList())
    }

    @Test
    fun refusedKeyAndForeignRedirectGiveErrors() = runBlocking {
        backend.add(MockResponse().setResponseCode(401))
        // A 401 comes back as an Error that carries the status 401.
        assertEquals(LiaResult.Error("مفتاح API غير صالح", 401), VodScraperRepo.getMovieLinks("12"))

        // The policy refuses a redirect that leaves the backend's origin, on the retry as well.
        repeat(2) { backend.add(MockResponse().setResponseCode(302).setHeader("Location", "https://elsewhere.example/api/movie/13")) }
        val refused = VodScraperRepo.getMovieLinks("13") as LiaResult.Error
        assertEquals("API destination is outside its authorized HTTPS origin", refused.message)
        // Two identical calls show that the refused redirect was retried once before the error.
        assertEquals(2, backendPaths.count { it == "/api/movie/13" })
    }

    @Test
    fun expiryComesFromHeaderFloorMaxAgeOrDefault() = runBlocking {
        // Passes a success carrying the given header name and value pairs through
        // executeWithRetries, then returns how far ahead expiresAt was set.
        fun expiresIn(vararg headers: String): Long {
            val body = VodScraperResponse("1", null, null, "movie", directSources = emptyList())
            runBlocking { VodScraperRepo.executeWithRetries { Response.success(body, headersOf(*headers)) } }
            return body.expiresAt!! - System.currentTimeMillis()
        }
        // Allows five seconds either way for time spent between setting and reading.
        fun near(expectedMs: Long, actualMs: Long) = assertTrue("$actualMs vs $expectedMs", Math.abs(expectedMs - actualMs) < 5_000)
        // An expiry already in the past is raised to a three-minute floor.
        near(TimeUnit.MINUTES.toMillis(3), expiresIn("X-Stream-Expires", "2001-01-01T00:00:00Z"))
        // An expiry two hours ahead is used as given.
        near(TimeUnit.HOURS.toMillis(2), expiresIn("X-Stream-Expires", java.time.Instant.now().plusSeconds(7200).toString()))
        // max-age=3600 gives one hour.
        near(TimeUnit.HOURS.toMillis(1), expiresIn("Cache-Control", "public, max-age=3600"))
        // max-age=600 is ten minutes, yet four hours is expected, the same result as with no
        // header.
        near(TimeUnit.HOURS.toMillis(4), expiresIn("Cache-Control", "max-age=600"))
        near(TimeUnit.HOURS.toMillis(4), expiresIn())
    }

    @Test
    fun mergeOrdersByQualityTierBackendFirst() {
        // Each url is server-quality, so the merged order can be read from the urls.
        fun src(server: String, quality: String?) = VodSource(server, null, quality, "$server-$quality", null, null, null, null)
        val merged = VodScraperRepo.mergeSourcesSmart(
            listOf(src("b", "720p"), src("b", null), src("b", "4K")),
            listOf(src("m", "1080"), src("m", "720"))
        )
        // Tiers run from 4K down through 1080 and 720 to no quality, and within a tier the backend
        // source precedes Movy's.
        assertEquals(listOf("b-4K", "m-1080", "b-720p", "m-720", "b-null"), merged.map { it.url })
        // Two empty lists merge into an empty result.
        assertNull(VodScraperRepo.mergeSourcesSmart(emptyList(), emptyList()).firstOrNull())
        // A source without a URL is kept once.
        assertEquals(2, VodScraperRepo.mergeSourcesSmart(listOf(VodSource("b", null, "720", null, null, null, null, null)), listOf(src("m", "1080"))).size)
    }
}
