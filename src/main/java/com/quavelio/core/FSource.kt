/*
 * Describes one stream source stored in Firebase, with a computed display name and per-instance
 * failure counters that are kept apart from the stored fields; the isExcluded key is pinned so
 * Firebase does not store it as excluded.
 */
package com.quavelio.core

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

data class FSource(
    var name:               String  = "",
    var label:              String  = "",
    var url:                String  = "",
    var type:               String  = "hls",
    var isDirect:            Boolean = true,
    var orderIndex:          Int     = 0,
    @field:PropertyName("isExcluded")
    @get:PropertyName("isExcluded")
    @set:PropertyName("isExcluded")
    var isExcluded:          Boolean = false,
    var displayName:        String? = null,
    var lastCheckedAt:       Long    = 0L
) {
    /**
     * Falls back to label when name is blank, e.g. name "" and label "HD" give "HD"; it is not
     * written to Firebase.
     */
    @get:com.google.firebase.database.Exclude
    val resolvedName: String get() = if (name.isBlank()) label else name

    /**
     * Declared outside the constructor, so these three fields are left out of equals, hashCode,
     * copy and toString.
     */
    @Exclude var failCount: Int = 0
    @Exclude var firstFailedAt: Long = 0L
    @Exclude var wasRecovered: Boolean = false
}
