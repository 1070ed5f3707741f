/*
 * Holds one news article's id, title, hero image, date and content.
 */
package com.quavelio.matches

data class NewsArticleDetail(
    val id: String = "", val title: String = "", val heroImage: String = "",
    val date: String = "", val content: String = ""
)
