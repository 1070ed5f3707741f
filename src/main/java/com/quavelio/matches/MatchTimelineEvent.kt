/*
 * Holds one match timeline entry as immutable data that is compared and copied by value.
 */
package com.quavelio.matches

/**
 * With no arguments it yields empty strings, isHome true and a GOAL event type.
 */
data class MatchTimelineEvent(
    val eventId: String = "",
    val minute: String = "",
    val title: String = "",
    val subtitle: String = "",
    val isHome: Boolean = true,
    val eventType: MatchEventType = MatchEventType.GOAL,
    val playerImage: String = ""
)
