/*
 * Row data for one episode in a rail, with a resolved thumbnail URL.
 */
package com.quavelio.player

import com.quavelio.core.TMDBRepository

data class EpisodeRailItem(
    val episodeNumber: Int,
    val title: String,
    val duration: String,
    val isCurrent: Boolean,
    val imageUrl: String? = null,
    val fallbackImageUrl: String? = null,
) {
    /**
     * Uses trimmed non-blank imageUrl, else fallbackImageUrl; a non-http value like /a.jpg becomes
     * IMAGE_URL + w500/a.jpg. Null when both are blank.
     */
    val effectiveImageUrl: String?
        get() = imageUrl?.trim()?.takeIf { it.isNotBlank() }?.let {
            if (it.startsWith("http")) it else "${TMDBRepository.IMAGE_URL}w500$it"
        } ?: fallbackImageUrl?.trim()?.takeIf { it.isNotBlank() }?.let {
            if (it.startsWith("http")) it else "${TMDBRepository.IMAGE_URL}w500$it"
        }
}
