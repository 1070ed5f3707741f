/*
 * Keeps the app-wide font choice as a string key, saved in private SharedPreferences and mirrored
 * in a StateFlow so that observers see a change at once. When the object is first accessed, the
 * flow is seeded from the stored key, with Cairo as the default. CoreContext must therefore
 * already be able to supply a Context by then. setFontKey pushes the new key to the flow and then
 * writes it to preferences. getFontFamily and getFontDisplayName resolve any key, ignoring case,
 * to a Compose FontFamily or a label, and treat unrecognised keys as Cairo.
 */
package com.quavelio.core

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.quavelio.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.compose.ui.text.font.FontWeight

/**
 * مدير خطوط التطبيق — يدعم خطوط متعددة مع حفظ التفضيل محلياً.
 * يوفر State قابل للملاحظة لإعادة تشكيل واجهة المستخدم فوراً عند تغيير الخط.
 */
object FontThemeManager {

    private const val PREFS_NAME = "app_settings"
    private const val KEY_APP_FONT = "app_selected_font"

    // قائمة الخطوط المتاحة
    const val FONT_CAIRO = "cairo"
    const val FONT_ALEXANDRIA = "alexandria"
    const val FONT_ALMARAI = "almarai"
    const val FONT_TAJAWAL = "tajawal"
    const val FONT_SYSTEM = "system" // خط النظام الافتراضي كخيار بديل

    /**
     * Computed on every access, so each read or write calls getSharedPreferences through
     * CoreContext again instead of holding a stored instance.
     */
    private val prefs: SharedPreferences
        get() = CoreContext.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Medium reuses the regular file, while SemiBold and Black reuse the bold file, so those
     * weights render with one of the two shipped faces.
     */
    val AlexandriaFontFamily = FontFamily(
        listOf(
            Font(R.font.alexandria_regular, FontWeight.Normal),
            Font(R.font.alexandria_regular, FontWeight.Medium),
            Font(R.font.alexandria_bold, FontWeight.SemiBold),
            Font(R.font.alexandria_bold, FontWeight.Bold),
            Font(R.font.alexandria_bold, FontWeight.Black)
        )
    )

    val CairoFontFamily = FontFamily(
        listOf(
            Font(R.font.cairo_regular, FontWeight.Normal),
            Font(R.font.cairo_regular, FontWeight.Medium),
            Font(R.font.cairo_bold, FontWeight.SemiBold),
            Font(R.font.cairo_bold, FontWeight.Bold),
            Font(R.font.cairo_bold, FontWeight.Black)
        )
    )

    /**
     * Unlike the other families, this one declares only Light, Normal, Bold and ExtraBold.
     */
    val AlmaraiFontFamily = FontFamily(
        listOf(
            Font(R.font.almarai_regular, FontWeight.Light),
            Font(R.font.almarai_regular, FontWeight.Normal),
            Font(R.font.almarai_bold, FontWeight.Bold),
            Font(R.font.almarai_bold, FontWeight.ExtraBold)
        )
    )

    val TajawalFontFamily = FontFamily(
        listOf(
            Font(R.font.tajawal_regular, FontWeight.Light),
            Font(R.font.tajawal_regular, FontWeight.Normal),
            Font(R.font.tajawal_regular, FontWeight.Medium),
            Font(R.font.tajawal_bold, FontWeight.Bold),
            Font(R.font.tajawal_bold, FontWeight.Black)
        )
    )

    val systemFontFamily = FontFamily.Default

    // التحكم في تحديث الواجهات فوراً باستخدام StateFlow
    private val _currentFont = MutableStateFlow<String>(prefs.getString(KEY_APP_FONT, FONT_CAIRO) ?: FONT_CAIRO)
    /**
     * Read-only view for UI collectors; the value changes only through setFontKey.
     */
    val currentFont: StateFlow<String> = _currentFont.asStateFlow()

    /**
     * The key is lowercased before matching, so "ALMARAI" resolves to AlmaraiFontFamily, while an
     * unrecognised key such as "roboto" falls through to CairoFontFamily.
     */
    fun getFontFamily(fontKey: String = _currentFont.value): FontFamily = when (fontKey.lowercase()) {
        FONT_ALEXANDRIA -> AlexandriaFontFamily
        FONT_TAJAWAL -> TajawalFontFamily
        FONT_ALMARAI -> AlmaraiFontFamily
        FONT_SYSTEM -> systemFontFamily
        else -> CairoFontFamily
    }

    /**
     * Matches keys the same way as getFontFamily; these labels are shorter than the descriptive
     * ones paired in availableFonts.
     */
    fun getFontDisplayName(fontKey: String = _currentFont.value): String = when (fontKey.lowercase()) {
        FONT_ALEXANDRIA -> "Alexandria (الإسكندرية)"
        FONT_TAJAWAL -> "Tajawal (تجوال)"
        FONT_ALMARAI -> "Almarai (المراعي)"
        FONT_SYSTEM -> "خط النظام الافتراضي"
        else -> "Cairo (كايرو)"
    }

    fun getFontKey(): String = _currentFont.value

    /**
     * The key is stored exactly as given, without lowercasing; readers still resolve it because
     * both lookups lowercase it. apply() queues the disk write asynchronously and reports no
     * failure.
     */
    fun setFontKey(fontKey: String) {
        _currentFont.value = fontKey
        prefs.edit().putString(KEY_APP_FONT, fontKey).apply()
    }

    /**
     * قائمة الخطوط المدعومة وأسماؤها المعروضة
     */
    val availableFonts = listOf(
        Pair(FONT_CAIRO, "Cairo (كايرو - سينمائي عريض)"),
        Pair(FONT_ALEXANDRIA, "Alexandria (الإسكندرية - هندسي ملكي فاخر)"),
        Pair(FONT_ALMARAI, "Almarai (المراعي - ناعم ومريح للعين)"),
        Pair(FONT_TAJAWAL, "Tajawal (تجوال - متوازن وعصري)"),
        Pair(FONT_SYSTEM, "خط النظام الافتراضي")
    )
}
