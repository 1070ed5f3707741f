/*
 * Holds one team's coach, formation and three LineupPlayerItem lists; every field has a default,
 * so TeamLineup() builds an empty lineup with isProbable false.
 */
package com.quavelio.matches

data class TeamLineup(
    val teamId: String = "",
    val teamName: String = "",
    val coachName: String = "",
    val coachImage: String = "",
    val formation: String = "",
    val startingXI: List<LineupPlayerItem> = emptyList(),
    val substitutes: List<LineupPlayerItem> = emptyList(),
    val injuredPlayers: List<LineupPlayerItem> = emptyList(),
    val isProbable: Boolean = false
)
