/*
 * Fetches movie or series details by TMDB id, then saves the position and duration to watch
 * history; nothing is saved when the lookup returns null.
 */
package com.quavelio.player

import com.quavelio.core.TMDBRepository
import com.quavelio.user.WatchHistoryRepository

internal suspend fun persistPlaybackProgress(
  type: String,
  tmdbId: Int,
  positionMs: Long,
  durationMs: Long,
) {
  // Any type other than "movie" is looked up as a series.
  val media = if (type == "movie")
      TMDBRepository.getMovieDetails(tmdbId) else
      TMDBRepository.getSeriesDetails(tmdbId)
  if (media != null) {
    WatchHistoryRepository.saveProgress(media, positionMs, durationMs)
  }
}
