/*
 * Episode record read from Firebase Realtime Database; its streaming sources may be stored as a
 * list, a keyed map, or both.
 */
package com.quavelio.vod

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.quavelio.core.FSource

@IgnoreExtraProperties
data class FEpisode(
    var id: String = "",
    var title: String = "",
    var orderIndex: Int = 0,
    var logoUrl: String = "",
    var servers: List<FSource> = listOf(),
    var sources: Map<String, FSource>? = LinkedHashMap()
) {
    @Exclude
    fun getAllServers(): List<FSource> {
        val combined = mutableListOf<FSource>()
        combined.addAll(servers)
        if (sources != null) combined.addAll(sources!!.values)
        // When URLs repeat, the first one seen is kept, so list entries win over map entries; the
        // stable sort keeps that order when orderIndex ties.
        return combined.distinctBy { it.url }.sortedBy { it.orderIndex }
    }
}
