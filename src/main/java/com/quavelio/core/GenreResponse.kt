/*
 * Gson model whose "genres" JSON array is deserialized into TMDBGenre entries.
 */
package com.quavelio.core

import com.google.gson.annotations.SerializedName

data class GenreResponse(
    @SerializedName("genres") val genres: List<TMDBGenre> = emptyList()
)
