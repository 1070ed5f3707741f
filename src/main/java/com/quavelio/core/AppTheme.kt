/*
 * Builds the app's Compose theme: a fixed dark color scheme, typography rebuilt from the font
 * chosen in FontThemeManager, light system bar icons, and a layout direction taken from the app
 * language. QuaveLioTheme collects FontThemeManager.currentFont as state and maps it to a
 * FontFamily. It passes that family to createAppTypography and hands the result to MaterialTheme,
 * and also to LocalTextStyle so unstyled Text follows the font. AppTypography builds a new
 * Typography from FontThemeManager.getFontFamily() on every read, outside composition and without
 * the observed font state.
 */
package com.quavelio.core

import android.app.Activity
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat

/**
 * Both references are read once, when this file's top-level properties are initialized, and are
 * not tied to the font selection flow.
 */
val CairoFontFamily: FontFamily = FontThemeManager.CairoFontFamily
val AlexandriaFontFamily: FontFamily = FontThemeManager.AlexandriaFontFamily

// Cinema color scheme (dark only)
private val DarkColors = darkColorScheme(
    primary = Color(0xFFF43F5E),
    onPrimary = Color.White,
    primaryContainer = Color(0xFF9F1239),
    onPrimaryContainer = Color.White,
    secondary = Color(0xFFFBBF24),
    onSecondary = Color.Black,
    background = Color(0xFF09090C),
    onBackground = Color(0xFFF8FAFC),
    surface = Color(0xFF15151F),
    onSurface = Color(0xFFF8FAFC),
    surfaceVariant = Color(0xFF1E1E2A),
    onSurfaceVariant = Color(0xFF94A3B8)
)

@Composable
fun QuaveLioTheme(
    content: @Composable () -> Unit
) {
    // Observe Font Change
    val currentFont by FontThemeManager.currentFont.collectAsState()
    
    // Re-create typography when font changes
    val fontFamily = remember(currentFont) { FontThemeManager.getFontFamily(currentFont) }
    // Keyed on fontFamily, which is itself keyed on currentFont, so all twelve styles are rebuilt
    // only when the selected font changes.
    val typography = remember(fontFamily) { createAppTypography(fontFamily) }
    val context = LocalContext.current
    // Right-to-left applies only when the language code is exactly "ar". The value is cached per
    // context, so a language change takes effect only once a new context is provided.
    val isRtl = remember(context) { LocaleUtils.getAppLanguage(context) == "ar" }

    val view = LocalView.current
    // Skipped in edit mode, where no real Activity window exists.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition of this theme, so the bar appearance
        // is reapplied on each recomposition.
        SideEffect {
            // Light icons on the system bars
            val window = (view.context as? Activity)?.window
            // If the view's context is not an Activity, the cast yields null and the bars are left
            // untouched.
            if (window != null) {
                val insetsController = WindowCompat.getInsetsController(window, view)
                // False asks for light icons, which stay readable on the dark background.
                insetsController.isAppearanceLightStatusBars = false
                insetsController.isAppearanceLightNavigationBars = false
            }
        }
    }

    MaterialTheme(
        colorScheme = DarkColors,
        typography = typography
    ) {
        // Text without an explicit style gets bodyLarge, which is 14sp Normal on a 20sp line, in
        // the current family. The chosen direction covers all themed content.
        CompositionLocalProvider(
            LocalTextStyle provides typography.bodyLarge.copy(fontFamily = fontFamily),
            LocalLayoutDirection provides if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr,
            content = content
        )
    }
}

/**
 * Sizes run from 28sp displayLarge down to 9.5sp labelSmall. Line height is about 1.2 to 1.4 times
 * the size; bodyMedium, for example, is 12.5sp on 17sp. displayMedium, displaySmall and
 * headlineSmall are not passed, so they keep the Material defaults, including the default font
 * family.
 */
fun createAppTypography(fontFamily: FontFamily): Typography {
    return Typography(
        displayLarge = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Black,
            fontSize = 28.sp,
            lineHeight = 34.sp
        ),
        headlineLarge = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            lineHeight = 30.sp
        ),
        headlineMedium = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            lineHeight = 26.sp
        ),
        titleLarge = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold, 
            fontSize = 18.sp,
            lineHeight = 24.sp
        ),
        titleMedium = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize = 15.sp,
            lineHeight = 20.sp
        ),
        titleSmall = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 13.sp,
            lineHeight = 18.sp
        ),
        bodyLarge = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 20.sp
        ),
        bodyMedium = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 12.5.sp, 
            lineHeight = 17.sp
        ),
        bodySmall = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 11.sp,
            lineHeight = 15.sp
        ),
        labelLarge = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold, 
            fontSize = 12.sp,
            lineHeight = 16.sp
        ),
        labelMedium = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 10.5.sp, 
            lineHeight = 14.sp
        ),
        labelSmall = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 9.5.sp,
            lineHeight = 12.sp
        )
    )
}

// Backward compat helper
val AppTypography: Typography 
    get() = createAppTypography(FontThemeManager.getFontFamily())
