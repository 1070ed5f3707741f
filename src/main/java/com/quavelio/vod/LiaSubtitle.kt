/*
 * Describes one subtitle track as Gson reads it, plus a constructor for the player. isArabic
 * checks lang, then name or label; displayName builds on it, and bestSubtitleUrl tries url, then
 * proxy, then direct, skipping blanks.
 */
package com.quavelio.vod

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class LiaSubtitle(
    @SerializedName("lang") val lang: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("direct_url") val directUrl: String? = null,
    @SerializedName("proxy_url") val proxyUrl: String? = null
) {
    // The player's form: the label it shows is the name, and the original url the direct one.
    constructor(lang: String?, displayName: String?, url: String?, originalUrl: String?) :
        this(lang = lang, name = displayName, url = url, directUrl = originalUrl)

    val displayName: String
        get() {
            val rawName = name ?: label
            return when {
                // A named Arabic track still shows the fixed Arabic label instead of its own name.
                !rawName.isNullOrBlank() && isArabic -> "العربية"
                !rawName.isNullOrBlank() -> rawName
                isArabic -> "العربية"
                lang == null -> "لغة أخرى"
                // Without a name or label, lang "en" becomes "En"; an empty lang is returned as
                // is, which also keeps substring from failing.
                lang.isEmpty() -> lang
                else -> lang.substring(0, 1).uppercase(Locale.ROOT) + lang.substring(1)
            }
        }

    val isArabic: Boolean
        get() {
            val normalizedLang = lang?.trim()?.lowercase(Locale.ROOT).orEmpty()
            val normalizedName = (name ?: label)?.trim()?.lowercase(Locale.ROOT).orEmpty()
            // Only exact codes match, so lang "ara" is not Arabic unless the name matches.
            return normalizedLang == "arabic" ||
                normalizedLang == "ar" ||
                normalizedLang.contains("عرب") ||
                normalizedName.contains("عرب") ||
                normalizedName.contains("arabic")
        }

    val bestSubtitleUrl: String?
        get() = url?.takeIf { it.isNotBlank() }
            ?: proxyUrl?.takeIf { it.isNotBlank() }
            ?: directUrl?.takeIf { it.isNotBlank() }
}
