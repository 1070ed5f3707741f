/*
 * Gson model of one TMDB movie or series, plus derived fields used for display.
 */
package com.quavelio.core

import com.google.gson.annotations.SerializedName

/**
 * A movie or series of the catalogue; a series has tvName and first_air_date, a movie title and
 * movieDate.
 */
data class TMDBMedia(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("name") val tvName: String?,
    @SerializedName("poster_path") val posterPath: String?,
    @SerializedName("backdrop_path") val backdropPath: String?,
    @SerializedName("vote_average") val rating: Double,
    @SerializedName("first_air_date") val first_air_date: String?,
    @SerializedName("release_date") val movieDate: String?,
    @SerializedName("genre_ids") val genreIds: List<Int>? = null,
    @SerializedName("overview") val overview: String?,
) {
    /**
     * Prefers title, then tvName; with neither, the name is an empty string.
     */
    val displayName: String get() = title ?: tvName ?: ""
    val seriesDate: String? get() = first_air_date
    /**
     * Takes the first four characters of movieDate, else of first_air_date. "2019-05-01" gives
     * "2019", and no date gives "".
     */
    val releaseYear: String get() = (movieDate ?: first_air_date).orEmpty().take(4)
    /**
     * Genre ids missing from TMDBGenresMap are dropped. The remaining names are joined with the
     * Arabic comma, so two known ids give "A، B".
     */
    val genresString: String get() = genreIds.orEmpty().mapNotNull { TMDBRepositoryKt.TMDBGenresMap[it] }.joinToString("، ")
}
