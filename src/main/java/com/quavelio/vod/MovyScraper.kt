package com.quavelio.vod

import android.util.Log
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * 🎬 Movy (movy.sx) Scraper
 *
 * Resolves direct HLS streams via the wecollege.net backend, assigns quality
 * parameters, and binds Vidy subtitle results into each video stream.
 */
object MovyScraper {
    private const val TAG = "MovyScraper"
    private val BASE_URL = System.getProperty("quavelio.movy.url", "https://api.wecollege.net")
    private val SUBTITLES_BASE_URL = System.getProperty("quavelio.subtitles.url", "https://subtitles.vidy.st")
    private const val ORIGIN = "https://www.movy.sx"
    private const val REFERER = "https://www.movy.sx/"
    private const val USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/128.0.0.0 Safari/537.36"

    private val SERVERS = listOf("miami", "boise", "seattle")

    private val HEADERS = mapOf(
        "Referer" to REFERER,
        "Origin" to ORIGIN,
        "User-Agent" to USER_AGENT
    )

    // Shared OkHttpClient with short timeouts, created on first use
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .followRedirects(true)
            .build()
    }

    /**
     * Step 1: Fetch the security seed from /seed?mediaId={tmdbId}.
     */
    private fun fetchSeed(tmdbId: String): String? {
        val url = "$BASE_URL/seed?mediaId=$tmdbId"
        val request = Request.Builder()
            .url(url)
            .header("Origin", ORIGIN)
            .header("Referer", REFERER)
            .header("User-Agent", USER_AGENT)
            .build()

        try {
            val response = okHttpClient.newCall(request).execute()
            return response.use {
                if (!response.isSuccessful) return null
                val bodyStr = response.body?.string() ?: return null
                val json = JSONObject(bodyStr)
                val seed = json.optString("seed")
                if (seed.isNullOrBlank()) null else seed
            }
        } catch (e: Exception) {
            Log.w(TAG, "Seed request failed for tmdbId=$tmdbId: ${e.message}")
            return null
        }
    }

    /**
     * Step 2: Query a specific Movy downstream server and decrypt the response.
     */
    private fun fetchSourcesFromServer(
        server: String,
        tmdbId: String,
        type: String,
        season: String?,
        episode: String?,
        title: String?,
        seed: String,
        mediaIdNum: Int
    ): List<VodSource> {
        // Clean the title of any weird characters
        var cleanTitle = title?.trim() ?: ""
        cleanTitle = cleanTitle.replace(Pattern.compile("[^a-zA-Z0-9 ]").toRegex(), " ")
        cleanTitle = cleanTitle.replace(Pattern.compile("\\s+").toRegex(), " ").trim()

        val encodedTitle = URLEncoder.encode(cleanTitle, "UTF-8")
        val encodedSeed = URLEncoder.encode(seed, "UTF-8")

        val url = if (type.equals("tv", ignoreCase = true)) {
            val seasonVal = season?.trim()?.takeIf { it.isNotBlank() } ?: "1"
            val episodeVal = episode?.trim()?.takeIf { it.isNotBlank() } ?: "1"
            "$BASE_URL/$server/sources?title=$encodedTitle&mediaType=tv&seasonId=$seasonVal&episodeId=$episodeVal&tmdbId=$tmdbId&enc=2&seed=$encodedSeed"
        } else {
            "$BASE_URL/$server/sources?title=$encodedTitle&mediaType=movie&tmdbId=$tmdbId&enc=2&seed=$encodedSeed"
        }

        val request = Request.Builder()
            .url(url)
            .header("Origin", ORIGIN)
            .header("Referer", REFERER)
            .header("User-Agent", USER_AGENT)
            .build()

        try {
            val response = okHttpClient.newCall(request).execute()
            return response.use {
                if (!response.isSuccessful) return emptyList()

                val bodyStr = response.body?.string()?.trim()
                if (bodyStr.isNullOrEmpty()) return emptyList()

                val decryptedText = MovyCrypto.decrypt(bodyStr, seed, mediaIdNum)
                val json = JSONObject(decryptedText)
                val sourcesArray = json.optJSONArray("sources") ?: return emptyList()

                val streamList = mutableListOf<VodSource>()
                for (i in 0 until sourcesArray.length()) {
                    val obj = sourcesArray.optJSONObject(i) ?: continue
                    val streamUrl = obj.optString("url")
                    if (streamUrl.isBlank() || !streamUrl.startsWith("http")) continue

                    val qualityRaw = obj.optString("quality").trim()
                    val qNum = Pattern.compile("[^0-9]").matcher(qualityRaw).replaceAll("")
                    val label = when {
                        qNum == "2160" -> "4K"
                        qNum.isNotBlank() -> "${qNum}p"
                        else -> qualityRaw
                    }
                    val qualityName = if (qNum.isNotBlank()) qNum else qualityRaw

                    streamList.add(
                        VodSource(
                            server = "movy",
                            title = "Movy ($label)",
                            quality = qualityName,
                            url = streamUrl,
                            directUrl = streamUrl,
                            streamType = "hls",
                            headers = HEADERS,
                            subtitles = null
                        )
                    )
                }
                streamList
            }
        } catch (e: Exception) {
            Log.w(TAG, "Server $server sources failed for tmdbId=$tmdbId: ${e.message}")
            return emptyList()
        }
    }

    /**
     * Step 3: Fetch subtitles from subtitles.vidy.st and prioritize Arabic + English + others.
     */
    private fun fetchSubtitles(
        tmdbId: String,
        type: String,
        season: String?,
        episode: String?
    ): List<VodSubtitle> {
        val url = if (type.equals("tv", ignoreCase = true) && !season.isNullOrBlank() && !episode.isNullOrBlank()) {
            "$SUBTITLES_BASE_URL/search?id=$tmdbId&season=$season&episode=$episode"
        } else {
            "$SUBTITLES_BASE_URL/search?id=$tmdbId"
        }

        val request = Request.Builder()
            .url(url)
            .header("Origin", ORIGIN)
            .header("Referer", REFERER)
            .header("User-Agent", USER_AGENT)
            .build()

        try {
            val response = okHttpClient.newCall(request).execute()
            return response.use {
                if (!response.isSuccessful) return emptyList()

                val bodyStr = response.body?.string() ?: return emptyList()
                val array = JSONArray(bodyStr)

                val subList = mutableListOf<VodSubtitle>()
                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i) ?: continue
                    val subUrl = item.optString("url")
                    if (subUrl.isBlank()) continue
                    val lang = item.optString("language").trim()
                    val display = item.optString("display").trim()
                    val fullUrl = if (subUrl.contains("?")) "$subUrl&format=srt" else "$subUrl?format=srt"
                    subList.add(VodSubtitle(
                        lang = lang,
                        name = display,
                        label = display,
                        url = fullUrl,
                        originalUrl = fullUrl
                    ))
                }

                // Filter & Prioritize Arabic, English, and other subtitles
                val arabicSubs = subList.filter {
                    val l = (it.lang ?: "").lowercase()
                    val n = (it.name ?: "").lowercase()
                    l == "ar" || l == "ara" || l == "arabic" || n.contains("عرب") || n.contains("arabic")
                }

                val englishSubs = subList.filter {
                    val l = (it.lang ?: "").lowercase()
                    val n = (it.name ?: "").lowercase()
                    l == "en" || l == "eng" || l == "english" || n.contains("english")
                }

                val otherSubs = subList.filter {
                    arabicSubs.contains(it) == false && englishSubs.contains(it) == false
                }

                // Take up to 3 Arabic, up to 2 English, up to 2 other subs
                val resultSubs = mutableListOf<VodSubtitle>()
                resultSubs.addAll(arabicSubs.take(3))
                resultSubs.addAll(englishSubs.take(2))
                resultSubs.addAll(otherSubs.take(2))

                if (resultSubs.isEmpty()) {
                    subList.take(5)
                } else {
                    resultSubs.distinctBy { it.url }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Subtitles fetch error for tmdbId=$tmdbId: ${e.message}")
            return emptyList()
        }
    }

    /**
     * Helper function to calculate a resolution score for sorting (lower is better/higher resolution).
     */
    private fun qualityRank(quality: String?): Int {
        val q = quality?.lowercase() ?: ""
        return when {
            q.contains("2160") || q.contains("4k") -> 1
            q.contains("1080") -> 2
            q.contains("720") -> 3
            q.contains("480") -> 4
            q.contains("360") -> 5
            else -> 6
        }
    }

    /**
     * Orchestrator: run full parallel extraction across all 3 servers, collect links, merge subtitles.
     */
    suspend fun getStreams(
        tmdbId: String,
        type: String = "movie",
        season: String? = null,
        episode: String? = null,
        title: String? = null
    ): MovyResult = withContext(Dispatchers.IO) {
        val cleanTmdbId = tmdbId.trim()
        if (cleanTmdbId.isBlank()) return@withContext MovyResult(emptyList(), emptyList())
        val mediaIdNum = cleanTmdbId.toIntOrNull() ?: 0

        coroutineScope {
            // Kick off subtitle fetch in background
            val subsDeferred = async { fetchSubtitles(cleanTmdbId, type, season, episode) }

            // 1. Fetch Seed security key
            val seed = fetchSeed(cleanTmdbId)
            if (seed.isNullOrBlank()) {
                Log.w(TAG, "❌ Failed to fetch seed for tmdbId=$cleanTmdbId")
                val fallbackSubs = try { subsDeferred.await() } catch (e: Exception) { emptyList() }
                return@coroutineScope MovyResult(
                    streams = emptyList(),
                    subtitles = fallbackSubs
                )
            }

            // 2. Fetch all 3 server sources in parallel
            val serverFetchJobs = SERVERS.map { server ->
                async {
                    fetchSourcesFromServer(server, cleanTmdbId, type, season, episode, title, seed, mediaIdNum)
                }
            }

            val allStreams = serverFetchJobs.awaitAll().flatten()

            // Wait for the subtitle results
            val allSubs = try { subsDeferred.await() } catch (e: Exception) { emptyList() }

            if (allStreams.isEmpty()) {
                Log.w(TAG, "⚠️ No Movy sources returned from servers for tmdbId=$cleanTmdbId")
                return@coroutineScope MovyResult(
                    streams = emptyList(),
                    subtitles = allSubs
                )
            }

            // Keep one stream per quality, sort best quality first and bind the fetched subtitles to each.
            val deduped = allStreams
                .distinctBy { it.quality }
                .sortedBy { qualityRank(it.quality) }
                .map { stream ->
                    // Bind subtitles directly to the VodSource object
                    stream.copy(subtitles = allSubs)
                }

            val qualitiesStr = deduped.map { it.quality }
            Log.i(TAG, "✅ Movy resolved ${deduped.size} sources (Qualities: $qualitiesStr) and ${allSubs.size} subtitles for tmdbId=$cleanTmdbId")

            MovyResult(
                streams = deduped,
                subtitles = allSubs
            )
        }
    }
}
