/*
 * Holds one directly playable source as Gson reads it from JSON under the SerializedName keys, and
 * converts it into a LiaServer through toLiaServer.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can
 * build the object through it, and any key missing from the JSON leaves its property null.
 */
data class LiaDirectSource(
    @SerializedName("server")             val server: String? = null,
    @SerializedName("title")              val title: String? = null,
    @SerializedName("quality")            val quality: String? = null,
    @SerializedName("url")                val url: String? = null,
    @SerializedName("streamType")         val streamType: String? = null,
    @SerializedName("headers")            val headers: Map<String, String>? = null,
    @SerializedName("expiresAt")          val expiresAt: String? = null,
    @SerializedName("subtitles")          val subtitles: List<LiaSubtitle>? = null,
    @SerializedName("subtitleLanguages")  val subtitleLanguages: List<String>? = null,
    @SerializedName("audioLanguages")     val audioLanguages: List<String>? = null,
) {
    /**
     * The single url fills proxyUrl, directUrl and exoUrl alike. The name falls back from
     * title to server to "QuaveLio Server", and a missing streamType becomes "mp4".
     */
    fun toLiaServer() = LiaServer(
        name               = title ?: server ?: "QuaveLio Server",
        kind               = streamType ?: "mp4",
        quality            = quality,
        proxyUrl           = url,
        directUrl          = url,
        exoUrl             = url,
        scraper            = server,
        headers            = headers,
        expiresAt          = expiresAt,
        subtitles          = subtitles,
        subtitleLanguages  = subtitleLanguages,
        audioLanguages     = audioLanguages,
    )
}
