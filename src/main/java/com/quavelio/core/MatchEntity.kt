/*
 * Room row for the matches table, keyed by a string id, with scores, match time and channel data
 * all kept as strings.
 */
package com.quavelio.core

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "matches")
data class MatchEntity(@PrimaryKey val id: String, val homeTeam: String, val awayTeam: String, val homeLogo: String, val awayLogo: String, val matchTime: String, val competition: String, val status: String, val homeScore: String, val awayScore: String, val jsonChannels: String, val isTomorrow: Boolean, val orderIndex: Int)
