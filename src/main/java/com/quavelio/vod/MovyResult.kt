package com.quavelio.vod

/**
 * What MovyScraper.getStreams finds: its streams, and the subtitles bound to each of them.
 */
data class MovyResult(
    val streams: List<VodSource>,
    val subtitles: List<VodSubtitle>
)
