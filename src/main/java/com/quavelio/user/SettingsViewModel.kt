/*
 * Exposes app settings as read-only StateFlows for the settings UI. The theme and font flows come
 * straight from shared managers, and their setters only pass the value on. The other five settings
 * live in the private app_settings SharedPreferences file and are read once when the view model is
 * built. Each of their setters updates its flow first, so collectors see the change at once, then
 * writes the same key with apply(), which saves in the background.
 */
package com.quavelio.user

import android.content.Context
import androidx.lifecycle.ViewModel
import com.quavelio.core.AppThemeManager
import com.quavelio.core.CoreContext
import com.quavelio.core.FontThemeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel : ViewModel() {
    private val prefs = CoreContext.get().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    val theme: kotlinx.coroutines.flow.StateFlow<String> = AppThemeManager.currentTheme

    private val _dynamicColors = MutableStateFlow(prefs.getBoolean("dynamic_colors", true))
    val dynamicColors: kotlinx.coroutines.flow.StateFlow<Boolean> = _dynamicColors.asStateFlow()

    /**
     * The elvis repeats the default because getString is typed nullable, so an unset key yields ar
     * either way.
     */
    private val _language = MutableStateFlow(prefs.getString("app_lang", "ar") ?: "ar")
    val language: kotlinx.coroutines.flow.StateFlow<String> = _language.asStateFlow()

    private val _imageQuality = MutableStateFlow(prefs.getString("image_quality", "w500") ?: "w500")
    val imageQuality: kotlinx.coroutines.flow.StateFlow<String> = _imageQuality.asStateFlow()

    private val _autoPlay = MutableStateFlow(prefs.getBoolean("auto_play", true))
    val autoPlay: kotlinx.coroutines.flow.StateFlow<Boolean> = _autoPlay.asStateFlow()

    private val _pushNotifications = MutableStateFlow(prefs.getBoolean("push_notifications", true))
    val pushNotifications: kotlinx.coroutines.flow.StateFlow<Boolean> = _pushNotifications.asStateFlow()

    // ✅ خط التطبيق
    val appFont: kotlinx.coroutines.flow.StateFlow<String> = FontThemeManager.currentFont

    /**
     * Nothing is written to prefs here; the theme flow above shows whatever the manager holds.
     */
    fun setTheme(value: String) {
        AppThemeManager.setThemeMode(value)
    }

    // ✅ تغيير الخط
    fun setAppFont(value: String) {
        FontThemeManager.setFontKey(value)
    }

    fun setDynamicColors(value: Boolean) {
        _dynamicColors.value = value
        prefs.edit().putBoolean("dynamic_colors", value).apply()
    }

    fun setLanguage(value: String) {
        _language.value = value
        prefs.edit().putString("app_lang", value).apply()
    }

    fun setImageQuality(value: String) {
        _imageQuality.value = value
        prefs.edit().putString("image_quality", value).apply()
    }

    fun setAutoPlay(value: Boolean) {
        _autoPlay.value = value
        prefs.edit().putBoolean("auto_play", value).apply()
    }

    fun setPushNotifications(value: Boolean) {
        _pushNotifications.value = value
        prefs.edit().putBoolean("push_notifications", value).apply()
    }
}
