/*
 * Contract for swapping a catalogue section's rows and reading its sync state.
 */
package com.quavelio.core

interface CatalogStore {
    suspend fun replace(section: CatalogSection, snapshot: CatalogSnapshot, state: CatalogSyncState)
    suspend fun state(section: CatalogSection): CatalogSyncState?
}
