/*
 * Fetches stream listings from a provider over HTTP on the IO dispatcher, either as an M3U
 * playlist or through the player_api.php JSON endpoint, and returns them as plain pairs.
 * fetchRawStreams picks the parser by provider type, and fetchXtreamSeriesInfo is a follow-up call
 * that takes a series id from the series listing. All requests share one OkHttpClient with
 * 30-second connect and read timeouts. Any exception, including a parse error, yields an empty
 * result instead of being thrown.
 */
package com.quavelio.core

import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

// ==========================================
// [النظام] مستودع جلب المحتوى الخام (بروتوكولات إكستريم والـ M3U)
// ==========================================
object StreamSyncRepo {

    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Only the exact string "XTREAM" selects the JSON API; any other value, including a lowercase
     * spelling, goes to the M3U parser.
     */
    suspend fun fetchRawStreams(provider: StreamProvider): List<Pair<String, String>> = withContext(Dispatchers.IO) {
        if (provider.type == "XTREAM") {
            fetchXtreamRaw(provider)
        } else {
            fetchM3uRaw(provider)
        }
    }

    private fun fetchM3uRaw(provider: StreamProvider): List<Pair<String, String>> {
        val results = mutableListOf<Pair<String, String>>()
        try {
            val request = Request.Builder().url(provider.baseUrl).build()
            // The blocking execute call runs on the IO dispatcher set by the caller, and a null
            // body gives an empty list.
            val response = client.newCall(request).execute().body?.string() ?: return emptyList()
            
            var currentName = ""
            for (line in response.lines()) {
                // The name is the text after the first comma, so "#EXTINF:-1 tvg-id=\"a\",News HD"
                // yields "News HD".
                if (line.startsWith("#EXTINF:")) {
                    currentName = line.substringAfter(",").trim()
                } else if (line.startsWith("http") && currentName.isNotBlank()) {
                    results.add(Pair(currentName, line.trim()))
                    currentName = ""
                }
            }
        } catch (e: Exception) {
            // Any failure also throws away the pairs already collected.
            return emptyList()
        }
        return results
    }

    private fun fetchXtreamRaw(provider: StreamProvider): List<Pair<String, String>> {
        val results = mutableListOf<Pair<String, String>>()
        // Any contentType other than "MOVIES" is treated as series.
        val action = if (provider.contentType == "MOVIES") "get_vod_streams" else "get_series"
        val url = "${provider.baseUrl}/player_api.php?username=${provider.username}&password=${provider.password}&action=$action"
        
        try {
            val request = Request.Builder().url(url).build()
            val response = client.newCall(request).execute().body?.string() ?: return emptyList()
            
            // Here the second value of each pair is an id, not a playable URL as in the M3U path.
            val idKey = if (provider.contentType == "MOVIES") "stream_id" else "series_id"
            val items = com.google.gson.JsonParser.parseString(response).asJsonArray
            
            for (item in items) {
                val obj = item.asJsonObject
                val name = obj.get("name").asString
                // A missing name or id key throws, which empties the result for the whole
                // response.
                val id = obj.get(idKey).asString
                results.add(Pair(name, id)) 
            }
        } catch (e: Exception) {
            return emptyList()
        }
        return results
    }

    /**
     * Season keys are kept as they appear in the JSON, so {"1":[{"episode_num":2,"id":"55"}]}
     * gives {"1" to [(2, "55")]}.
     */
    suspend fun fetchXtreamSeriesInfo(provider: StreamProvider, seriesId: String): Map<String, List<Pair<Int, String>>> = withContext(Dispatchers.IO) {
        val episodes = mutableMapOf<String, MutableList<Pair<Int, String>>>()
        val url = "${provider.baseUrl}/player_api.php?username=${provider.username}&password=${provider.password}&action=get_series_info&series_id=$seriesId"
        
        try {
            val request = Request.Builder().url(url).build()
            val response = client.newCall(request).execute().body?.string() ?: return@withContext emptyMap()
            
            val root = com.google.gson.JsonParser.parseString(response).asJsonObject
            // A response without an "episodes" object throws and ends in an empty map.
            val episodesObj = root.get("episodes").asJsonObject
            for (season in episodesObj.keySet()) {
                val seasonArray = episodesObj.get(season).asJsonArray
                val episodeList = mutableListOf<Pair<Int, String>>()
                for (epItem in seasonArray) {
                    val epObj = epItem.asJsonObject
                    val epNum = epObj.get("episode_num").asInt
                    val epId = epObj.get("id").asString
                    episodeList.add(Pair(epNum, epId))
                }
                episodes[season] = episodeList
            }
        } catch (e: Exception) {
            return@withContext emptyMap()
        }
        return@withContext episodes
    }
}
