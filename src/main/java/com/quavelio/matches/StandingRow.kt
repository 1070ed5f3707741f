/*
 * Holds one league-table row; apart from rank, counts are strings, and goals alone defaults to
 * empty rather than "0".
 */
package com.quavelio.matches

data class StandingRow(
    val rank: Int = 0,
    val teamName: String = "",
    val teamLogo: String = "",
    val played: String = "0",
    val won: String = "0",
    val drawn: String = "0",
    val lost: String = "0",
    val goals: String = "",
    val goalDiff: String = "0",
    val points: String = "0",
    val qualificationColor: String = ""
)
