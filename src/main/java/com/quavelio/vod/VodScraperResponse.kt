/*
 * Holds the scraper's answer for one movie or episode: its identifiers, an optional message and
 * nullable lists of stream sources, download sources and subtitles.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VodScraperResponse(
    @SerializedName("tmdbId") val tmdbId: String?,
    @SerializedName("season") val season: String?,
    @SerializedName("episode") val episode: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("message") val message: String? = null,
    @SerializedName("directSources") val directSources: List<VodSource>?,
    @SerializedName("downloadSources") val downloadSources: List<VodDownloadSource>? = null,
    @SerializedName("subtitles") val subtitles: List<VodSubtitle>? = null
) : Serializable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString
     * and can be set after parsing.
     */
    var expiresAt: Long? = null
}
