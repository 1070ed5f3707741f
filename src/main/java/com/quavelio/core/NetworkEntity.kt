/*
 * Room row for the networks table: string id, name, logo URL and an integer orderIndex.
 */
package com.quavelio.core

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "networks")
data class NetworkEntity(@PrimaryKey val id: String, val name: String, val logoUrl: String, val orderIndex: Int)
