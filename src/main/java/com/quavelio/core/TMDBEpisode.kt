/*
 * Gson model of one season episode: number, name and optional still image path.
 */
package com.quavelio.core

import com.google.gson.annotations.SerializedName

data class TMDBEpisode(
    @SerializedName("episode_number") val episodeNumber: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("still_path") val stillPath: String? = null
)
