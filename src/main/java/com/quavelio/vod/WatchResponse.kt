package com.quavelio.vod

import android.util.Log
import com.google.gson.annotations.SerializedName

/**
 * All derived values below are getters, so they are recomputed, and availableServers logs again,
 * on every access.
 */
data class WatchResponse(
    @SerializedName("complete") val complete             : Boolean = false,
    @SerializedName(value = "tmdbId", alternate = ["tmdb_id"]) val tmdbId: Int? = null,
    @SerializedName("type")     val type                : String? = null,
    @SerializedName("query")    val query               : String? = null,
    @SerializedName("title")    val title               : String? = null,
    @SerializedName("auto")     val auto                : LiaAuto? = null,
    @SerializedName("qualities")val qualities           : Map<String, LiaQualityEntry>? = null,
    @SerializedName("subtitles")val subtitles           : List<LiaSubtitle>? = null,
    // `servers` is used when present, `sources` otherwise; directSources are mapped separately.
    @SerializedName("servers")        val servers       : List<LiaServer>? = null,
    @SerializedName("sources")        val sources       : List<LiaServer>? = null,
    @SerializedName("directSources")  val directSources : List<LiaDirectSource>? = null,
    @SerializedName("downloadSources")val downloadSources: List<VodDownloadSource>? = null,
    @SerializedName("error")    val error               : String? = null,
    @SerializedName("message")  val message             : String? = null,
    @SerializedName("hint")     val hint                : String? = null,
) {
    /** Auto-play URL */
    val autoPlayable: LiaAuto? get() = auto

    /**
     * All playable servers.
     * Uses `directSources[]` when present; otherwise `servers[]`, falling back to `sources[]`.
     * Injects the globally-collected subtitle pool into every server so the
     * quality picker shows subtitles regardless of which server is highlighted.
     */
    val availableServers: List<LiaServer> get() {
        // directSources are mapped to LiaServer and returned directly.
        val directList = directSources
        // When directSources has entries, servers and sources are ignored and no global subtitle
        // pool is merged in here.
        if (!directList.isNullOrEmpty()) {
            return directList.map { it.toLiaServer() }
        }

        // An empty but non-null `servers` list still wins, because the elvis only falls back to
        // `sources` on null.
        val list = (servers ?: sources).orEmpty()
        // Global subtitle pool: root-level subtitles + per-server subtitles
        // aggregated from all servers' own subtitle lists (and sources[*].subtitles).
        val rootSubs   = (subtitles ?: emptyList())
        // distinctBy keeps the first entry per URL, so root subtitles win over server ones; all
        // entries with a null URL collapse into one.
        val allSubPool = (rootSubs + list.flatMap { (it.subtitles ?: emptyList()) + (it.sources?.flatMap { s -> s.subtitles ?: emptyList() } ?: emptyList()) })
            .distinctBy { it.bestSubtitleUrl }

        Log.i("LIASUB", "getAvailableServers rawList=${list.size} rootSubs=${rootSubs.size} globalSubtitles=${allSubPool.size}")
        rootSubs.forEach { s -> Log.i("LIASUB", "  root: ar=${s.isArabic} lang=${s.lang} name=${s.name} url=${s.bestSubtitleUrl}") }
        allSubPool.forEach { s -> Log.i("LIASUB", "  global: ar=${s.isArabic} lang=${s.lang} name=${s.name} url=${s.bestSubtitleUrl}") }

        // Flatten: expand each server that has multi-quality sources[] into individual entries.
        // Each entry carries the quality shape's own subtitles/format/urls merged with
        // the global subtitle pool, so the quality picker can display subtitles and work directly.
        val result = mutableListOf<LiaServer>()
        // The counter runs across the whole flattened list. A server with two shapes followed by a
        // plain server yields Server 1, 2 and 3.
        var idx = 1

        list.forEach { server ->
            val qualityShapes = server.sources

            // Build merged sub list for this server: server's subs + global pool.
            val mergedSubs = (server.mergedSubtitles + allSubPool).distinctBy { it.bestSubtitleUrl }

            if (!qualityShapes.isNullOrEmpty()) {
                // Expand into one entry per quality shape.
                // Shape carries: proxyUrl/directUrl/exoUrl, quality, format, subtitles[].
                qualityShapes.forEach { shape ->
                    val quality = shape.quality?.trim()?.lowercase() ?: ""
                    // The quality is trimmed and lowercased only for the label, e.g. " 720 " gives
                    // "QuaveLio Server 1 (720p)". The quality field keeps the raw value.
                    val qualTag = if (quality.isNotBlank()) " (${quality}p)" else ""
                    val label   = "QuaveLio Server $idx$qualTag"

                    // Shape's own subtitles plus the server's merged list.
                    val shapeSubs = ((shape.subtitles ?: emptyList()) + mergedSubs)
                        .distinctBy { it.bestSubtitleUrl }

                    // Shape fields override the server's. Referer and scraper always come from the
                    // server.
                    result += LiaServer(
                        name      = label,
                        kind      = shape.format   ?: server.kind,
                        quality   = shape.quality   ?: server.quality,
                        proxyUrl  = shape.proxyUrl  ?: server.proxyUrl,
                        directUrl = shape.directUrl ?: server.directUrl,
                        exoUrl    = shape.exoUrl    ?: server.exoUrl,
                        referer   = server.referer,
                        scraper   = server.scraper,
                        subtitles = shapeSubs,
                    )
                    idx++
                }
            } else {
                // No sources[] — keep as-is with global pool merged in.
                result += server.copy(
                    name      = "QuaveLio Server $idx${server.quality?.trim()?.lowercase()?.let { q -> if (q.isNotBlank()) " (${q}p)" else "" } ?: ""}",
                    subtitles = mergedSubs,
                )
                idx++
            }
        }

        return result
    }

    /**
     * Sorted qualities list: keys in QUALITY_ORDER first, in that order,
     * then the remaining entries by numeric quality, highest first.
     */
    val sortedQualities: List<LiaQualityEntry> get() {
        val map = qualities ?: return emptyList()
        val result = mutableListOf<LiaQualityEntry>()
        // QUALITY_ORDER keys missing from the map are skipped.
        LiaQualityEntry.QUALITY_ORDER.mapNotNullTo(result) { k -> map[k] }
        val extras = map.entries
            .filter { (k, _) -> k !in LiaQualityEntry.QUALITY_ORDER }
            .associate { it.key to it.value }
        // Null or non-numeric qualities sort as 0, so they come last. The sort is stable, so ties
        // keep the map's order.
        result.addAll(extras.values.sortedByDescending { it.quality?.toIntOrNull() ?: 0 })
        return result
    }

    /** All unique subtitles across available servers, deduped by url */
    val allUniqueSubtitles: List<LiaSubtitle> get() =
        availableServers.flatMap { it.mergedSubtitles }
            .distinctBy { it.bestSubtitleUrl }
}
