/*
 * Holds the highlight video links for one match and picks a single URL to play, falling back
 * between the Arabic link, the foreign link and the extra links.
 */
package com.quavelio.matches

/**
 * Holds collected video/highlights URLs for a single match.
 */
data class MatchHighlightsData(
    val arabicUrl: String = "",
    val foreignUrl: String = "",
    val allLinks: List<String> = emptyList()
) {
    val hasVideo: Boolean get() = arabicUrl.isNotBlank() || foreignUrl.isNotBlank() || allLinks.isNotEmpty()
    
    /**
     * Returns the preferred language's URL, then the other language's URL, then the first extra
     * link, else an empty string; with preferArabic true and a blank Arabic link, a set foreign
     * link wins.
     */
    fun getPrimaryUrl(preferArabic: Boolean = true): String {
        return if (preferArabic) {
            arabicUrl.ifBlank { foreignUrl.ifBlank { allLinks.firstOrNull() ?: "" } }
        } else {
            foreignUrl.ifBlank { arabicUrl.ifBlank { allLinks.firstOrNull() ?: "" } }
        }
    }
}
