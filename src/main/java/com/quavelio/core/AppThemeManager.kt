package com.quavelio.core

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * مدير الثيم المركزي للتطبيق
 * يحتوي على ثيم سينمائي وحيد (Dark)
 */
object AppThemeManager {
    
    // قائمة الثيمات
    const val THEME_SYSTEM = "Dark"
    /**
     * All three constants equal "Dark", so any comparison between them is true.
     */
    const val THEME_LIGHT = "Dark" // forced to Dark
    const val THEME_DARK = "Dark"
    
    private const val PREFS_NAME = "app_settings"
    /**
     * The only value ever written under this key is "Dark".
     */
    private const val KEY_THEME = "app_theme"
    
    /**
     * قائمة الثيمات المتاحة
     */
    val availableThemes: List<Triple<String, String, String>> = listOf(
        Triple(THEME_DARK, "الوضع السينمائي (داكن) 🎬", "Dark")
    )
    
    // StateFlow لمراقبة الثيم الحالي
    private val _currentTheme = MutableStateFlow(THEME_DARK)
    /**
     * Read-only view. Only init and setThemeMode write the state, and both write THEME_DARK.
     */
    val currentTheme: StateFlow<String> = _currentTheme.asStateFlow()
    
    // الحصول على SharedPreferences
    private val prefs: SharedPreferences by lazy {
        // The first access calls CoreContext.get(), so CoreContext must be ready before init or
        // setThemeMode runs.
        CoreContext.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
    
    /**
     * الحصول على الثيم المحفوظ (دائمًا DARK)
     */
    fun getSavedTheme(): String = THEME_DARK
    
    /**
     * تطبيق الوضع الليلي لـ AppCompat
     */
    fun applyAppCompatNightMode(savedTheme: String = THEME_DARK) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }
    
    /**
     * تهيئة الثيم عند بدء التطبيق
     */
    fun init(context: Context) {
        _currentTheme.value = THEME_DARK
        // apply() writes in the background, so the stored value may land after the in-memory state
        // changes.
        prefs.edit().putString(KEY_THEME, THEME_DARK).apply()
        applyAppCompatNightMode()
    }
    
    /**
     * تغيير الثيم (يُحفظ دائمًا DARK)
     */
    fun setThemeMode(mode: String, context: Context? = null) {
        // Same three steps as init, in the same order.
        _currentTheme.value = THEME_DARK
        prefs.edit().putString(KEY_THEME, THEME_DARK).apply()
        applyAppCompatNightMode()
    }
    
    /**
     * تحويل مود العرض إلى اسم عربي
     */
    fun getThemeDisplayName(mode: String = THEME_DARK): String {
        return "الوضع السينمائي (داكن) 🎬"
    }
    
    /**
     * هل الثيم استخدم اللون الداكن (سينمائي)
     */
    @Composable
    fun isDarkTheme(): Boolean {
        // Returns true without reading currentTheme.
        return true
    }
}
