package com.quavelio.matches

/**
 * What match_info adds to a match (MatchesRepo.fetchMatchExtraInfo); every field defaults to empty.
 */
data class MatchExtraInfo(
    val channels: List<FBroadcaster> = emptyList(),
    val mainChannel: String = "",
    val commentator: String = "",
    val stadium: String = "",
    val round: String = "",
    val referee: String = "",
    val matchDate: String = "",
    val championshipTitle: String = "",
    val championshipLogo: String = "",
    val videoLinks: List<String> = emptyList(),
    val stats: MatchStatsData = MatchStatsData(),
    val h2h: MatchHeadToHead = MatchHeadToHead(),
    val aggregateScore: String = "",
    val leg: String = "",
    val penaltiesScore: String = ""
)
