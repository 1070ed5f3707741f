/*
 * Category row; orderIndex gives sort position and type separates category kinds.
 */
package com.quavelio.core

data class CategoryEntity(
    val id: String,
    val name: String,
    val orderIndex: Int,
    val type: String
)
