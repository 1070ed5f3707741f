/*
 * Mutable record linking a remote server category, with its login, to a local category id.
 */
package com.quavelio.core

data class SyncLink(
    var id: String = "",
    var serverUrl: String = "",
    var username: String = "",
    var password: String = "",
    var xtreamCategoryId: String = "",
    var xtreamCategoryName: String = "",
    var localCategoryId: String = "",
    var type: String = "movies"
)
