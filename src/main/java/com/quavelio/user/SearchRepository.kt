package com.quavelio.user

import com.quavelio.core.ArabicNormalizer
import com.quavelio.core.LocalRepository
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.vod.FMovie
import com.quavelio.vod.FSeries

/**
 * Combines TMDB multi search with local movie and series lookups
 * (using ArabicNormalizer for title matching).
 */
object SearchRepository {

    /**
     * Map a single FMovie to a TMDBMedia, preferring the data of the TMDB result
     * whose normalized display name matches the movie's normalized title.
     */
    private fun mergeMovie(movie: FMovie, map: Map<String, TMDBMedia>): TMDBMedia {
        // With no TMDB match, id is 0, and a "tmdb" URL (any case) keeps only its last segment:
        // ".../w500/abc.jpg" becomes "/abc.jpg". An unparsable rating becomes 0.0.
        val key = ArabicNormalizer.normalize(movie.title)
        val enriched = map[key]
        return TMDBMedia(
            id = enriched?.id ?: 0,
            title = enriched?.title ?: movie.title,
            tvName = null,
            posterPath = enriched?.posterPath
                ?: if (movie.logoUrl.contains("tmdb", false)) "/${movie.logoUrl.substringAfterLast("/")}" else null,
            backdropPath = enriched?.backdropPath
                ?: if (movie.backdropUrl.contains("tmdb", false)) "/${movie.backdropUrl.substringAfterLast("/")}" else null,
            rating = enriched?.rating ?: (movie.rating.toDoubleOrNull() ?: 0.0),
            first_air_date = null,
            movieDate = enriched?.movieDate ?: movie.year,
            overview = enriched?.overview ?: movie.description,
        )
    }

    /**
     * Mirrors mergeMovie, but fills tvName and first_air_date instead of title and movieDate.
     */
    private fun mergeSeries(series: FSeries, map: Map<String, TMDBMedia>): TMDBMedia {
        val key = ArabicNormalizer.normalize(series.title)
        val enriched = map[key]
        return TMDBMedia(
            id = enriched?.id ?: 0,
            title = null,
            tvName = enriched?.tvName ?: series.title,
            posterPath = enriched?.posterPath
                ?: if (series.logoUrl.contains("tmdb", false)) "/${series.logoUrl.substringAfterLast("/")}" else null,
            backdropPath = enriched?.backdropPath
                ?: if (series.backdropUrl.contains("tmdb", false)) "/${series.backdropUrl.substringAfterLast("/")}" else null,
            rating = enriched?.rating ?: (series.rating.toDoubleOrNull() ?: 0.0),
            first_air_date = enriched?.seriesDate ?: series.year,
            movieDate = null,
            overview = enriched?.overview ?: series.description,
        )
    }

    suspend fun search(query: String, page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> {
        if (query.isBlank()) return emptyList()

        // 1) TMDB global search (primary results)
        val tmdbResults = TMDBRepository.searchMulti(query, page, language)

        // We only augment page 1 with local results; further pages rely on TMDB alone.
        if (page != 1) return tmdbResults

        val normalizedQuery = ArabicNormalizer.normalize(query)
        // If two TMDB results normalize to the same name, the later one wins the key.
        val map = tmdbResults.associateBy { ArabicNormalizer.normalize(it.displayName) }

        // 2) Local movies that match by title
        val movieMatches = try {
            LocalRepository.searchMovies(query)
                .map { mergeMovie(it, map) }
        } catch (e: Exception) {
            // A local failure yields no local matches, so TMDB results are still returned.
            // searchMulti itself is not guarded.
            emptyList()
        }

        // 3) Local series that match by title
        val seriesMatches = try {
            LocalRepository.searchSeries(query)
                .map { mergeSeries(it, map) }
        } catch (e: Exception) {
            emptyList()
        }

        // 4) Normalized Arabic match over the full local lists
        val movFuzzy = try {
            // Catches titles that contain the query only after normalization.
            LocalRepository.searchMovies("").filter { ArabicNormalizer.containsNormalized(it.title, normalizedQuery) }.map { mergeMovie(it, map) }
        } catch (e: Exception) { emptyList() }

        val serFuzzy = try {
            LocalRepository.searchSeries("").filter { ArabicNormalizer.containsNormalized(it.title, normalizedQuery) }.map { mergeSeries(it, map) }
        } catch (e: Exception) { emptyList() }

        // Unmatched local items all share id 0, so the same title found by both the exact and the
        // normalized search collapses to one entry here.
        val out = (movieMatches + seriesMatches + movFuzzy + serFuzzy).distinctBy { "${it.id}_${it.displayName}" }

        // 5) Append the TMDB results whose ids are not already included
        val seenIds = out.map { it.id }.toSet()
        // Unmatched local items carry id 0, so TMDB results with id 0 are also dropped, and a TMDB
        // result already merged into a local item is not repeated. Local items stay first.
        return out + tmdbResults.filter { it.id !in seenIds }
    }
}
