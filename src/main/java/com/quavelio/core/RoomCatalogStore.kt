/*
 * Stores catalog snapshots in Room: replace swaps out one section's rows and records a sync state,
 * and state reads that record back by section name.
 */
package com.quavelio.core

import androidx.room.withTransaction

class RoomCatalogStore(private val database: LiaDatabase) : CatalogStore {
    private val dao = database.dao()
    override suspend fun replace(section: CatalogSection, snapshot: CatalogSnapshot, state: CatalogSyncState) {
        // Runs as one transaction, so a failed insert undoes the clears and the new sync state
        // commits only together with the new rows.
        database.withTransaction {
            when (section) {
                CatalogSection.LIVE -> { dao.clearChannels(); dao.clearNetworks(); dao.insertNetworks(snapshot.networks); dao.insertChannels(snapshot.channels) }
                CatalogSection.MOVIES -> { dao.clearMovies(); dao.clearCategoriesByType("movie"); dao.insertCategories(snapshot.categories); dao.insertMovies(snapshot.movies) }
                CatalogSection.SERIES -> { dao.clearSeries(); dao.clearCategoriesByType("series"); dao.insertCategories(snapshot.categories); dao.insertSeries(snapshot.series) }
            }
            dao.insertSyncState(state)
        }
    }
    override suspend fun state(section: CatalogSection): CatalogSyncState? = dao.getSyncState(section.name)
}
