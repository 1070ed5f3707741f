/*
 * One player's lineup entry, with card flags and goal count; every field defaults to empty, false
 * or zero.
 */
package com.quavelio.matches

data class LineupPlayerItem(
    val id: String = "",
    val name: String = "",
    val number: String = "",
    val position: String = "",
    val group: String = "",
    val isCaptain: Boolean = false,
    val imageUrl: String = "",
    val yellowCard: Boolean = false,
    val redCard: Boolean = false,
    val goals: Int = 0
)
