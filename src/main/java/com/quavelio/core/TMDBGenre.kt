/*
 * Gson model of a TMDB genre: its numeric id and name.
 */
package com.quavelio.core

import com.google.gson.annotations.SerializedName

data class TMDBGenre(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = ""
)
