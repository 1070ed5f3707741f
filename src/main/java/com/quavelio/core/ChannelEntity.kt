/*
 * Room row for the channels table, keyed by id, with each channel's sources flattened into one
 * string.
 */
package com.quavelio.core

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channels")
data class ChannelEntity(
    @PrimaryKey val id: String,
    val networkId: String,
    val name: String,
    val logoUrl: String,
    val orderIndex: Int,
    val sourcesJson: String // مخزنة كـ JSON
)
