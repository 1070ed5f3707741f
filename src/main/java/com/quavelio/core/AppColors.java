/*
 * Holds the app's fixed dark palette as color values built once by ColorKt.Color when the class
 * loads. Each getter returns its field unchanged, and isDark reports a dark theme to every caller.
 */
package com.quavelio.core;

import unnamed.ColorKt;
import unnamed.Composer;

/**
 * نظام الألوان الأساسي مدعوم بـ Semantic Colors والألوان الذهبية.
 */
public final class AppColors {

    public static final int $stable = 0;

    public static final AppColors INSTANCE = new AppColors();

    // ── خلفيات ─────────────────────────────────────────────────────────
    private static final long Background = ColorKt.Color(4278782220L);
    private static final long DarkBackground = ColorKt.Color(4279242774L);
    private static final long SurfaceDark = ColorKt.Color(4279571743L);
    private static final long SurfaceElevated = ColorKt.Color(4280163882L);
    /**
     * Built from the same number as SurfaceDark, so the two look alike, but editing one does not
     * change the other.
     */
    private static final long SurfaceCard = ColorKt.Color(4279571743L);
    /**
     * Passed as an int literal, which Java widens to long before the call, unlike the long
     * literals around it. BorderLight is passed the same way.
     */
    private static final long SurfaceGlass = ColorKt.Color(654311423);
    private static final long OverlayDark = ColorKt.Color(3641248012L);

    // ── العلامة التجارية (Brand Colors) ────────────────────────────────────
    private static final long GoldAccent = ColorKt.Color(4294688548L);
    /**
     * A separate gold from GoldAccent with its own number, and callers pick between the two by
     * getter.
     */
    private static final long PrimaryGold = ColorKt.Color(4294286859L);
    private static final long PlayRed = ColorKt.Color(4294197086L);
    /**
     * Shares its number with PlayRed, but the two are separate fields and can be changed
     * independently.
     */
    private static final long RubyAccent = ColorKt.Color(4294197086L);
    private static final long CyberViolet = ColorKt.Color(4287323382L);
    private static final long SapphireBlue = ColorKt.Color(4281908728L);
    private static final long EmeraldGreen = ColorKt.Color(4279286145L);

    // ── حدود ────────────────────────────────────────────────────────────
    private static final long BorderLight = ColorKt.Color(620756991);

    // ── نصوص ────────────────────────────────────────────────────────────
    private static final long TextPrimary = ColorKt.Color(4294507260L);
    private static final long TextSecondary = ColorKt.Color(4287931320L);
    private static final long TextMuted = ColorKt.Color(4284773515L);
    private static final long TextTertiary = ColorKt.Color(4282865001L);

    /**
     * Private, so INSTANCE is the only object; since every field is static, the instance carries
     * no state of its own.
     */
    private AppColors() {}

    /**
     * The getters are the only way to read the palette because every field is private, and they do
     * no lookup or theme switch.
     */
    public final long getBackground_0d7_KjU() {
        return Background;
    }

    public final long getBorderLight_0d7_KjU() {
        return BorderLight;
    }

    public final long getCyberViolet_0d7_KjU() {
        return CyberViolet;
    }

    public final long getDarkBackground_0d7_KjU() {
        return DarkBackground;
    }

    public final long getEmeraldGreen_0d7_KjU() {
        return EmeraldGreen;
    }

    public final long getGoldAccent_0d7_KjU() {
        return GoldAccent;
    }

    public final long getOverlayDark_0d7_KjU() {
        return OverlayDark;
    }

    public final long getPlayRed_0d7_KjU() {
        return PlayRed;
    }

    public final long getPrimaryGold_0d7_KjU() {
        return PrimaryGold;
    }

    public final long getRubyAccent_0d7_KjU() {
        return RubyAccent;
    }

    public final long getSapphireBlue_0d7_KjU() {
        return SapphireBlue;
    }

    public final long getSurfaceCard_0d7_KjU() {
        return SurfaceCard;
    }

    public final long getSurfaceDark_0d7_KjU() {
        return SurfaceDark;
    }

    public final long getSurfaceElevated_0d7_KjU() {
        return SurfaceElevated;
    }

    public final long getSurfaceGlass_0d7_KjU() {
        return SurfaceGlass;
    }

    public final long getTextMuted_0d7_KjU() {
        return TextMuted;
    }

    public final long getTextPrimary_0d7_KjU() {
        return TextPrimary;
    }

    public final long getTextSecondary_0d7_KjU() {
        return TextSecondary;
    }

    public final long getTextTertiary_0d7_KjU() {
        return TextTertiary;
    }

    // التطبيق يعمل دائماً بالثيم الداكن
    public boolean isDark(Composer $composer, int $changed) {
        // Neither the Composer nor the change flags are read, so recomposition never alters the
        // result.
        return true;
    }
}
