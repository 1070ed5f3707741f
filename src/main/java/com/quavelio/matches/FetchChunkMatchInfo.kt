package com.quavelio.matches

// Fetches extra info for one match; true when any of it is non-empty
internal suspend fun fetchChunkMatchInfo(ys: YsMatch): Boolean {
    val info = MatchesRepo.fetchMatchExtraInfo(ys.matchId)
    // One non-empty field is enough; false only when every field is blank or empty.
    return info.channels.isNotEmpty() ||
        info.mainChannel.isNotBlank() ||
        info.commentator.isNotBlank() ||
        info.stadium.isNotBlank() ||
        info.videoLinks.isNotEmpty()
}
