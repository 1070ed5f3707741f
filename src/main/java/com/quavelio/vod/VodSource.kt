/*
 * Describes one playable stream from the scraper, with the headers and subtitles needed to play
 * it, parsed by Gson and Serializable.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only directUrl has a default, so code building a source must pass every other field; playUrl
 * treats a blank url as absent and returns an empty string when directUrl is also null.
 */
data class VodSource(
    @SerializedName("server") val server: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("quality") val quality: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("directUrl") val directUrl: String? = null,
    @SerializedName("streamType") val streamType: String?,
    @SerializedName("headers") val headers: Map<String, String>?,
    @SerializedName("subtitles") val subtitles: List<VodSubtitle>?
) : Serializable {
    /**
     * Prefer `url`, fall back to `directUrl`.
     */
    val playUrl: String get() = if (!url.isNullOrBlank()) url else (directUrl ?: "")
}
