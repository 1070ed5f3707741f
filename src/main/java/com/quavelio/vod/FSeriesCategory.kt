/*
 * Models a Firebase category whose series map is excluded from database mapping and returned
 * sorted by orderIndex.
 */
package com.quavelio.vod

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class FSeriesCategory(
    var id:         String = "",
    var name:       String = "",
    var orderIndex: Int    = 0,
    @field:Exclude var series: Map<String, FSeries> = mutableMapOf()
) {
    /**
     * Stops Firebase from mapping this getter as a stored sortedSeries property.
     */
    @Exclude
    fun getSortedSeries(): List<FSeries> = series.values.sortedBy { it.orderIndex }
}
