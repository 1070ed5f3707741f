/*
 * Named, ordered season; Firebase mapping skips episodes, so it starts empty and is never written
 * back.
 */
package com.quavelio.vod

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class FSeason(
    var id: String = "",
    var name: String = "",
    var orderIndex: Int = 0,
    @Exclude var episodes: Map<String, FEpisode> = LinkedHashMap()
)
