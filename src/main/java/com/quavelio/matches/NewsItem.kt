/*
 * Holds one news list entry; every field defaults to an empty string.
 */
package com.quavelio.matches

data class NewsItem(
    val id: String = "", val slug: String = "", val url: String = "",
    val title: String = "", val image: String = "", val date: String = "", val brief: String = ""
)
