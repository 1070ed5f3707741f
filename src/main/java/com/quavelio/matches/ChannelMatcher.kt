/*
 * Decides whether two TV channel names refer to the same channel, and picks the best-scoring entry
 * from a list. clean folds a name into a comparable form and derives a brand, first number,
 * variant flags and a compact key. matchScore compares two such results. findBestMatch runs both
 * over every candidate.
 */
package com.quavelio.matches

import com.quavelio.core.FChannel

import java.util.regex.Pattern

object ChannelMatcher {

    /**
     * Result of clean: raw is the input as given, while every other field comes from the folded,
     * lowercased text.
     */
    data class CleanedChannel(
        val raw: String,
        val brand: String,
        val number: String,
        val isExtra: Boolean,
        val isPremium: Boolean,
        val isNews: Boolean,
        val normalized: String,
    )

    fun clean(s: String): CleanedChannel {
        /**
         * A blank name gives an empty key, which matchScore always scores as 0.
         */
        if (s.isBlank()) return CleanedChannel("", "", "", false, false, false, "")
        var str = s.lowercase()

        // Remove prefix/suffix tags like |EN| or [AR] or (Live)
        str = Pattern.compile("\\|[^|]*\\||\\[[^]]*\\]|\\([^)]*\\)").matcher(str).replaceAll(" ")

        // Remove standard diacritics
        str = Pattern.compile("[\\u064B-\\u065F\\u0670]").matcher(str).replaceAll("")

        // Arabic letter normalization
        str = str.replace('أ', 'ا')
            .replace('إ', 'ا')
            .replace('آ', 'ا')
            .replace('ة', 'ه')
            .replace('ى', 'ي')

        // Arabic numbers to English numbers normalization
        str = str.replace('٠', '0')
            .replace('١', '1')
            .replace('٢', '2')
            .replace('٣', '3')
            .replace('٤', '4')
            .replace('٥', '5')
            .replace('٦', '6')
            .replace('٧', '7')
            .replace('٨', '8')
            .replace('٩', '9')

        // Remove generic/irrelevant tags
        val genericPattern = Pattern.compile("\\b(4k|uhd|fhd|hd|sd|hevc|h265|h\\.265|1080p|720p|50fps|60fps|vip|low|backup|قناه|بث)\\b")
        /**
         * Word boundaries keep letters inside longer words, so "hdtv" is kept while the "hd" in
         * "bein sports 2 hd" is removed before spaces are collapsed.
         */
        str = genericPattern.matcher(str).replaceAll(" ")

        // Remove extra spaces
        str = Pattern.compile("\\s+").matcher(str).replaceAll(" ")
        str = str.trim()

        // Identify flags
        val isExtra = str.contains("extra") || str.contains("اكسترا") || str.contains("إكسترا")
        val isPremium = str.contains("premium") || str.contains("بريميوم")
        val isNews = str.contains("news") || str.contains("اخباريه") || str.contains("إخبارية")

        // Identify brand
        val brand = when {
            // Branches are tried in order and the first hit wins, so a name mentioning two brands
            // takes the earlier one; "kass" also matches any name containing those letters.
            str.contains("bein") || str.contains("بي ان") || str.contains("بين") -> "bein"
            str.contains("ssc") || str.contains("اس اس سي") -> "ssc"
            str.contains("الكاس") || str.contains("alkass") || str.contains("kass") -> "alkass"
            str.contains("ابوظبي") || str.contains("ad sport") || str.contains("ad_sport") -> "adsport"
            str.contains("دبي الرياضيه") || str.contains("dubai sport") -> "dubaisport"
            str.contains("اون تايم") || str.contains("ontime") -> "ontime"
            str.contains("الرياضيه المغربيه") || str.contains("arryadia") -> "arryadia"
            str.contains("العراقيه الرياضيه") || str.contains("iraqiya") -> "iraqiasport"
            else -> ""
        }

        // Extract primary number
        val numPattern = Pattern.compile("\\b(\\d+)\\b")
        val matcher = numPattern.matcher(str)
        /**
         * Only the first standalone digit run is kept: "bein sports 2 max 3" gives "2"; a name
         * without one gives an empty number.
         */
        val number = if (matcher.find()) matcher.group(1) ?: "" else ""

        // Normalized string (stripped of spaces and symbols)
        val normalized = Pattern.compile("[^a-z0-9\\u0600-\\u06FF]").matcher(str).replaceAll("")

        /**
         * Example: "beIN Sports 2 HD |AR|" yields brand "bein", number "2", no flags and
         * normalized "beinsports2".
         */
        return CleanedChannel(s, brand, number, isExtra, isPremium, isNews, normalized)
    }

    /**
     * Checks run from strongest to weakest and return at the first that applies, so every result
     * is 100, 95, 90, 85, 80, 70 or 0.
     */
    fun matchScore(s: CleanedChannel, t: CleanedChannel): Int {
        if (s.normalized.isBlank() || t.normalized.isBlank()) return 0

        // 1. Exact match
        if (s.normalized == t.normalized) return 100

        // 2. Brand & number match
        if (s.brand.isNotBlank() && s.brand == t.brand) {
            // Same non-blank number
            if (s.number.isNotBlank() && s.number == t.number) {
                // Variants must match too (extra, premium)
                if (s.isExtra == t.isExtra && s.isPremium == t.isPremium) {
                    return 95
                }
                // Example: "bein 1 extra" against "bein 1" scores 85, since only isExtra differs.
                return 85 // Same brand and number, different variant
            }
            // No numbers, just name and brand match
            if (s.number.isBlank() && t.number.isBlank()) {
                // With a number on only one side, this block is skipped and the substring test
                // decides.
                if (s.isNews == t.isNews) {
                    return 90
                }
                return 80
            }
        }

        // 3. Simple similarity fallback
        if (s.normalized.contains(t.normalized) || t.normalized.contains(s.normalized)) {
            // Containment alone would find "sports1" inside "sports12", so differing numbers 1 and
            // 12 force 0 here.
            if (s.number.isNotBlank() && t.number.isNotBlank() && s.number != t.number) {
                return 0 // Number conflict (e.g. bein 1 vs bein 2)
            }
            return 70
        }

        return 0
    }

    /**
     * Ties keep the earlier channel, because only a strictly higher score replaces the best;
     * scanning stops at the first 100.
     */
    fun findBestMatch(sourceName: String, channels: List<FChannel>): FChannel? {
        // Returns null for a blank name or that exact literal, without scanning channels.
        if (sourceName.isBlank() || sourceName == "غير متوفر") return null

        var bestMatch: FChannel? = null
        var bestScore = 0

        val cleanedSource = clean(sourceName)

        for (channel in channels) {
            val cleanedTarget = clean(channel.name)
            val score = matchScore(cleanedSource, cleanedTarget)
            if (score > bestScore) {
                bestScore = score
                bestMatch = channel
                if (score == 100) break // Exact match found, stop
            }
        }

        // Only a brand, number or substring relation, scoring 70 or more, yields a channel.
        return if (bestScore >= 70) bestMatch else null
    }
}
