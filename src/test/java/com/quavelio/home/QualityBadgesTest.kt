/*
 * Pins the badge label QualityBadges.resolve picks for movies by rating and release date and for
 * series by id, with fixed inputs so each expected label is tied to one case.
 */
package com.quavelio.home

import com.quavelio.core.TMDBMedia
import org.junit.Assert.assertEquals
import org.junit.Test

class QualityBadgesTest {
    /**
     * Only id, rating and release date vary; the title is derived from the id.
     */
    private fun movie(id: Int, rating: Double, date: String) =
        TMDBMedia(id = id, title = "m$id", tvName = null, posterPath = null, backdropPath = null, rating = rating,
            first_air_date = null, movieDate = date, overview = null)

    private fun series(id: Int) =
        TMDBMedia(id = id, title = null, tvName = "s$id", posterPath = null, backdropPath = null, rating = 9.0,
            first_air_date = "2020-01-01", movieDate = null, overview = null)

    @Test
    fun moviesByRatingAndNewLowRatedOnesAsCam() {
        assertEquals("4K HDR", QualityBadges.resolve(movie(1, 8.0, "2020-01-01")).label)
        assertEquals("4K ULTRA", QualityBadges.resolve(movie(1, 7.2, "2020-01-01")).label)
        assertEquals("FHD 1080p", QualityBadges.resolve(movie(1, 6.0, "2020-01-01")).label)
        // Both lines use id 12 and rating 5.0; only the date differs, giving CAM for 2025-06-01
        // and HD 720p for 2024-06-01.
        assertEquals("CAM", QualityBadges.resolve(movie(12, 5.0, "2025-06-01")).label)
        assertEquals("HD 720p", QualityBadges.resolve(movie(12, 5.0, "2024-06-01")).label)
    }

    @Test
    fun seriesBySeasonOrExclusive() {
        // Every series shares rating 9.0 and one air date, so only the id changes the label: 8
        // gives Season 4, 5 Exclusive, 2 Season 3.
        assertEquals("Season 4", QualityBadges.resolve(series(8)).label)
        assertEquals("Exclusive", QualityBadges.resolve(series(5)).label)
        assertEquals("Season 3", QualityBadges.resolve(series(2)).label)
    }
}
