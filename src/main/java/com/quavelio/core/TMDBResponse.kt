/*
 * Gson model of a TMDB list reply, holding its results.
 */
package com.quavelio.core

import com.google.gson.annotations.SerializedName

data class TMDBResponse(
    @SerializedName("results") val results: List<TMDBMedia> = emptyList()
)
