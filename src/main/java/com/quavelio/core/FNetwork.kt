/*
 * Holds a network's name, abbreviation, logo URL, sort index and its channels keyed by string.
 */
package com.quavelio.core

data class FNetwork(
    var name:     String = "",
    var abbr:     String = "",
    var logoUrl:  String = "",
    var orderIndex: Int  = 0,
    var channels: Map<String, FChannel> = LinkedHashMap()
)
