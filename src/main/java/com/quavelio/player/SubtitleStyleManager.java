/*
 * Stores the user's subtitle appearance choices in shared preferences and turns them into a Media3
 * caption style, text size and vertical offset for a SubtitleView. Setters write raw values
 * without checks, and getters supply defaults. The numeric settings are 0 to 100 slider values
 * that the mapping methods clamp and convert to size, opacity and lift, with larger ranges on TV.
 * applyToSubtitleView reads every setting at call time, so changes take effect the next time it
 * runs. The preferred subtitle language lives in a separate preferences file from the style keys.
 */
package com.quavelio.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.quavelio.R;
import com.quavelio.core.DeviceUtils;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleStyleManager {
    /**
     * Single shared instance. Every method is static, so the instance carries no state of its own.
     */
    public static final SubtitleStyleManager INSTANCE = new SubtitleStyleManager();
    private static final String PREFS_NAME = "subtitle_style_prefs";
    public static final int $stable = 0;
    private static final String KEY_COLOR = "sub_color";
    public static final String COLOR_WHITE = "white";
    public static final String COLOR_YELLOW = "yellow";
    public static final String COLOR_CYAN = "cyan";
    public static final String COLOR_GREEN = "green";
    /**
     * The three progress keys hold 0 to 100 slider values that default to 50.
     */
    private static final String KEY_SIZE_PROGRESS = "sub_size_progress_v2";
    private static final String KEY_POS_PROGRESS = "sub_pos_progress_v2";
    private static final String KEY_BG_PROGRESS = "sub_bg_progress_v2";
    private static final String KEY_FONT_FAMILY = "sub_font_family";
    public static final String FONT_CAIRO = "cairo";
    public static final String FONT_ALEXANDRIA = "alexandria";
    public static final String FONT_SYSTEM = "system";
    private static final String KEY_EDGE_TYPE = "sub_edge_type";
    public static final String EDGE_AUTO = "auto";
    public static final String EDGE_NONE = "none";
    public static final String EDGE_OUTLINE = "outline";
    public static final String EDGE_DROP_SHADOW = "shadow";

    private SubtitleStyleManager() {
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getTextColorKey(Context context) {
        String colorKey = getPrefs(context).getString(KEY_COLOR, COLOR_WHITE);
        // Falls back to white if the stored value is null.
        return colorKey != null ? colorKey : COLOR_WHITE;
    }

    public static void setTextColorKey(Context context, String colorKey) {
        getPrefs(context).edit().putString(KEY_COLOR, colorKey).apply();
    }

    public static int getTextColorInt(Context context) {
        String colorKey = getTextColorKey(context);
        // White is used for "white" and for any unrecognised key.
        int color = Color.WHITE;
        if (!Intrinsics.areEqual(colorKey, COLOR_WHITE)) {
            if (Intrinsics.areEqual(colorKey, COLOR_YELLOW)) {
                color = Color.parseColor("#FFE600");
            } else if (Intrinsics.areEqual(colorKey, COLOR_CYAN)) {
                color = Color.parseColor("#00E5FF");
            } else if (Intrinsics.areEqual(colorKey, COLOR_GREEN)) {
                color = Color.parseColor("#00E676");
            }
        }
        return color;
    }

    public static int getSizeProgress(Context context) {
        return getPrefs(context).getInt(KEY_SIZE_PROGRESS, 50);
    }

    /**
     * Stored as given. The mapping methods below clamp to 0..100 before use, but the raw progress
     * getters return the stored value unchanged.
     */
    public static void setSizeProgress(Context context, int progress) {
        getPrefs(context).edit().putInt(KEY_SIZE_PROGRESS, progress).apply();
    }

    public static int getPosProgress(Context context) {
        return getPrefs(context).getInt(KEY_POS_PROGRESS, 50);
    }

    public static void setPosProgress(Context context, int progress) {
        getPrefs(context).edit().putInt(KEY_POS_PROGRESS, progress).apply();
    }

    public static int getBgProgress(Context context) {
        return getPrefs(context).getInt(KEY_BG_PROGRESS, 50);
    }

    public static void setBgProgress(Context context, int progress) {
        getPrefs(context).edit().putInt(KEY_BG_PROGRESS, progress).apply();
    }

    public static String getFontFamily(Context context) {
        String fontKey = getPrefs(context).getString(KEY_FONT_FAMILY, FONT_CAIRO);
        return fontKey != null ? fontKey : FONT_CAIRO;
    }

    public static void setFontFamily(Context context, String fontKey) {
        getPrefs(context).edit().putString(KEY_FONT_FAMILY, fontKey).apply();
    }

    public static String getEdgeType(Context context) {
        String edgeType = getPrefs(context).getString(KEY_EDGE_TYPE, EDGE_AUTO);
        return edgeType != null ? edgeType : EDGE_AUTO;
    }

    public static void setEdgeType(Context context, String edgeType) {
        getPrefs(context).edit().putString(KEY_EDGE_TYPE, edgeType).apply();
    }

    /**
     * Maps the size slider linearly onto a fraction of the view height: 0.038 to 0.088 on phones
     * and 0.05 to 0.11 on TV. At the default 50 this gives 0.038 + 0.5 × 0.05 = 0.063 on a phone
     * and 0.05 + 0.5 × 0.06 = 0.08 on TV.
     */
    public static float getTextSizeFraction(Context context) {
        int progress = getSizeProgress(context);
        int clampedProgress = Integer.max(0, Integer.min(progress, 100));
        float normalized = clampedProgress / 100.0f;
        return DeviceUtils.INSTANCE.isTV(context) ? 0.05f + (normalized * 0.06f) : 0.038f + (normalized * 0.05f);
    }

    /**
     * Uses the background slider as the alpha of pure black, where 0 is fully transparent and 100
     * is opaque. The default 50 gives (int)(0.5 × 255) = 127.
     */
    public static int getBackgroundColorInt(Context context) {
        int progress = getBgProgress(context);
        int clampedProgress = Integer.max(0, Integer.min(progress, 100));
        float normalized = clampedProgress / 100.0f;
        return Color.argb(Integer.max(0, Integer.min((int) (normalized * 255.0f), 255)), 0, 0, 0);
    }

    public static CaptionStyleCompat createCaptionStyle(Context context) {
        int foregroundColor = getTextColorInt(context);
        int backgroundColor = getBackgroundColorInt(context);
        // The background slider also drives the automatic edge choice, which ties edge style to
        // background opacity.
        int progress = getBgProgress(context);
        int clampedEdgeProgress = Integer.max(0, Integer.min(progress, 100));
        String edgeTypeKey = getEdgeType(context);
        int edgeType;
        // The auto key and any unknown stored key fall to the default branch. With the default
        // background of 50, auto picks a drop shadow; at 20 it picks an outline.
        switch (edgeTypeKey) {
            case EDGE_OUTLINE:
                edgeType = CaptionStyleCompat.EDGE_TYPE_OUTLINE;
                break;
            case EDGE_DROP_SHADOW:
                edgeType = CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW;
                break;
            case EDGE_NONE:
                edgeType = CaptionStyleCompat.EDGE_TYPE_NONE;
                break;
            default:
                // Automatic: a light background gets an outline, a darker one a drop shadow
                edgeType = clampedEdgeProgress < 35 ? CaptionStyleCompat.EDGE_TYPE_OUTLINE : CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW;
        }
        String fontKey = getFontFamily(context);
        Typeface typeface;
        // The system key uses the bold default, alexandria loads its bundled font, and any other
        // key, cairo or unknown, loads the Cairo font. A null result or any exception falls back
        // to the bold default, so a missing font does not stop style creation.
        if (Intrinsics.areEqual(fontKey, FONT_SYSTEM)) {
            typeface = Typeface.DEFAULT_BOLD;
        } else if (Intrinsics.areEqual(fontKey, FONT_ALEXANDRIA)) {
            try {
                typeface = ResourcesCompat.getFont(context, R.font.alexandria_font_family);
                if (typeface == null) {
                    typeface = Typeface.DEFAULT_BOLD;
                }
            } catch (Exception e) {
                typeface = Typeface.DEFAULT_BOLD;
            }
        } else {
            try {
                typeface = ResourcesCompat.getFont(context, R.font.cairo_font_family);
                if (typeface == null) {
                    typeface = Typeface.DEFAULT_BOLD;
                }
            } catch (Exception e) {
                typeface = Typeface.DEFAULT_BOLD;
            }
        }
        // The window colour is transparent and the edge colour is black, so the outline or shadow
        // stays dark whatever text colour is chosen.
        return new CaptionStyleCompat(foregroundColor, backgroundColor, Color.TRANSPARENT, edgeType, Color.BLACK, typeface);
    }

    public static void applyToSubtitleView(Context context, SubtitleView subtitleView) {
        if (subtitleView == null) {
            return;
        }
        // Embedded styles and font sizes from the subtitle track are switched off, so the stream
        // cannot override the user's colour, font and size choices.
        subtitleView.setApplyEmbeddedStyles(false);
        subtitleView.setApplyEmbeddedFontSizes(false);
        subtitleView.setFractionalTextSize(INSTANCE.getTextSizeFraction(context));
        subtitleView.setStyle(INSTANCE.createCaptionStyle(context));
        // The position slider lifts subtitles by up to 130 dp on phones or 180 dp on TV, and the
        // negative translation moves the view up. For example, a phone at density 2 with position
        // 50 gives 2 × 130 = 260 px, times 0.5, for a shift of -130 px. Position 0 leaves the view
        // in place.
        float density = context.getResources().getDisplayMetrics().density;
        float maxLiftDp = DeviceUtils.INSTANCE.isTV(context) ? 180.0f : 130.0f;
        float liftPx = density * maxLiftDp;
        int posProgress = getPosProgress(context);
        int clampedPos = Integer.max(0, Integer.min(posProgress, 100));
        subtitleView.setTranslationY(-((clampedPos / 100.0f) * liftPx));
    }

    /**
     * Reads from the separate player preferences file and defaults to "ar" when nothing, or null,
     * is stored.
     */
    public static String getDefaultLanguage(Context context) {
        String lang = context.getSharedPreferences("player_prefs", Context.MODE_PRIVATE).getString("subtitle_pref_lang", "ar");
        return lang != null ? lang : "ar";
    }

    public static void setDefaultLanguage(Context context, String lang) {
        context.getSharedPreferences("player_prefs", Context.MODE_PRIVATE).edit().putString("subtitle_pref_lang", lang).apply();
    }

    /**
     * All style keys are rewritten in one editor and applied together, then the language is reset
     * through its own file. Both writes reach memory at once but reach disk asynchronously.
     */
    public static void resetToDefaults(Context context) {
        getPrefs(context).edit().putString(KEY_COLOR, COLOR_WHITE).putInt(KEY_SIZE_PROGRESS, 50).putInt(KEY_POS_PROGRESS, 50).putInt(KEY_BG_PROGRESS, 50).putString(KEY_FONT_FAMILY, FONT_CAIRO).putString(KEY_EDGE_TYPE, EDGE_AUTO).apply();
        setDefaultLanguage(context, "ar");
    }
}
