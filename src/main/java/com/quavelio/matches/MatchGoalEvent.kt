package com.quavelio.matches

/**
 * Represents a single goal event during a match.
 */
data class MatchGoalEvent(
    val eventId: String = "",
    val minute: String = "",
    val scorer: String = "",
    val assist: String = "",
    val isHome: Boolean = true,
    val type: String = "هدف",
    val playerImage: String = ""
)
