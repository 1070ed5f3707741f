/*
 * Immutable series record with every field required; season data is held as one JSON string, not
 * nested objects.
 */
package com.quavelio.core

data class SeriesEntity(
    val id: String,
    val categoryId: String,
    val title: String,
    val description: String,
    val logoUrl: String,
    val backdropUrl: String,
    val year: String,
    val rating: String,
    val genre: String,
    val orderIndex: Int,
    val seasonsJson: String
)
