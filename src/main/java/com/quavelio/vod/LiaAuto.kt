/*
 * Holds a Gson-parsed stream source with optional subtitles and chooses which URL to play.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName

data class LiaAuto(
    @SerializedName("url")        val url: String? = null,
    @SerializedName("direct_url") val directUrl: String? = null,
    @SerializedName("source")     val source: String? = null,
    @SerializedName("format")     val format: String? = null,
    @SerializedName("adaptive")   val adaptive: Boolean = false,
    @SerializedName("subtitles")  val subtitles: List<LiaSubtitle>? = null
) {
    /**
     * A null or blank url falls back to directUrl, so url "" with directUrl set yields directUrl.
     */
    val playableUrl: String? get() = url?.takeIf { it.isNotBlank() } ?: directUrl
}
