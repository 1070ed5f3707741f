package com.quavelio.matches

/**
 * Represents match statistics for a team.
 */
data class MatchTeamStats(
    val possession: Int = 0,
    val totalShots: Int = 0,
    val fouls: Int = 0,
    val offsides: Int = 0,
    val xg: String = ""
)
