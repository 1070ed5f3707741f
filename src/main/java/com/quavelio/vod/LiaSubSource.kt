/*
 * Holds one nested source of a server as Gson reads it from the named JSON keys; LiaServer merges
 * its subtitles after the server's own.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName

data class LiaSubSource(
    @SerializedName("quality") val quality: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("direct_url") val directUrl: String? = null,
    @SerializedName("proxy_url") val proxyUrl: String? = null,
    @SerializedName("exo_url") val exoUrl: String? = null,
    @SerializedName("subtitles") val subtitles: List<LiaSubtitle>? = null
)
