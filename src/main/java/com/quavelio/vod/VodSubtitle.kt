/*
 * Holds one subtitle track mapped from JSON by Gson; displayName picks name, then label, then
 * lang.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin callers must pass lang and url, even if null, because only the other fields default to
 * null.
 */
data class VodSubtitle(
    @SerializedName("lang")  val lang          : String?,
    @SerializedName("name")  val name          : String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("url")   val url           : String?,
    @SerializedName("originalUrl") val originalUrl: String? = null,
) : Serializable {
    /** Best display name */
    val displayName: String get() = name ?: label ?: lang ?: ""
}
