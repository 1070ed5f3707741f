/*
 * Ties one series episode to a stream id; defaults allow no-arg construction.
 */
package com.quavelio.core

data class SeriesEpisodeLink(
    var seriesTmdbId: Int = 0,
    var seasonNumber: Int = 0,
    var episodeNumber: Int = 0,
    var streamId: String = ""
)
