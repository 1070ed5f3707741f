/*
 * Gson model of one team: a row_id of any JSON type, plus its title and image.
 */
package com.quavelio.matches

import com.google.gson.annotations.SerializedName

data class YsTeam(
    @SerializedName("row_id") val rowId: Any? = null,
    @SerializedName("title")  val title: String = "",
    @SerializedName("image")  val image: String = ""
)
