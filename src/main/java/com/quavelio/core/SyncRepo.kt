package com.quavelio.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads app_config into SyncData, then brings each catalogue section into Room when the config's
 * db_version differs from the version stored with that section. One sync runs at a time.
 */
object SyncRepo {
    private val mutex = Mutex()
    private val database by lazy { LiaDatabase.getDatabase(CoreContext.get()) }
    private val store by lazy { RoomCatalogStore(database) }

    /**
     * True when every section is current or was replaced; a section whose fetch fails keeps its
     * stored rows.
     */
    suspend fun performFullSync(onStatus: (String) -> Unit): Boolean = mutex.withLock {
        onStatus("جاري تحميل الإعدادات...")
        val config = ConfigRepo.getConfig()
        SyncData.appConfig = config
        val results = CatalogSection.entries.map { syncSection(it, config.db_version, onStatus) }
        SyncData.liveCategories = LocalRepository.getLiveNetworks()
        results.none { it == SectionSyncResult.FAILED }
    }

    private suspend fun syncSection(section: CatalogSection, version: Long, onStatus: (String) -> Unit): SectionSyncResult {
        if (store.state(section)?.version == version) return SectionSyncResult.CURRENT
        onStatus(
            when (section) {
                CatalogSection.LIVE -> "جاري مزامنة القنوات..."
                CatalogSection.MOVIES -> "جاري مزامنة الأفلام..."
                CatalogSection.SERIES -> "جاري مزامنة المسلسلات..."
            }
        )
        return try {
            val snapshot = FirebaseCatalogSource.fetch(section) ?: return SectionSyncResult.FAILED
            store.replace(section, snapshot, CatalogSyncState(section.name, version, System.currentTimeMillis()))
            SectionSyncResult.UPDATED
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SectionSyncResult.FAILED
        }
    }

    suspend fun hasLocalData(): Boolean = database.dao().hasCachedCatalog()
}
