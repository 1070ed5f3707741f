/*
 * Gson maps a championship JSON object onto this class; id and url_id are Any? so either numbers
 * or strings deserialize.
 */
package com.quavelio.matches

import com.google.gson.annotations.SerializedName

data class YsChampionship(
    @SerializedName("id")          val id: Any?       = null,
    @SerializedName("url_id")      val urlId: Any?    = null,
    @SerializedName("title")       val title: String   = "",
    @SerializedName("image")       val image: String   = ""
)
