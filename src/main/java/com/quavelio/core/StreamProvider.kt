/*
 * Configuration for one stream source and its login; defaults (XTREAM, MOVIES, enabled, lastSync
 * 0) permit no-arg construction.
 */
package com.quavelio.core

data class StreamProvider(
    var id:          String = "",
    var name:        String = "",
    var type:        String = "XTREAM",
    var baseUrl:     String = "",
    var username:    String = "",
    var password:    String = "",
    var contentType: String = "MOVIES",
    var isEnabled:   Boolean = true,
    var lastSync:    Long = 0L
)
