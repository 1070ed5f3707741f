/*
 * Gson maps a health JSON reply here; absent fields keep their defaults, such as ok false.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName

data class HealthResponse(
    @SerializedName("ok")
    val ok: Boolean = false,
    @SerializedName("sessions")
    val sessions: Int = 0,
    @SerializedName("cache")
    val cache: Int = 0,
    @SerializedName("scrapers")
    val scrapers: List<String>? = null
)
