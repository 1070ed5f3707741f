/*
 * Room row for the movies table; each movie refers to a category by categoryId and keeps its
 * servers in one string.
 */
package com.quavelio.core

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "movies")
data class MovieEntity(@PrimaryKey val id: String, val categoryId: String, val title: String, val description: String, val logoUrl: String, val backdropUrl: String, val year: String, val rating: String, val genre: String, val orderIndex: Int, val serversJson: String)
