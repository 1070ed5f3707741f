/*
 * Mutable home section settings; every property has a default, so the class can be built without
 * arguments.
 */
package com.quavelio.core

data class HomeSectionConfig(
    var id: String = "",
    var title: String = "",
    var type: String = "AUTO",
    var genreId: Int? = null,
    var manualIds: List<Int> = emptyList(),
    var orderIndex: Int = 0,
    var isEnabled: Boolean = true
)
