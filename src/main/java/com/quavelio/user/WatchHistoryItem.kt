/*
 * Pairs a media item with its playback progress and duration in milliseconds, plus its
 * last-watched time.
 */
package com.quavelio.user

import com.quavelio.core.TMDBMedia

data class WatchHistoryItem(
    val media: TMDBMedia,
    val progressMs: Long,
    val durationMs: Long,
    val lastWatchedTimestamp: Long,
)
