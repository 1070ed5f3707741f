/*
 * Holds one match's teams, logos, timing, scores, broadcast and video details as a data record
 * that Gson maps from JSON, where several fields accept either of two key names and competition is
 * read from the league key.
 */
package com.quavelio.matches

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and keys
 * missing from the JSON keep these defaults. Because of the alternates, JSON carrying homeTeamLogo
 * still fills homeLogo, while serialization writes the primary names. Only id and orderIndex are
 * var, so only they can be reassigned after parsing.
 */
data class FMatch(
    var id: String = "",
    val homeTeam: String = "",
    @SerializedName(value = "homeLogo", alternate = ["homeTeamLogo"])
    val homeLogo: String = "",
    val awayTeam: String = "",
    @SerializedName(value = "awayLogo", alternate = ["awayTeamLogo"])
    val awayLogo: String = "",
    @SerializedName(value = "scoreOrTime", alternate = ["matchTime"])
    val matchTime: String = "",
    @SerializedName(value = "league")
    val competition: String = "",
    val status: String? = null,
    val score: String? = null,
    val dayTag: String = "today",
    val homeScore: String? = null,
    val awayScore: String? = null,
    val channelName: String? = null,
    val commentator: String? = null,
    val stadium: String? = null,
    val streamUrl: String? = null,
    val isTomorrow: Boolean = false,
    val liveMinute: String? = null,
    val leagueLogo: String? = null,
    val broadcasters: List<FBroadcaster> = emptyList(),
    @SerializedName(value = "jsonChannels", alternate = ["channels"])
    val jsonChannels: List<String>? = null,
    var orderIndex: Int = 0,
    val isLive: Boolean = false,
    val isEnded: Boolean = false,
    val homeTeamId: String = "",
    val awayTeamId: String = "",
    val matchDate: String = "",
    val round: String = "",
    val referee: String = "",
    val statusCode: Int = 0,
    val htTimestamp: Long? = null,
    val extraTimeMinutes: Int? = null,
    // ── الفيديو ──
    val hasVideo: Boolean = false,
    val videoUrl: String = ""
)
