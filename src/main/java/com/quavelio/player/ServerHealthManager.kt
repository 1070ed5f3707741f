package com.quavelio.player

import android.util.Log
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * ════════════════════════════════════════════════════════
 * ServerHealthManager — מנהל בריאות שרתי וידאו
 * ════════════════════════════════════════════════════════
 *
 * מנהל blacklist + latency probing + sorting עבור שרתי הוידאו.
 *
 * API public:
 *  - isBlacklisted(url) / markFailed(url) / markSuccess(url, latencyMs)
 *  - getLatency(url) -> Long
 *  - probeServerLatencies(List<String>) -> Map<url, latency>
 *  - sortServersByHealth(Array<String>, Array<String>) -> (Array<label>, Array<url>)
 *  - clearMemoryCache()
 */
object ServerHealthManager {

    private const val TAG = "ServerHealthManager"

    /**
     * סף כישלונות לפני שהשרת נחסם מתפריטי הוידאו.
     */
    private const val MAX_ALLOWED_FAILS = 2

    /**
     * זמן מאז הכישלון האחרון (5 דקות) שאחריו החסימה מתאפסת.
     */
    private const val BLACKLIST_DURATION_MS = 5 * 60 * 1000L

    /**
     * מבנה נתונים פנימי לשמירת בריאות שרת
     */
    data class ServerHealth(
        val url: String,
        var latencyMs: Long = -1L,
        var failCount: Int = 0,
        var lastFailedAt: Long = 0L
    )

    /** מטמון בזיכרון בלבד (Memory Cache): בריאות לכל URL */
    private val healthMap = ConcurrentHashMap<String, ServerHealth>()

    /**
     * לקוח HTTP יחיד לבדיקות, נוצר בעצלתיים (Lazy Singleton)
     */
    private val probeClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .connectTimeout(2_500, TimeUnit.MILLISECONDS)
            .readTimeout(2_500, TimeUnit.MILLISECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    // ────────────────────────────────────────────────────────
    // בדיקת URL בודד
    // ────────────────────────────────────────────────────────
    private fun probeSingleUrl(url: String): Long {
        val startTime = System.currentTimeMillis()
        // Use a Range header to get just the beginning of the file (or headers)
        val request = Request.Builder()
            .url(url)
            .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
            .addHeader("Range", "bytes=0-1024")
            .build()
        // Any failure, including the 2.5 s connect or read timeout, gives -1 instead of throwing.
        return try {
            probeClient.newCall(request).execute().use { response ->
                if (response.isSuccessful || response.code == 206) {
                    val endTime = System.currentTimeMillis()
                    // Measures from before the call until the response headers arrive, since the
                    // body is never read. For example, a start of 1000 and an end of 1340 gives
                    // 340 ms.
                    endTime - startTime
                } else {
                    -1L
                }
            }
        } catch (_: Exception) {
            -1L
        }
    }

    // ────────────────────────────────────────────────────────
    // ניקוי זיכרון
    // ────────────────────────────────────────────────────────
    fun clearMemoryCache() {
        healthMap.clear()
    }

    // ────────────────────────────────────────────────────────
    // blacklist API
    // ────────────────────────────────────────────────────────
    fun getLatency(url: String): Long {
        return healthMap[url]?.latencyMs ?: -1L
    }

    fun isBlacklisted(url: String): Boolean {
        val health = healthMap[url] ?: return false
        val now = System.currentTimeMillis()
        // Expiry counts from the last failure only, and resetting failCount means one new failure
        // after expiry doesn't block the server again at once. Entries that never failed, or were
        // reset by markSuccess, have lastFailedAt 0, so they always land here.
        if (now - health.lastFailedAt > BLACKLIST_DURATION_MS) {
            health.failCount = 0 // Reset blacklist after duration
            return false
        }
        return health.failCount >= MAX_ALLOWED_FAILS
    }

    fun markFailed(url: String) {
        if (url.isBlank()) return
        val health = healthMap.getOrPut(url) { ServerHealth(url = url) }
        if (System.currentTimeMillis() - health.lastFailedAt > BLACKLIST_DURATION_MS) {
            health.failCount = 0
        }
        health.failCount++
        health.lastFailedAt = System.currentTimeMillis()
        Log.w(TAG, "⚠️ Server marked failed (${health.failCount} fails): $url")
    }

    fun markSuccess(url: String, latencyMs: Long = -1L) {
        if (url.isBlank()) return
        val health = healthMap.getOrPut(url) { ServerHealth(url = url) }
        health.failCount = 0
        health.lastFailedAt = 0L
        // A non-positive latency leaves the previously stored value in place.
        if (latencyMs > 0) {
            health.latencyMs = latencyMs
        }
        Log.i(TAG, "✅ Server marked healthy: $url")
    }

    // ────────────────────────────────────────────────────────
    // probe של latency לקבוצת URL
    // ────────────────────────────────────────────────────────
    suspend fun probeServerLatencies(urls: List<String>): Map<String, Long> = withContext(Dispatchers.IO) {
        // distinct() makes each URL probed once, so toMap below can't drop duplicate keys.
        val nonBlankUrls = urls.asSequence().filter { it.isNotBlank() }.distinct().toList()
        if (nonBlankUrls.isEmpty()) return@withContext emptyMap()

        val deferredResults = nonBlankUrls.map { url ->
            async {
                url to probeSingleUrl(url)
            }
        }

        val map = deferredResults.awaitAll().toMap()
        // Persist into memory map healthMap
        map.forEach { (url, latency) ->
            if (latency > 0) {
                // Only positive results are stored, so a failed probe keeps the last known latency
                // and doesn't raise failCount.
                healthMap.getOrPut(url) { ServerHealth(url = url) }.latencyMs = latency
            }
        }

        map
    }

    // ────────────────────────────────────────────────────────
    // מיון שרתים לפי בריאות: לא חסומים > latency > כישלונות > סדר מקורי
    // ────────────────────────────────────────────────────────
    fun sortServersByHealth(labels: Array<String>, urls: Array<String>): Pair<Array<String>, Array<String>> {
        // No sorting logic if there is only 1 or zero items.
        if (urls.size <= 1) return labels to urls

        // 1. Create items list to sort, incorporating current healthMap state
        val listOfItems = urls.mapIndexed { index, url ->
            val label = if (index < labels.size) labels[index] else "Server ${index + 1}"
            val health = healthMap[url]
            // Call this before reading failCount below, because it may reset an expired count to 0
            // and the sort should use the reset value.
            val isBlacklist = isBlacklisted(url)
            // A server that has never been probed sorts after every measured one. A stored -1 is
            // also treated as 9999 in the comparator.
            val latency = health?.latencyMs ?: 9999L // Put unknown latencies at the very end
            val fails = health?.failCount ?: 0

            ServerItem(
                label = label,
                url = url,
                blacklisted = isBlacklist,
                latency = latency,
                failCount = fails,
                originalIndex = index
            )
        }

        // 2. Sort items:
        // - Non-blacklisted first
        // - Then by latency ascending
        // - Then by fails ascending
        // - Keep original order among equals
        val sortedItems = listOfItems.sortedWith(
            compareBy<ServerItem> { it.blacklisted }
                .thenBy { if (it.latency > 0) it.latency else 9999L }
                .thenBy { it.failCount }
                .thenBy { it.originalIndex }
        )

        // 3. Re-pack into arrays
        val sortedLabels = sortedItems.map { it.label }.toTypedArray()
        val sortedUrls = sortedItems.map { it.url }.toTypedArray()

        return sortedLabels to sortedUrls
    }

    /**
     * מחלקה פנימית למיון רשימת שרתים
     */
    data class ServerItem(
        val label: String,
        val url: String,
        val blacklisted: Boolean,
        val latency: Long,
        val failCount: Int,
        val originalIndex: Int
    )
}
