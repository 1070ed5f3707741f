/*
 * Fetches streaming links for a movie or TV episode from a Retrofit backend while MovyScraper runs
 * alongside it, then merges the two source lists by quality tier and drops repeated subtitles by
 * URL. Merged results go into a process-wide ConcurrentHashMap keyed by media type and ids. Each
 * entry's expiry comes from response headers or a four-hour default, and the refresh flag skips
 * the cache read and is passed on to the backend. Backend calls go through executeWithRetries,
 * which turns HTTP and network failures into LiaResult errors after at most one retry. If the
 * backend fails but MovyScraper returns streams, those streams alone are returned and cached.
 */
package com.quavelio.vod

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

object VodScraperRepo {

    /**
     * Read once, when the object is first initialised, so setting the system property later does
     * not change the Retrofit base URL.
     */
    private val VOD_BASE_URL = System.getProperty("quavelio.vod.url", "https://vod.backend.example/")

    // In-memory cache of responses, keyed by "movie:<id>" or "tv:<id>:<season>:<episode>"
    data class CachedResponse(
        val response: VodScraperResponse,
        val expiresAt: Long
    )
    /**
     * Nothing in this object removes entries. An expired entry stays until the next successful
     * fetch for its key overwrites it, and readers compare expiresAt with the clock on every hit.
     */
    internal val memoryCache = ConcurrentHashMap<String, CachedResponse>()

    /**
     * Created on first use of apiService and then shared by every request made through it.
     */
    private val okHttpClient: OkHttpClient by lazy { createVodHttpClient("") }

    // Shared Retrofit service singleton
    internal val apiService: VodScraperService by lazy {
        // Built lazily and only once, so all calls reuse the same Retrofit instance, HTTP client
        // and Gson converter.
        Retrofit.Builder()
            .baseUrl(VOD_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VodScraperService::class.java)
    }

    // ── Error Handler ────────────────────────────────────────────────────────

    internal suspend fun executeWithRetries(
        block: suspend () -> Response<VodScraperResponse>
    ): LiaResult<VodScraperResponse> {
        // One retry budget shared by every retryable failure kind. For example, a 503 uses it
        // after a 1.5 s wait, and a timeout on the second call is then returned as an error, so
        // the block runs at most twice.
        var retries = 1
        while (true) {
            try {
                val response = block()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The expiry is stamped on the body before the message check, even though
                        // an error return discards it.
                        val expiresAt = parseExpiresAt(response)
                        body.expiresAt = expiresAt
                        
                        // A message without direct sources is treated as an error even on HTTP 200
                        if (!body.message.isNullOrBlank() && body.directSources.isNullOrEmpty()) {
                            // Keeps the real HTTP status, usually 200, alongside the backend's own
                            // message.
                            return LiaResult.Error(body.message, response.code())
                        }
                        
                        return LiaResult.Success(body)
                    }
                    // Reached when a 2xx response has no decodable body, for example an empty 204.
                    return LiaResult.Error("استجابة غير صالحة من السيرفر", response.code())
                } else {
                    val code = response.code()
                    // An invalid key is not retried, because repeating the call would fail the
                    // same way.
                    if (code == 401) {
                        return LiaResult.Error("مفتاح API غير صالح", 401)
                    } else if (code == 429) {
                        // Rate limiting waits 2 s before the single retry, and the error is
                        // reported only if the retry is also limited.
                        if (retries > 0) {
                            retries--
                            delay(2000)
                            continue
                        }
                        return LiaResult.Error("تم تجاوز الحد المسموح من الطلبات، يرجى المحاولة لاحقاً", 429)
                    } else if (code in listOf(502, 503, 504)) {
                        if (retries > 0) {
                            retries--
                            delay(1500)
                            continue
                        }
                        return LiaResult.Error(readErrorMessage(response), code)
                    } else {
                        // Other statuses, such as 404 or 500, return at once with the message read
                        // from the error body.
                        return LiaResult.Error(readErrorMessage(response), code)
                    }
                }
            } catch (e: SocketTimeoutException) {
                // A timeout is retried immediately, with no delay.
                if (retries > 0) {
                    retries--
                    continue
                }
                return LiaResult.Error("انتهت مهلة الاتصال بالسيرفر")
            } catch (e: Exception) {
                // Rethrows coroutine cancellation, which is this same exception type on the JVM,
                // so a cancelled caller ends instead of being retried or turned into an error.
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (retries > 0) {
                    retries--
                    continue
                }
                // Any other exception gets one retry and then surfaces its own message, or a
                // generic one when the message is null.
                return LiaResult.Error(e.message ?: "حدث خطأ غير متوقع")
            }
        }
    }

    // ── Merger & Parsers ─────────────────────────────────────────────────────

    internal fun mergeSourcesSmart(
        backend: List<VodSource>,
        movy: List<VodSource>
    ): List<VodSource> {
        // If either list is empty, the other is returned unchanged in its original order, not
        // sorted by tier.
        if (backend.isEmpty()) return movy
        if (movy.isEmpty()) return backend

        val mergedOrdered = mutableListOf<VodSource>()
        // These values match every result qualityScore can return. Within each tier, backend
        // sources come before Movy ones and each list keeps its order. For example, backend [720
        // A, 1080 B] and Movy [4K C, 720 D] give C, B, A, D.
        val tiers = listOf(50, 40, 30, 20, 10, 5) // 4K, 1080, 720, 480, 360, unknown

        for (score in tiers) {
            val backendAtTier = backend.filter { qualityScore(it.quality) == score }
            val movyAtTier = movy.filter { qualityScore(it.quality) == score }
            mergedOrdered.addAll(backendAtTier)
            mergedOrdered.addAll(movyAtTier)
        }

        // Appends any source whose URL the tier loop did not place. Sources that share a URL
        // across the two lists both remain in the result.
        val presentUrls = mergedOrdered.map { it.url }.toSet()
        val missingBackend = backend.filter { it.url !in presentUrls }
        val missingMovy = movy.filter { it.url !in presentUrls }
        
        mergedOrdered.addAll(missingBackend)
        mergedOrdered.addAll(missingMovy)
        return mergedOrdered
    }

    /**
     * Tries the expiry header first, then Cache-Control max-age, then a four-hour default.
     */
    private fun parseExpiresAt(response: Response<*>): Long {
        // 1. Parse X-Stream-Expires header
        val expHeader = response.headers()["X-Stream-Expires"]
        if (expHeader != null) {
            val parsedMs = try {
                // Uses Instant.parse for ISO-8601 on API 26 and up. Older devices use a pattern
                // with milliseconds and a literal Z, forced to UTC.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Instant.parse(expHeader).toEpochMilli()
                } else {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    sdf.parse(expHeader)?.time ?: 0L
                }
            } catch (e: Exception) {
                // The second attempt uses the same UTC pattern without milliseconds. A value
                // neither pattern accepts becomes 0, which skips the header step.
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    sdf.parse(expHeader)?.time ?: 0L
                } catch (e2: Exception) {
                    0L
                }
            }
            
            if (parsedMs > 0L) {
                // Sets a floor three minutes ahead, so an expiry that has passed or is one minute
                // away becomes now plus 3 minutes.
                return maxOf(parsedMs, System.currentTimeMillis() + 3 * 60 * 1000L)
            }
        }

        // 2. Parse Cache-Control: max-age=N header
        val cacheControl = response.headers()["Cache-Control"]
        if (cacheControl != null) {
            val match = Regex("max-age=(\\d+)").find(cacheControl)
            if (match != null) {
                val ttlSeconds = match.groupValues[1].toLongOrNull()
                // Any max-age under 900 seconds is ignored and the method falls through to the
                // four-hour default. So max-age=600 gives 4 hours, while max-age=3600 gives 1
                // hour.
                if (ttlSeconds != null && ttlSeconds >= 900L) {
                    return System.currentTimeMillis() + ttlSeconds * 1000L
                }
            }
        }

        // 3. Fallback: four hours from now
        return System.currentTimeMillis() + 4 * 60 * 60 * 1000L
    }

    /**
     * Matches substrings in descending order, so "2160p" and "4K" score 50 and a label with both
     * 1080 and 720 scores 40. Null or an unrecognised label like "HD" scores 5.
     */
    private fun qualityScore(s: String?): Int {
        val q = s?.lowercase() ?: ""
        return when {
            "2160" in q || "4k" in q -> 50
            "1080" in q -> 40
            "720" in q -> 30
            "480" in q -> 20
            "360" in q -> 10
            else -> 5
        }
    }

    /**
     * Reads the error body as a string, which consumes it, so it can be read only once per
     * response. The method prefers a non-blank "error" field, then "message", then a fallback that
     * includes the status code. A body that is not JSON also gets the fallback.
     */
    private fun readErrorMessage(response: Response<*>): String {
        val fallback = "حدث خطأ في جلب الروابط (${response.code()})"
        val errorBody = response.errorBody() ?: return fallback
        val bodyString = errorBody.string()
        return try {
            val json = JSONObject(bodyString)
            val errStr = json.optString("error")
            if (errStr.isNotBlank()) errStr
            else {
                val msgStr = json.optString("message")
                if (msgStr.isNotBlank()) msgStr else fallback
            }
        } catch (e: Exception) {
            fallback
        }
    }

    // ── Fetch Functions ──────────────────────────────────────────────────────

    suspend fun getMovieLinks(
        tmdbId: String,
        refresh: Boolean = false
    ): LiaResult<VodScraperResponse> = withContext(Dispatchers.IO) {
        // The key format must match the one used by any other reader of memoryCache.
        val cacheKey = "movie:$tmdbId"

        // A refresh skips the cache read but still overwrites the entry with the new result.
        if (!refresh) {
            val mem = memoryCache[cacheKey]
            if (mem != null && System.currentTimeMillis() < mem.expiresAt) {
                android.util.Log.i("VodScraperRepo", "📦 Memory cache hit for movie:$tmdbId")
                return@withContext LiaResult.Success(mem.response)
            }
        }
        


        // Started before the backend call so both requests run at once inside this withContext
        // scope. A scraper exception becomes null, so it can never fail the whole fetch.
        val movyJobDeferred = async {
            try {
                MovyScraper.getStreams(tmdbId, "movie")
            } catch (e: Exception) {
                android.util.Log.w("VodScraperRepo", "⚠️ Movy scraper failed: ${e.message}")
                null
            }
        }

        // Network fetch with retry + backoff
        android.util.Log.i("VodScraperRepo", "🌐 Requesting VOD links from vod.backend.example for movie tmdbId=$tmdbId (refresh=$refresh)")
        val result = executeWithRetries {
            apiService.getMovieLinks(id = tmdbId, refresh = if (refresh) 1 else null)
        }

        // Waits for the scraper only after the backend call has finished with retries, so the
        // total time is roughly the longer of the two.
        val movyResponse = movyJobDeferred.await()
        val movySources = movyResponse?.streams ?: emptyList()
        val movySubtitles = movyResponse?.subtitles ?: emptyList()

        if (result is LiaResult.Success) {
            val originalData = result.data
            val backendSources = originalData.directSources ?: emptyList()
            val backendSubtitles = originalData.subtitles ?: emptyList()

            val merged = mergeSourcesSmart(backendSources, movySources)
            // Keeps the first subtitle for each URL, preferring backend entries. Only the first
            // subtitle with a null URL survives, because a second null cannot be added to the set.
            val seenSubUrls = mutableSetOf<String?>()
            val combinedSubs = (backendSubtitles + movySubtitles).filter { sub ->
                seenSubUrls.add(sub.url)
            }

            val newResponse = originalData.copy(
                directSources = merged,
                subtitles = combinedSubs
            )
            // Copies the header-derived expiry onto the new response so the cache entry and
            // callers see the same expiry.
            newResponse.expiresAt = originalData.expiresAt
            android.util.Log.i("VodScraperRepo", "✅ Merged ${movySources.size} Movy sources + ${backendSources.size} backend sources for movie tmdbId=$tmdbId")

            // A null expiry becomes 0, so the entry is already stale on its next read.
            memoryCache[cacheKey] = CachedResponse(newResponse, newResponse.expiresAt ?: 0L)
            return@withContext LiaResult.Success(newResponse)
        } else if (result is LiaResult.Error) {
            // Falls back only when the scraper found streams. The fallback is cached for a fixed
            // four hours, since there are no backend headers to read.
            if (movySources.isNotEmpty()) {
                android.util.Log.i("VodScraperRepo", "🛡️ Backend failed but Movy returned ${movySources.size} sources! Using Movy fallback for movie tmdbId=$tmdbId")
                val fallbackResp = VodScraperResponse(
                    tmdbId = tmdbId,
                    season = null,
                    episode = null,
                    type = "movie",
                    directSources = movySources,
                    subtitles = movySubtitles
                )
                fallbackResp.expiresAt = System.currentTimeMillis() + 4 * 60 * 60 * 1000L
                memoryCache[cacheKey] = CachedResponse(fallbackResp, fallbackResp.expiresAt ?: 0L)
                return@withContext LiaResult.Success(fallbackResp)
            }
            android.util.Log.e("VodScraperRepo", "❌ VOD Scraper Error for movie tmdbId=$tmdbId: ${result.message} (code=${result.code})")
        }

        // The backend error is returned unchanged and is not cached, so the next call tries again.
        return@withContext result
    }

    suspend fun getTvLinks(
        tmdbId: String,
        season: String,
        episode: String,
        refresh: Boolean = false
    ): LiaResult<VodScraperResponse> = withContext(Dispatchers.IO) {
        // Season and episode are part of the key, so each episode is cached separately.
        val cacheKey = "tv:$tmdbId:$season:$episode"

        if (!refresh) {
            val mem = memoryCache[cacheKey]
            if (mem != null && System.currentTimeMillis() < mem.expiresAt) {
                android.util.Log.i("VodScraperRepo", "📦 Memory cache hit for tv:$tmdbId:$season:$episode")
                return@withContext LiaResult.Success(mem.response)
            }
        }

        // Runs the scraper in parallel, with the same null-on-failure handling as the movie path.
        val movyJobDeferred = async {
            try {
                MovyScraper.getStreams(tmdbId, "tv", season, episode)
            } catch (e: Exception) {
                android.util.Log.w("VodScraperRepo", "⚠️ Movy scraper failed: ${e.message}")
                null
            }
        }

        android.util.Log.i("VodScraperRepo", "🌐 Requesting VOD links from vod.backend.example for tv tmdbId=$tmdbId S${season}E${episode} (refresh=$refresh)")
        val result = executeWithRetries {
            // Refresh is sent as 1 or left out entirely, as in getMovieLinks.
            apiService.getTvLinks(
                id = tmdbId,
                season = season,
                episode = episode,
                refresh = if (refresh) 1 else null
            )
        }

        val movyResponse = movyJobDeferred.await()
        val movySources = movyResponse?.streams ?: emptyList()
        val movySubtitles = movyResponse?.subtitles ?: emptyList()

        if (result is LiaResult.Success) {
            val originalData = result.data
            val backendSources = originalData.directSources ?: emptyList()
            val backendSubtitles = originalData.subtitles ?: emptyList()

            val merged = mergeSourcesSmart(backendSources, movySources)
            val seenSubUrls = mutableSetOf<String?>()
            val combinedSubs = (backendSubtitles + movySubtitles).filter { sub ->
                seenSubUrls.add(sub.url)
            }

            val newResponse = originalData.copy(
                directSources = merged,
                subtitles = combinedSubs
            )
            newResponse.expiresAt = originalData.expiresAt
            android.util.Log.i("VodScraperRepo", "✅ Merged ${movySources.size} Movy sources + ${backendSources.size} backend sources for tv tmdbId=$tmdbId")

            memoryCache[cacheKey] = CachedResponse(newResponse, newResponse.expiresAt ?: 0L)
            return@withContext LiaResult.Success(newResponse)
        } else if (result is LiaResult.Error) {
            // As with movies, the scraper's streams stand in when the backend fails. Here the
            // response also keeps the season and episode.
            if (movySources.isNotEmpty()) {
                android.util.Log.i("VodScraperRepo", "🛡️ Backend failed but Movy returned ${movySources.size} sources! Using Movy fallback for tv tmdbId=$tmdbId")
                val fallbackResp = VodScraperResponse(
                    tmdbId = tmdbId,
                    season = season,
                    episode = episode,
                    type = "tv",
                    directSources = movySources,
                    subtitles = movySubtitles
                )
                fallbackResp.expiresAt = System.currentTimeMillis() + 4 * 60 * 60 * 1000L
                memoryCache[cacheKey] = CachedResponse(fallbackResp, fallbackResp.expiresAt ?: 0L)
                return@withContext LiaResult.Success(fallbackResp)
            }
            android.util.Log.e("VodScraperRepo", "❌ VOD Scraper Error for tv tmdbId=$tmdbId: ${result.message} (code=${result.code})")
        }

        // If the backend failed and the scraper found no streams, the backend error reaches the
        // caller.
        return@withContext result
    }
}
