package com.quavelio.core;

import java.util.Locale;

import unnamed.RegexWrapper;
import unnamed.StringQueryKt;

/**
 * مطبّع نصوص عربي: توحيد الأشكال المتكافئة ثم المطابقة على النص المُطبَّع.
 */
public final class ArabicNormalizer {

    public static final int $stable = 8;

    public static final ArabicNormalizer INSTANCE = new ArabicNormalizer();

    private ArabicNormalizer() {}

    // أنماط إزالة التشكيل وتوحيد أشكال الألف.
    private static final RegexWrapper diacriticsRegex = new RegexWrapper("[\\u064B-\\u065F\\u0670]");
    private static final RegexWrapper alefVariantsRegex = new RegexWrapper("[\\u0623\\u0625\\u0622\\u0671]");

    /** تطبيع أساسي (lowercase + وحد الأشكال المتكافئة) بدون حذف البادئات. */
    public String normalize(String text) {
        text.getClass();
        String text1 = diacriticsRegex.nativePattern.matcher(text).replaceAll("");
        String text2 = alefVariantsRegex.nativePattern.matcher(text1).replaceAll("\u0627");
        String text3 = text2.replace((char) 1577, (char) 1607);
        String text4 = text3.replace((char) 1609, (char) 1610);
        String lowerCase = text4.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return StringQueryKt.trim(lowerCase).toString();
    }

    /** هل النص المُطبَّع يحتوي الاستعلام المُطبَّع أيضاً؟ */
    public boolean containsNormalized(String text, String query) {
        text.getClass();
        query.getClass();
        return StringQueryKt.contains((String) normalize(text), (String) normalize(query), false);
    }
}
