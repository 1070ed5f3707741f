/*
 * Data-access contract for the local catalogue. Each entity type gets a bulk insert, reads,
 * searches where present, and a clear. Reads come either once as suspend lists or as non-suspend
 * Flow functions, whose work happens when they are collected. Sync state is stored per section
 * alongside the catalogue rows.
 */
package com.quavelio.core

import kotlinx.coroutines.flow.Flow

/**
 * The local catalogue's queries; LiaDao_Impl holds their SQL.
 */
interface LiaDao {
    suspend fun insertNetworks(networks: List<NetworkEntity>)
    suspend fun insertChannels(channels: List<ChannelEntity>)
    suspend fun insertMovies(movies: List<MovieEntity>)
    suspend fun insertSeries(series: List<SeriesEntity>)
    suspend fun insertCategories(categories: List<CategoryEntity>)
    suspend fun insertMatches(matches: List<MatchEntity>)
    suspend fun insertSyncState(state: CatalogSyncState)

    suspend fun getAllNetworks(): List<NetworkEntity>
    fun getAllNetworksFlow(): Flow<List<NetworkEntity>>
    suspend fun getNetworkById(id: String): NetworkEntity?
    suspend fun getChannelsForNetwork(networkId: String): List<ChannelEntity>
    fun getChannelsFlow(networkId: String): Flow<List<ChannelEntity>>
    suspend fun searchChannels(query: String): List<ChannelEntity>
    suspend fun getMoviesForCategory(categoryId: String): List<MovieEntity>
    suspend fun searchMovies(query: String): List<MovieEntity>
    suspend fun getSeriesForCategory(categoryId: String): List<SeriesEntity>
    suspend fun searchSeries(query: String): List<SeriesEntity>
    /**
     * A category is found by its id together with its type string. That is the same type string
     * that getCategoriesFlow and clearCategoriesByType take.
     */
    suspend fun getCategoryById(id: String, type: String): CategoryEntity?
    fun getCategoriesFlow(type: String): Flow<List<CategoryEntity>>
    fun getAllMatchesFlow(): Flow<List<MatchEntity>>
    suspend fun getAllMatches(): List<MatchEntity>
    /**
     * section is a plain string; SyncRepo builds CatalogSyncState from CatalogSection.name, such
     * as LIVE.
     */
    suspend fun getSyncState(section: String): CatalogSyncState?
    suspend fun hasCachedCatalog(): Boolean

    suspend fun clearNetworks()
    suspend fun clearChannels()
    suspend fun clearMovies()
    suspend fun clearSeries()
    suspend fun clearCategories()
    suspend fun clearCategoriesByType(type: String)
    suspend fun clearMatches()
}
