/*
 * Source record with id, name, url and a type that defaults to LIVE.
 */
package com.quavelio.core

data class FM3uSource(
    var id: String = "",
    var name: String = "",
    var url: String = "",
    var type: String = "LIVE"
)
