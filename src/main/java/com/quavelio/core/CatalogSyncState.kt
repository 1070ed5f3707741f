/*
 * Per-section sync record; version is nullable, while updatedAt is always set.
 */
package com.quavelio.core

data class CatalogSyncState(
    val section: String,
    val version: Long?,
    val updatedAt: Long
)
