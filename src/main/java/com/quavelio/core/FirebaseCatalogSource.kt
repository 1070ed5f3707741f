/*
 * Downloads one catalog section from the Firebase database and turns its nested tree into the flat
 * entity lists of a CatalogSnapshot. fetch reads the node at the section's path once and hands it
 * to parse, which picks a builder by section. Each builder walks parent records, then their
 * children, and so on down to stream sources, adding every parent after its children. Movie
 * sources and series seasons are stored as encrypted JSON, and live channel sources as plain JSON.
 * Any malformed record throws and stops the whole section.
 */
package com.quavelio.core

import com.google.firebase.database.DataSnapshot
import com.google.gson.Gson
import com.quavelio.vod.FEpisode
import com.quavelio.vod.FSeason
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import android.util.Log

internal object FirebaseCatalogSource {
    private val gson = Gson()

    // The request is abandoned after ten seconds.
    suspend fun fetch(section: CatalogSection): CatalogSnapshot? =
        withTimeoutOrNull(10_000L) {
            // Only a timeout yields null here: parse never returns null, and its exceptions
            // propagate out of fetch.
            parse(section, FirebaseRepo.db.child(section.path).get().await())
        } ?: run {
            Log.w("FirebaseCatalogSource", "Catalog request timed out: ${section.name}")
            null
        }

    /**
     * The when covers every CatalogSection value, so adding a section forces a new branch.
     */
    internal fun parse(section: CatalogSection, root: DataSnapshot): CatalogSnapshot =
        when (section) {
            CatalogSection.LIVE -> root.toLiveCatalog()
            CatalogSection.MOVIES -> root.toMovieCatalog()
            CatalogSection.SERIES -> root.toSeriesCatalog()
        }

    /**
     * Expects networks, then channels under each network, then sources under each channel; a
     * channel with no "sources" node gets an empty map.
     */
    private fun DataSnapshot.toLiveCatalog(): CatalogSnapshot {
        val networks = mutableListOf<NetworkEntity>()
        val channels = mutableListOf<ChannelEntity>()
        for (networkSnapshot in entries()) {
            val network = networkSnapshot.record()
            for (channelSnapshot in network.child("channels").entries()) {
                val channel = channelSnapshot.record()
                // Both lists come from entries() of the same node, so index i refers to the same
                // child in each.
                val sourceSnapshots = channel.child("sources").entries()
                val rawSources = channel.child("sources").sources()
                // Source ids are paired with the parsed sources by position.
                val sourceMap = sourceSnapshots
                    .mapIndexed { index, sourceSnapshot -> sourceSnapshot.id to rawSources[index] }
                    .toMap()
                channels.add(
                    ChannelEntity(
                        channelSnapshot.id,
                        networkSnapshot.id,
                        channel.text("name").ifBlank { channel.text("title") },
                        channel.text("logoUrl"),
                        channel.number("orderIndex"),
                        gson.toJson(sourceMap)
                    )
                )
            }
            networks.add(
                NetworkEntity(
                    networkSnapshot.id,
                    network.text("name").ifBlank { network.text("title") },
                    network.text("logoUrl"),
                    network.number("orderIndex")
                )
            )
        }
        return CatalogSnapshot(networks = networks, channels = channels)
    }

    private fun DataSnapshot.toMovieCatalog(): CatalogSnapshot {
        val categories = mutableListOf<CategoryEntity>()
        val movies = mutableListOf<MovieEntity>()
        for (categorySnapshot in entries()) {
            val category = categorySnapshot.record()
            for (movieSnapshot in category.child("movies").entries()) {
                val movie = movieSnapshot.record()
                val directSources = movie.child("servers").sources()
                val mappedSources = movie.child("sources").sources()
                // Entries from "servers" come first, so when two share a URL the server entry is
                // kept; the sort is stable. Example: servers [A url x, order 2] plus sources [B
                // url x, order 1; C url y, order 0] leaves [A, C] and then sorts to [C, A].
                val movieSources = (directSources + mappedSources)
                    .distinctBy { it.url }
                    .sortedBy { it.orderIndex }
                movies.add(
                    MovieEntity(
                        movieSnapshot.id,
                        categorySnapshot.id,
                        movie.text("title"),
                        movie.text("description"),
                        movie.text("logoUrl"),
                        movie.text("backdropUrl"),
                        movie.child("year").value?.toString().orEmpty(),
                        movie.child("rating").value?.toString().orEmpty(),
                        movie.text("genre"),
                        movie.number("orderIndex"),
                        CryptoManager.encrypt(gson.toJson(movieSources))
                    )
                )
            }
            // The last argument tags the category as belonging to movies, and "series" is used for
            // series.
            categories.add(CategoryEntity(categorySnapshot.id, category.text("name"), category.number("orderIndex"), "movie"))
        }
        return CatalogSnapshot(categories = categories, movies = movies)
    }

    private fun DataSnapshot.toSeriesCatalog(): CatalogSnapshot {
        val categories = mutableListOf<CategoryEntity>()
        val series = mutableListOf<SeriesEntity>()
        for (categorySnapshot in entries()) {
            val category = categorySnapshot.record()
            for (seriesSnapshot in category.child("series").entries()) {
                val item = seriesSnapshot.record()
                // Insertion-ordered maps keep seasons and episodes in the order the children were
                // read.
                val seasons = linkedMapOf<String, FSeason>()
                for (seasonSnapshot in item.child("seasons").entries()) {
                    val season = seasonSnapshot.record()
                    val episodes = linkedMapOf<String, FEpisode>()
                    for (episodeSnapshot in season.child("episodes").entries()) {
                        val episode = episodeSnapshot.record()
                        val directSources = episode.child("servers").sources()
                        val mappedSources = episode.child("sources").sources()
                        val episodeSources = (directSources + mappedSources)
                            .distinctBy { it.url }
                            .sortedBy { it.orderIndex }
                        episodes[episodeSnapshot.id] = FEpisode(
                            episodeSnapshot.id,
                            episode.text("title"),
                            episode.number("orderIndex"),
                            episode.text("logoUrl"),
                            episodeSources
                        )
                    }
                    seasons[seasonSnapshot.id] = FSeason(
                        seasonSnapshot.id,
                        season.text("name"),
                        season.number("orderIndex"),
                        LinkedHashMap(episodes)
                    )
                }
                series.add(
                    SeriesEntity(
                        seriesSnapshot.id,
                        categorySnapshot.id,
                        item.text("title"),
                        item.text("description"),
                        item.text("logoUrl"),
                        item.text("backdropUrl"),
                        item.child("year").value?.toString().orEmpty(),
                        item.child("rating").value?.toString().orEmpty(),
                        item.text("genre"),
                        item.number("orderIndex"),
                        CryptoManager.encrypt(gson.toJson(seasons))
                    )
                )
            }
            categories.add(CategoryEntity(categorySnapshot.id, category.text("name"), category.number("orderIndex"), "series"))
        }
        return CatalogSnapshot(categories = categories, series = series)
    }

    private fun DataSnapshot.sources(): List<FSource> = entries().map { it.toSource() }

    /**
     * Defaults: the type is "hls"; direct is read from "direct", then "isDirect", and is otherwise
     * true; a missing lastCheckedAt is 0.
     */
    private fun DataSnapshot.toSource(): FSource = record().run { FSource(
        text("name"),
        text("label"),
        text("url"),
        child("type").getValue(String::class.java) ?: "hls",
        child("direct").getValue(Boolean::class.java) ?: child("isDirect").getValue(Boolean::class.java) ?: true,
        number("orderIndex"),
        child("isExcluded").getValue(Boolean::class.java) ?: false,
        child("displayName").getValue(String::class.java),
        child("lastCheckedAt").getValue(Long::class.java) ?: 0L
    ).apply {
        // These fields are set after construction rather than passed to the constructor, and
        // default to 0 or false when absent.
        failCount = number("failCount")
        firstFailedAt = child("firstFailedAt").getValue(Long::class.java) ?: 0L
        wasRecovered = child("wasRecovered").getValue(Boolean::class.java) ?: false
    } }

    /**
     * A leaf or missing node throws IllegalStateException naming its key.
     */
    private fun DataSnapshot.record(): DataSnapshot =
        takeIf { hasChildren() } ?: error("Invalid catalog record at $key")

    /**
     * A missing node gives an empty list, but a present leaf value throws, so a collection must be
     * absent or have children.
     */
    private fun DataSnapshot.entries(): List<DataSnapshot> =
        if (exists() && !hasChildren()) error("Invalid catalog collection at $key")
        else children.toList()
    private fun DataSnapshot.text(name: String): String =
        child(name).getValue(String::class.java).orEmpty()
    /**
     * A missing field reads as 0, which also places such records at order 0.
     */
    private fun DataSnapshot.number(name: String): Int =
        child(name).getValue(Int::class.java) ?: 0
    /**
     * Throws IllegalArgumentException when the snapshot has no key.
     */
    private val DataSnapshot.id: String
        get() = requireNotNull(key)
}
