/*
 * Checks that ArabicNormalizer trims, drops diacritics and folds letter variants, and that
 * containsNormalized matches across those forms.
 */
package com.quavelio.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ArabicNormalizerTest {
    @Test
    fun foldsTashkeelAlefTaMarbutaAndYa() {
        assertEquals("الاميره علي", ArabicNormalizer.normalize(" الأَمِيرَة علىٰ "))
        assertTrue(ArabicNormalizer.containsNormalized("مسلسل الأميرة", "اميره"))
    }
}
