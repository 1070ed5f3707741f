package com.quavelio.core;

import java.util.Locale;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * مطبّع نصوص عربي: توحيد الأشكال المتكافئة ثم المطابقة على النص المُطبَّع.
 */
public final class ArabicNormalizer {

    public static final int $stable = 8;

    public static final ArabicNormalizer INSTANCE = new ArabicNormalizer();

    private ArabicNormalizer() {}

    // أنماط إزالة التشكيل وتوحيد أشكال الألف.
    private static final Pattern diacriticsRegex = Pattern.compile("[\\u064B-\\u065F\\u0670]");
    private static final Pattern alefVariantsRegex = Pattern.compile("[\\u0623\\u0625\\u0622\\u0671]");

    /** تطبيع أساسي (lowercase + وحد الأشكال المتكافئة) بدون حذف البادئات. */
    public static String normalize(String text) {
        text.getClass();
        String withoutDiacritics = diacriticsRegex.matcher(text).replaceAll("");
        String unifiedAlef = alefVariantsRegex.matcher(withoutDiacritics).replaceAll("\u0627");
        String unifiedTehMarbuta = unifiedAlef.replace((char) 1577, (char) 1607);
        String unifiedYeh = unifiedTehMarbuta.replace((char) 1609, (char) 1610);
        String lowerCase = unifiedYeh.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return StringsKt.trim(lowerCase).toString();
    }

    /** هل النص المُطبَّع يحتوي الاستعلام المُطبَّع أيضاً؟ */
    public static boolean containsNormalized(String text, String query) {
        text.getClass();
        query.getClass();
        return StringsKt.contains(normalize(text), normalize(query), false);
    }
}
