/*
 * Movie record read from Firebase Realtime Database, holding display metadata plus sources split
 * between a list and a keyed map, which getAllServers merges.
 */
package com.quavelio.vod

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.quavelio.core.FSource

@IgnoreExtraProperties
data class FMovie(
    var id: String = "",
    var title: String = "",
    var description: String = "",
    var logoUrl: String = "",
    var backdropUrl: String = "",
    var year: String = "",
    var rating: String = "",
    var genre: String = "",
    var orderIndex: Int = 0,
    var servers: List<FSource> = listOf(),
    var sources: Map<String, FSource>? = LinkedHashMap(),
    var originSourceId: String? = null
) {
    /**
     * Exclude stops this merged list from being saved to the database as an extra allServers
     * field.
     */
    @Exclude
    fun getAllServers(): List<FSource> {
        val combined = mutableListOf<FSource>()
        combined.addAll(servers)
        if (sources != null) combined.addAll(sources!!.values)
        return combined.distinctBy { it.url }.sortedBy { it.orderIndex }
    }
}
