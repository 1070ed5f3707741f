/*
 * Channel with name, logo, ordering position and FSource entries keyed by string.
 */
package com.quavelio.core

data class FChannel(
    var name: String = "",
    var logoUrl: String = "",
    var orderIndex: Int = 0,
    var sources: MutableMap<String, FSource> = mutableMapOf()
)
