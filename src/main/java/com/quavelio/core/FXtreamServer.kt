/*
 * Holds one server's connection details as editable fields, blank by default.
 */
package com.quavelio.core

data class FXtreamServer(
    var id: String = "",
    var name: String = "",
    var url: String = "",
    var username: String = "",
    var password: String = ""
)
