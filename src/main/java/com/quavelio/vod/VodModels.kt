/*
 * Converts TMDB catalogue entries to FMovie and FSeries and back. The forward mappings build full
 * image URLs through TMDBRepository and format the rating as text, and the reverse ones strip the
 * w500 and w780 URL prefixes and parse the rating.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import java.util.Locale

/**
 * Build a TMDB-provenance FMovie from a TMDBMedia.
 */
fun TMDBMedia.toFMovie(): FMovie {
    return FMovie(
        id.toString(),
        displayName,
        overview ?: "",
        TMDBRepository.getPosterUrl(posterPath),
        TMDBRepository.getBackdropUrl(backdropPath),
        releaseYear,
        String.format(Locale.US, "%.1f", rating),
        genresString,
        0,
        emptyList()
    )
}

fun TMDBMedia.toFSeries(): FSeries {
    return FSeries(
        id.toString(),
        displayName,
        overview ?: "",
        TMDBRepository.getPosterUrl(posterPath),
        TMDBRepository.getBackdropUrl(backdropPath),
        releaseYear,
        String.format(Locale.US, "%.1f", rating),
        genresString,
        0,
        LinkedHashMap()
    )
}

/**
 * Reverse mapping: turn an FMovie back into a TMDBMedia.
 */
fun FMovie.toTMDBMedia(): TMDBMedia {
    // A URL lacking this prefix stays whole.
    val logo = logoUrl.replace("${TMDBRepository.IMAGE_URL}w500", "")
    val bg = backdropUrl.replace("${TMDBRepository.IMAGE_URL}w780", "")
    // A non-numeric id falls back to title.hashCode(), and a blank year becomes null.
    return TMDBMedia(
        id.toIntOrNull() ?: title.hashCode(),
        title,
        null,
        logo,
        bg,
        rating.toDoubleOrNull() ?: 0.0,
        null,
        if (year.isBlank()) null else year,
        overview = description
    )
}

fun FSeries.toTMDBMedia(): TMDBMedia {
    val logo = logoUrl.replace("${TMDBRepository.IMAGE_URL}w500", "")
    val bg = backdropUrl.replace("${TMDBRepository.IMAGE_URL}w780", "")
    // Title and year take the slots the movie mapping leaves null.
    return TMDBMedia(
        id.toIntOrNull() ?: title.hashCode(),
        null,
        title,
        logo,
        bg,
        rating.toDoubleOrNull() ?: 0.0,
        if (year.isBlank()) null else year,
        null,
        overview = description
    )
}
