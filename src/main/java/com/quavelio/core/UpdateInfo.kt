/*
 * Holds mutable update details (version, download URL, force flag, changelog), with defaults for
 * every field so it can be built without arguments.
 */
package com.quavelio.core

data class UpdateInfo(
    var versionCode: Int = 0,
    var versionName: String = "1.0",
    var updateUrl: String = "",
    var forceUpdate: Boolean = false,
    var changelog: String = ""
)
