/*
 * Stores a device's identity, OS version, first and last seen times and online flag; PropertyName
 * pins the key isOnline, not online.
 */
package com.quavelio.core

import com.google.firebase.database.PropertyName

data class FUser(
    var deviceId:    String = "",
    var deviceModel: String = "",
    var osVersion:   String = "",
    var firstSeen:   Long   = 0L,
    var lastSeen:    Long   = 0L,

    @field:PropertyName("isOnline")
    @get:PropertyName("isOnline")
    @set:PropertyName("isOnline")
    var isOnline:    Boolean = false
)
