package com.quavelio.matches

/**
 * Contains the lineups of both teams for a match.
 */
data class MatchLineupData(
    val matchId: String = "",
    val homeTeam: TeamLineup = TeamLineup(),
    val awayTeam: TeamLineup = TeamLineup(),
    val isAnnounced: Boolean = false
)
