/*
 * Turns a language code saved in shared preferences into a Locale, a TMDB language tag, a layout
 * direction and localized section titles. getAppLanguage is the source every other method reads.
 * applyAppLocale writes the chosen locale into the default Locale, the context's resources and the
 * application resources, then returns a context built from the new configuration. The other
 * methods only read the code.
 */
package com.quavelio.core

import android.content.Context
import android.content.res.Configuration
import android.view.View
import com.quavelio.R
import java.util.Locale

/**
 * Utility for managing app locale and ensuring RTL layout persistence.
 */
object LocaleUtils {

    fun getAppLanguage(context: Context = CoreContext.get()): String {
        val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        // Returns "ar" when the key is absent, and the elvis also covers a null result, so callers
        // never see null.
        return prefs.getString("app_lang", "ar") ?: "ar"
    }

    fun getAppLocale(context: Context = CoreContext.get()): Locale {
        val code = getAppLanguage(context)
        // Only "ar" and "fr" are recognized; any other stored code, for example "de", falls
        // through to en-US.
        return when (code) {
            "ar" -> Locale("ar", "SA")
            "fr" -> Locale("fr", "FR")
            else -> Locale("en", "US")
        }
    }

    fun getTmdbLanguage(context: Context = CoreContext.get()): String {
        val code = getAppLanguage(context)
        // Uses the same three-way mapping as getAppLocale but returns a hyphenated language-region
        // tag, so "fr" gives "fr-FR".
        return when (code) {
            "ar" -> "ar-SA"
            "fr" -> "fr-FR"
            else -> "en-US"
        }
    }

    /**
     * Applies the app's locale and RTL direction to a base context's resources.
     */
    fun applyAppLocale(context: Context): Context {
        val locale = getAppLocale(context)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        // Copies the current configuration, so only locale and direction change and the original
        // object is left as it was.
        val newConfig = Configuration(config)
        newConfig.setLocale(locale)
        // Direction follows the locale, so an Arabic locale yields RTL and the other two yield
        // LTR.
        newConfig.setLayoutDirection(locale)

        // Update Resources object directly
        val res = context.resources
        res.updateConfiguration(newConfig, res.displayMetrics)
        
        // Ensure application context also knows about the new locale
        context.applicationContext?.let { appCtx ->
            if (context != appCtx) {
                appCtx.resources.updateConfiguration(newConfig, appCtx.resources.displayMetrics)
            }
        }

        // Callers must use the returned context for resources loaded through it to reflect the new
        // configuration.
        return context.createConfigurationContext(newConfig)
    }

    /**
     * Forces the layout direction on a View.
     */
    fun applyLayoutDirection(view: View, context: Context) {
        val lang = getAppLanguage(context)
        // Only Arabic gives RTL; every other code, French included, gives LTR.
        view.layoutDirection = if (lang == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Localizes dynamic section titles.
     * Known section keys are resolved from resources; otherwise the title text is matched.
     * Falls back to the original title when nothing matches.
     */
    fun localizeSectionTitle(title: String, key: String, context: Context): String {
        val lang = getAppLanguage(context)
        
        // For Arabic only the key is checked, and an unknown key returns the title unchanged with
        // no text matching.
        if (lang == "ar") {
            return when (key) {
                "TRENDING" -> context.getString(R.string.section_trending_today)
                "POPULAR_MOVIES" -> context.getString(R.string.section_popular_movies)
                "POPULAR_SERIES" -> context.getString(R.string.section_popular_series)
                "UPCOMING_MOVIES" -> context.getString(R.string.tab_upcoming)
                "TOP_RATED_MOVIES" -> context.getString(R.string.section_top_rated)
                else -> title // Fallback to the original title
            }
        } else {
            // Try to map known Arabic titles or keys to localized English/French
            val t = title.lowercase()
            // Branches are tested top to bottom and the first match wins, so "Top Rated Action"
            // resolves to the top-rated string, not the action one. Lowercasing lets the English
            // substrings match any casing. Because && binds tighter than ||, each popular branch
            // matches on the key, on both Arabic words together, or on the English phrase.
            return when {
                key == "TRENDING" || t.contains("رائج") || t.contains("trending") -> context.getString(R.string.section_trending_today)
                key == "POPULAR_MOVIES" || t.contains("أفلام") && t.contains("شائع") || t.contains("popular movies") -> context.getString(R.string.section_popular_movies)
                key == "POPULAR_SERIES" || t.contains("مسلسلات") && t.contains("شائع") || t.contains("popular series") -> context.getString(R.string.section_popular_series)
                key == "TOP_RATED_MOVIES" || t.contains("الأعلى") || t.contains("top rated") -> context.getString(R.string.section_top_rated)
                key == "UPCOMING_MOVIES" || t.contains("قريباً") || t.contains("upcoming") -> context.getString(R.string.tab_upcoming)
                t.contains("أحدث") || t.contains("latest") -> context.getString(R.string.section_latest_releases)
                
                // Theme-based common names
                t.contains("عائل") || t.contains("family") -> if (lang == "fr") "Films de famille \ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67" else "Family Movies \ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67"
                // Theme titles are fixed text rather than resources: French gets the French text,
                // and any other non-Arabic language gets the English text.
                t.contains("أكشن") || t.contains("action") -> if (lang == "fr") "Films d'action 💥" else "Action Movies 💥"
                t.contains("كوميد") || t.contains("comedy") -> if (lang == "fr") "Comédies 🎭" else "Comedy Movies 🎭"
                t.contains("رعب") || t.contains("horror") -> if (lang == "fr") "Films d'horreur 👻" else "Horror Movies 👻"
                t.contains("وثائق") || t.contains("documentary") -> if (lang == "fr") "Documentaires 🌍" else "Documentaries 🌍"
                t.contains("أنمي") || t.contains("anime") || t.contains("animation") -> if (lang == "fr") "Animation & Anime 🎨" else "Animation & Anime 🎨"
                t.contains("خيال") || t.contains("sci-fi") -> if (lang == "fr") "Science-Fiction 🚀" else "Sci-Fi & Fantasy 🚀"
                t.contains("دراما") || t.contains("drama") -> if (lang == "fr") "Drames 🎭" else "Drama Movies 🎭"
                
                else -> title // Fallback to the original title
            }
        }
    }
}
