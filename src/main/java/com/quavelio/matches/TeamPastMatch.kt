/*
 * Describes one earlier match against an opponent; every field is a string defaulting to empty.
 */
package com.quavelio.matches

data class TeamPastMatch(
    val matchId: String = "",
    val opponentName: String = "",
    val opponentLogo: String = "",
    val scoreText: String = "",
    val winType: String = ""
)
