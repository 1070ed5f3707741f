/*
 * Links a TMDB id and media type to a provider stream, with quality, language and last-verified
 * time.
 */
package com.quavelio.core

data class ContentLink(
    var tmdbId: Int = 0,
    var type: String = "movie",
    var providerId: String = "",
    var streamId: String = "",
    var quality: String = "HD",
    var language: String = "ar",
    var lastVerified: Long = 0L
)
