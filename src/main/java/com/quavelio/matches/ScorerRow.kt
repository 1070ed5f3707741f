/*
 * Immutable row of a top-scorer table; goals is stored as text.
 */
package com.quavelio.matches

data class ScorerRow(
    val rank: Int = 0,
    val playerName: String = "",
    val playerImg: String = "",
    val teamName: String = "",
    val goals: String = "0"
)
