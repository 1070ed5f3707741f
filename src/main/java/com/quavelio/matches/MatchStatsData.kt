package com.quavelio.matches

/**
 * Holds the comparative statistics between home and away teams for a match.
 */
data class MatchStatsData(
    val homeStats: MatchTeamStats = MatchTeamStats(),
    val awayStats: MatchTeamStats = MatchTeamStats(),
    val hasStats: Boolean = false
)
