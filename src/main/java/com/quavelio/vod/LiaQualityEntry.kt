/*
 * Models one quality variant parsed by Gson and derives its display label and playable link from
 * it.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName

data class LiaQualityEntry(
    @SerializedName("format")     val format: String? = null,
    @SerializedName("quality")    val quality: String? = null,
    @SerializedName("size")       val size: Any? = null,
    @SerializedName("url")        val url: String? = null,
    @SerializedName("direct_url") val directUrl: String? = null,
    @SerializedName("source")     val source: String? = null,
    @SerializedName("best_ms")    val bestMs: Long = -1L,
    @SerializedName("subtitles")  val subtitles: List<LiaSubtitle>? = null,
) {
    companion object {
        val QUALITY_ORDER = listOf("2160", "1080", "720", "480", "360")
        val QUALITY_LABEL = mapOf(
            "2160" to "4K", "1080" to "1080p",
            "720" to "720p", "480" to "480p", "360" to "360p"
        )
    }
    /**
     * A known code maps through QUALITY_LABEL, so "2160" gives "4K". Any other value gets "p"
     * appended, so "1440" gives "1440p" and null gives "?p".
     */
    val displayLabel: String
        get() = QUALITY_LABEL[quality] ?: "${quality ?: "?"}p"
    /**
     * A null or blank url falls back to directUrl, which may itself be null.
     */
    val playableUrl: String?
        get() = url?.takeIf  { it.isNotBlank() } ?: directUrl
}
