/*
 * Describes one downloadable file from the scraper, read by Gson from the JSON keys in each
 * SerializedName and Serializable for Java serialization.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so code can build a source from only the fields it knows; format
 * starts as mp4, sizeBytes as zero and allowResume as true.
 */
data class VodDownloadSource(
    @SerializedName("server") val server: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("quality") val quality: String? = null,
    @SerializedName("format") val format: String? = "mp4",
    @SerializedName("url") val url: String? = null,
    @SerializedName("filename") val filename: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("sizeBytes") val sizeBytes: Long? = 0L,
    @SerializedName("allowResume") val allowResume: Boolean = true,
    @SerializedName("headers") val headers: Map<String, String>? = null,
    @SerializedName("subtitles") val subtitles: List<VodSubtitle>? = null
) : Serializable {
    /**
     * Uses server whenever it is non-null, even if blank; otherwise builds provider and quality,
     * so a null provider with quality 1080p gives Direct (1080p), and both null give Direct (HD).
     */
    val displayTitle: String
        get() = server ?: "${provider ?: "Direct"} (${quality ?: "HD"})"
}
