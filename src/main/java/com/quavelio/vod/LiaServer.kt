/*
 * Holds one playable server as Gson reads it from JSON, with every field optional. Its derived
 * properties choose a playable URL, which isHls also inspects, and merge subtitles from the server
 * and its nested sources, which arabicSubtitle then searches.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName

data class LiaServer(
    @SerializedName("name") val name: String = "QuaveLio Server",
    @SerializedName("kind") val kind: String? = "mp4",
    @SerializedName("quality") val quality: String? = null,
    @SerializedName("proxy_url") val proxyUrl: String? = null,
    @SerializedName("direct_url") val directUrl: String? = null,
    @SerializedName("exo_url") val exoUrl: String? = null,
    @SerializedName("referer") val referer: String? = null,
    @SerializedName("scraper") val scraper: String? = null,
    @SerializedName("headers") val headers: Map<String, String>? = null,
    @SerializedName("expiresAt") val expiresAt: String? = null,
    @SerializedName("subtitles") val subtitles: List<LiaSubtitle>? = null,
    @SerializedName("subtitleLanguages") val subtitleLanguages: List<String>? = null,
    @SerializedName("audioLanguages") val audioLanguages: List<String>? = null,
    @SerializedName("sources") val sources: List<LiaSubSource>? = null
) {
    /**
     * Tries proxy, then exo, then direct, skipping blank values: proxyUrl "" with exoUrl set
     * yields exoUrl, and if all three are blank the result is null.
     */
    val bestMediaUrl: String?
        get() = proxyUrl?.takeIf { it.isNotBlank() }
            ?: exoUrl?.takeIf { it.isNotBlank() }
            ?: directUrl?.takeIf { it.isNotBlank() }

    // Server-level subtitles followed by those of each source, keeping the first per best URL.
    val mergedSubtitles: List<LiaSubtitle>
        get() {
            val all = (subtitles ?: emptyList()) +
                (sources?.flatMap { it.subtitles ?: emptyList() } ?: emptyList())
            // Subtitles with no usable URL all share the key null, so only the first of them
            // survives.
            return all
                .distinctBy { it.bestSubtitleUrl }
        }

    val arabicSubtitle: LiaSubtitle?
        get() = mergedSubtitles.firstOrNull { it.isArabic }

    /**
     * The kind is compared null-safely, so kind "mp4" with a .m3u8 proxy URL still counts as HLS.
     */
    val isHls: Boolean
        get() = kind.equals("hls", ignoreCase = true) ||
            bestMediaUrl?.contains(".m3u8", ignoreCase = true) == true
}
