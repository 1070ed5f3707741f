package com.quavelio.matches

/**
 * Represents the head-to-head comparison between two teams.
 */
data class MatchHeadToHead(
    val homeWins: Int = 0,
    val awayWins: Int = 0,
    val draws: Int = 0,
    val hasH2h: Boolean = false,
    val homePastMatches: List<TeamPastMatch> = emptyList(),
    val awayPastMatches: List<TeamPastMatch> = emptyList()
)
