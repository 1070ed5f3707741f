package com.quavelio.core

import android.content.Context

/**
 * Called once from LiaApp.onCreate; the theme itself is kept by AppThemeManager, so there is
 * nothing to load here.
 */
object ThemePrefs {
    fun init(context: Context) {}
}
