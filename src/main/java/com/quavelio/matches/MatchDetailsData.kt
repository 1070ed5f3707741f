/*
 * Gathers what is shown for one match: venue, officials, schedule, broadcasters, video links,
 * goals, timeline events, and nested highlights, stats and head-to-head data.
 */
package com.quavelio.matches

/**
 * Each property defaults to an empty string, an empty list or a no-argument nested object, so an
 * instance can be built with no arguments.
 */
data class MatchDetailsData(
    val matchId: String = "",
    val championship: String = "",
    val championshipLogo: String = "",
    val round: String = "",
    val stadium: String = "",
    val referee: String = "",
    val matchDate: String = "",
    val matchTime: String = "",
    val channels: List<FBroadcaster> = emptyList(),
    val videoLinks: List<String> = emptyList(),
    val goals: List<MatchGoalEvent> = emptyList(),
    val highlights: MatchHighlightsData = MatchHighlightsData(),
    val stats: MatchStatsData = MatchStatsData(),
    val h2h: MatchHeadToHead = MatchHeadToHead(),
    val events: List<MatchTimelineEvent> = emptyList(),
    val aggregateScore: String = "",
    val leg: String = "",
    val penaltiesScore: String = ""
)
