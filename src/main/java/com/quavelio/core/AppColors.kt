/*
 * AppColors holds the app's fixed dark palette as Compose Color constants in one object. Each
 * constant's getter carries a JVM name set with @get:JvmName, so Java callers reach it under that
 * name. Some constants also have a lowerCamel property that returns the same value, which gives
 * Kotlin callers two spellings for one colour. isDark always returns true, so any branch on it
 * takes the dark path. The literals are ARGB hex: the top byte is alpha, and 0xFF means fully
 * opaque.
 */
package com.quavelio.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * نظام الألوان الأساسي مدعوم بـ Semantic Colors والألوان الذهبية.
 * Callers use two spellings (TextPrimary / textPrimary); Java callers use the getX_0d7_KjU names.
 */
object AppColors {
    // ── خلفيات ─────────────────────────────────────────────────────────
    @get:JvmName("getBackground_0d7_KjU") val Background = Color(0xFF09090C)
    @get:JvmName("getDarkBackground_0d7_KjU") val DarkBackground = Color(0xFF101016)
    @get:JvmName("getSurfaceDark_0d7_KjU") val SurfaceDark = Color(0xFF15151F)
    @get:JvmName("getSurfaceElevated_0d7_KjU") val SurfaceElevated = Color(0xFF1E1E2A)
    /**
     * SurfaceCard has the same value as SurfaceDark, so cards match the dark surface until one of
     * the two changes.
     */
    @get:JvmName("getSurfaceCard_0d7_KjU") val SurfaceCard = Color(0xFF15151F)
    /**
     * Alpha 0x26 is 38 of 255, about 15% white, so the colour under it shows through.
     */
    @get:JvmName("getSurfaceGlass_0d7_KjU") val SurfaceGlass = Color(0x26FFFFFF)
    /**
     * This is Background's RGB with alpha 0xD9 (217 of 255, about 85%), so overlays darken content
     * without hiding it fully.
     */
    @get:JvmName("getOverlayDark_0d7_KjU") val OverlayDark = Color(0xD909090C)
    // ── العلامة التجارية (Brand Colors) ────────────────────────────────────
    @get:JvmName("getGoldAccent_0d7_KjU") val GoldAccent = Color(0xFFFBBF24)
    @get:JvmName("getPrimaryGold_0d7_KjU") val PrimaryGold = Color(0xFFF59E0B)
    @get:JvmName("getPlayRed_0d7_KjU") val PlayRed = Color(0xFFF43F5E)
    /**
     * RubyAccent has the same value as PlayRed; the two are separate fields, so changing one does
     * not change the other.
     */
    @get:JvmName("getRubyAccent_0d7_KjU") val RubyAccent = Color(0xFFF43F5E)
    @get:JvmName("getCyberViolet_0d7_KjU") val CyberViolet = Color(0xFF8B5CF6)
    @get:JvmName("getSapphireBlue_0d7_KjU") val SapphireBlue = Color(0xFF38BDF8)
    @get:JvmName("getEmeraldGreen_0d7_KjU") val EmeraldGreen = Color(0xFF10B981)
    // ── حدود ────────────────────────────────────────────────────────────
    @get:JvmName("getBorderLight_0d7_KjU") val BorderLight = Color(0x24FFFFFF)
    // ── نصوص ────────────────────────────────────────────────────────────
    @get:JvmName("getTextPrimary_0d7_KjU") val TextPrimary = Color(0xFFF8FAFC)
    @get:JvmName("getTextSecondary_0d7_KjU") val TextSecondary = Color(0xFF94A3B8)
    @get:JvmName("getTextMuted_0d7_KjU") val TextMuted = Color(0xFF64748B)
    @get:JvmName("getTextTertiary_0d7_KjU") val TextTertiary = Color(0xFF475569)

    /**
     * Each alias reads its uppercase constant, so editing a constant changes both spellings. Only
     * some constants have aliases; there is no textMuted or textTertiary, for example.
     */
    val background get() = Background
    val darkBackground get() = DarkBackground
    val surfaceDark get() = SurfaceDark
    val surfaceElevated get() = SurfaceElevated
    val surfaceCard get() = SurfaceCard
    val surfaceGlass get() = SurfaceGlass
    val goldAccent get() = GoldAccent
    val primaryGold get() = PrimaryGold
    val playRed get() = PlayRed
    val borderLight get() = BorderLight
    val textPrimary get() = TextPrimary
    val textSecondary get() = TextSecondary

    // التطبيق يعمل دائماً بالثيم الداكن
    @Composable
    fun isDark(): Boolean = true
}
