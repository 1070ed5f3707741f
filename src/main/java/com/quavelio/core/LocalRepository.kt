/*
 * Reads locally stored live networks, channels, and movie and series categories from the database
 * and turns each row into the app's F-model objects. Nested data is stored in rows as JSON text.
 * Channel sources are plain JSON, while movie servers and series seasons first pass through
 * CryptoManager.decrypt. Each parse sits in a try block that falls back to an empty map or list,
 * so one broken row never fails a whole listing. Only getMovieCategory and getSeriesCategory call
 * SyncRepo.performFullSync before reading; every other method reads what is already stored.
 */
package com.quavelio.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavelio.vod.FMovie
import com.quavelio.vod.FMovieCategory
import com.quavelio.vod.FSeason
import com.quavelio.vod.FSeries
import com.quavelio.vod.FSeriesCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

object LocalRepository {
    /**
     * Resolved on first use, so CoreContext.get() must already return a usable context before any
     * method here runs; later calls reuse the same DAO.
     */
    private val dao by lazy { LiaDatabase.getDatabase(CoreContext.get()).dao() }
    /**
     * One Gson instance serves every parse below, while each type token is built per row to keep
     * the generic element types.
     */
    private val gson = Gson()

    // Live Network Methods
    suspend fun getLiveNetworks(): List<Pair<String, FNetwork>> {
        // Issues one channel query per network, so N networks cost N+1 queries; channels are keyed
        // by id, and a repeated id keeps the last row.
        return dao.getAllNetworks().map { entity ->
            val channels = dao.getChannelsForNetwork(entity.id).associate { cEnt ->
                cEnt.id to FChannel(
                    cEnt.name, cEnt.logoUrl, cEnt.orderIndex,
                    try {
                        val type = object : TypeToken<Map<String, FSource>>() {}.type
                        // Gson returns null for null input, which becomes an empty map here;
                        // malformed JSON throws instead and lands in the catch.
                        gson.fromJson(cEnt.sourcesJson, type) ?: mutableMapOf()
                    } catch (e: Exception) {
                        mutableMapOf<String, FSource>()
                    }
                )
            }.toMutableMap()
            Pair(
                entity.id,
                FNetwork(entity.name, logoUrl = entity.logoUrl, orderIndex = entity.orderIndex, channels = channels)
            )
        }
    }

    fun getLiveNetworksFlow(): Flow<List<Pair<String, FNetwork>>> {
        // Unlike getLiveNetworks, networks here are built without querying their channels, so each
        // emission carries only names, logos and order.
        return dao.getAllNetworksFlow().map { list ->
            list.map { ent -> Pair(ent.id, FNetwork(ent.name, "", ent.logoUrl, ent.orderIndex)) }
        }
    }

    suspend fun getNetwork(id: String): FNetwork? {
        // A missing network row yields null without touching the channel table.
        val ent = dao.getNetworkById(id) ?: return null
        val channels = dao.getChannelsForNetwork(id).associate { cEnt ->
            cEnt.id to FChannel(
                cEnt.name, cEnt.logoUrl, cEnt.orderIndex,
                try {
                    val type = object : TypeToken<Map<String, FSource>>() {}.type
                    gson.fromJson(cEnt.sourcesJson, type) ?: mutableMapOf()
                } catch (e: Exception) {
                    mutableMapOf<String, FSource>()
                }
            )
        }.toMutableMap()
        return FNetwork(ent.name, logoUrl = ent.logoUrl, orderIndex = ent.orderIndex, channels = channels)
    }

    /**
     * Walks networks in the DAO's order and appends their channels, so results are grouped by
     * network; network and channel ids are dropped, unlike in searchChannels.
     */
    suspend fun getAllChannelsForSearch(): List<FChannel> {
        val allChannels = mutableListOf<FChannel>()
        val networks = dao.getAllNetworks()
        for (net in networks) {
            val channels = dao.getChannelsForNetwork(net.id)
            channels.forEach { cEnt ->
                allChannels.add(FChannel(
                    cEnt.name, cEnt.logoUrl, cEnt.orderIndex,
                    try {
                        val type = object : TypeToken<Map<String, FSource>>() {}.type
                        gson.fromJson(cEnt.sourcesJson, type) ?: mutableMapOf()
                    } catch (e: Exception) {
                        mutableMapOf<String, FSource>()
                    }
                ))
            }
        }
        return allChannels
    }

    // VOD Movie Methods
    suspend fun getMovieCategory(id: String): FMovieCategory {
        // Called with an empty callback before any read, so the category reflects the database
        // after it returns; any exception it throws is not caught here.
        SyncRepo.performFullSync { }

        // Keyed by movie id; if two rows share an id, associateBy keeps the later one.
        val movies = getMoviesForCategory(id).associateBy { it.id }.toMutableMap()
        // A missing category row still returns its movies, named "Category" with order 0.
        val catEnt = dao.getCategoryById(id, "movie")
        return FMovieCategory(
            id, catEnt?.name ?: "Category", catEnt?.orderIndex ?: 0, movies
        )
    }

    suspend fun getMoviesForCategory(categoryId: String): List<FMovie> {
        return dao.getMoviesForCategory(categoryId).map { ent ->
            val type = object : TypeToken<List<FSource>>() {}.type
            // Decryption errors are not caught; only JSON parsing falls back to an empty list
            val serversJson = CryptoManager.decrypt(ent.serversJson)
            FMovie(
                ent.id, ent.title, ent.description, ent.logoUrl, ent.backdropUrl,
                ent.year, ent.rating, ent.genre, ent.orderIndex,
                try {
                    gson.fromJson(serversJson, type) ?: emptyList()
                } catch (e: Exception) { emptyList() }
            )
        }
    }

    /**
     * A cold flow: each collector triggers one fresh query and receives exactly one list, with no
     * further emissions when the data changes.
     */
    fun getMoviesFlow(catId: String): Flow<List<FMovie>> = flow {
        emit(getMoviesForCategory(catId))
    }

    // VOD Series Methods
    suspend fun getSeriesCategory(id: String): FSeriesCategory {
        SyncRepo.performFullSync { }

        // Same id keying and fallback rules as getMovieCategory, but the category lookup uses the
        // "series" type.
        val series = getSeriesForCategory(id).associateBy { it.id }.toMutableMap()
        val catEnt = dao.getCategoryById(id, "series")
        return FSeriesCategory(
            id, catEnt?.name ?: "Category", catEnt?.orderIndex ?: 0, series
        )
    }

    suspend fun getSeriesForCategory(categoryId: String): List<FSeries> {
        // The nullable map token lets Gson yield null for a JSON null, which the elvis below
        // replaces with an empty map.
        return dao.getSeriesForCategory(categoryId).map { ent ->
            val type = object : TypeToken<MutableMap<String, FSeason>?>() {}.type
            // Decryption errors are not caught; only JSON parsing falls back to an empty map
            val seasonsJson = CryptoManager.decrypt(ent.seasonsJson)
            FSeries(
                ent.id, ent.title, ent.description, ent.logoUrl, ent.backdropUrl,
                ent.year, ent.rating, ent.genre, ent.orderIndex,
                try {
                    gson.fromJson(seasonsJson, type) ?: mutableMapOf()
                } catch (e: Exception) { mutableMapOf<String, FSeason>() }
            )
        }
    }

    fun getSeriesFlow(catId: String): Flow<List<FSeries>> = flow {
        emit(getSeriesForCategory(catId))
    }

    /**
     * FNetwork doubles as a category holder here, with empty strings in its second and third
     * positions; type goes straight to the DAO, whose other callers here pass "movie" or "series".
     */
    fun getVODCategoriesFlow(type: String): Flow<List<Pair<String, FNetwork>>> {
        return dao.getCategoriesFlow(type).map { list ->
            list.map { ent -> Pair(ent.id, FNetwork(ent.name, "", "", ent.orderIndex)) }
        }
    }

    suspend fun searchMovies(query: String): List<FMovie> {
        return dao.searchMovies(query).map { ent ->
            val type = object : TypeToken<List<FSource>>() {}.type
            val serversJson = CryptoManager.decrypt(ent.serversJson)
            FMovie(
                ent.id, ent.title, ent.description, ent.logoUrl, ent.backdropUrl,
                ent.year, ent.rating, ent.genre, ent.orderIndex,
                try {
                    gson.fromJson(serversJson, type) ?: emptyList()
                } catch (e: Exception) { emptyList() }
            )
        }
    }

    /**
     * Built the same way as getSeriesForCategory, so a row gives the same FSeries whether found by
     * search or by category.
     */
    suspend fun searchSeries(query: String): List<FSeries> {
        return dao.searchSeries(query).map { ent ->
            val type = object : TypeToken<MutableMap<String, FSeason>?>() {}.type
            val seasonsJson = CryptoManager.decrypt(ent.seasonsJson)
            FSeries(
                ent.id, ent.title, ent.description, ent.logoUrl, ent.backdropUrl,
                ent.year, ent.rating, ent.genre, ent.orderIndex,
                try {
                    gson.fromJson(seasonsJson, type) ?: mutableMapOf()
                } catch (e: Exception) { mutableMapOf<String, FSeason>() }
            )
        }
    }

    suspend fun searchChannels(query: String): List<Pair<String, FChannel>> {
        return dao.searchChannels(query).map { ent ->
            val channel = FChannel(
                ent.name, ent.logoUrl, ent.orderIndex,
                try {
                    val type = object : TypeToken<Map<String, FSource>>() {}.type
                    gson.fromJson(ent.sourcesJson, type) ?: mutableMapOf()
                } catch (e: Exception) { mutableMapOf() }
            )
            // Keeps the id paired with each result, since the FChannel built above is given no id.
            Pair(ent.id, channel)
        }
    }

}
