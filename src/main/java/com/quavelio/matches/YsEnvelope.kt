/*
 * Top-level Gson response wrapper carrying status fields, a count of live matches, and the YsMatch
 * list under the data key.
 */
package com.quavelio.matches

import com.google.gson.annotations.SerializedName

/**
 * Status and errors are Any? so any JSON shape is accepted; fields absent from the response stay
 * null.
 */
data class YsEnvelope(
    @SerializedName("status")         val status: Any?    = null,
    @SerializedName("status_code")    val statusCode: Int? = null,
    @SerializedName("message")        val message: String? = null,
    @SerializedName("matches_live")   val matchesLive: Int? = null,
    @SerializedName("data")           val data: List<YsMatch>? = null,
    @SerializedName("errors")         val errors: Any?    = null
)
