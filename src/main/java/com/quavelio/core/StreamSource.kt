package com.quavelio.core

// [النظام] نموذج بيانات مزود المحتوى
data class StreamSource(
    var id: String = "",
    var name: String = "",
    var type: String = "xtream",
    var baseUrl: String = "",
    var username: String = "",
    var password: String = "",
    var category: String = "movies"
)
