/*
 * Gson model of home and away penalty values, kept as Any? so numbers or strings parse.
 */
package com.quavelio.matches

import com.google.gson.annotations.SerializedName

data class YsPenalties(
    @SerializedName("home") val home: Any? = null,
    @SerializedName("away") val away: Any? = null
)
