/*
 * Gson model of a TMDB season: its name and its episodes.
 */
package com.quavelio.core

import com.google.gson.annotations.SerializedName

data class TMDBSeasonResponse(
    @SerializedName("name") val name: String = "",
    @SerializedName("episodes") val episodes: List<TMDBEpisode> = emptyList()
)
