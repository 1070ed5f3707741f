/*
 * Draws one genre string as size-12 text in textPrimary. The content keeps no state of its own and
 * is rebuilt from the two captured values each time it runs.
 */
package com.quavelio.vod

import androidx.compose.foundation.layout.f
import androidx.compose.ui.d
import unnamed.cf0
import unnamed.h02
import unnamed.tw4
import unnamed.x45
import unnamed.xk1

internal class GenreTextContent(
    private val genre: String,
    private val textPrimary: Long
) : xk1<cf0, Int, x45> {
    override fun invoke(composer: cf0, changed: Int): x45 {
        // Nothing changed: skip this composition
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
            return x45.a
        }
        val fontSize = h02.e(12)
        val modifier = f.g(d.a.a, 10.0f, 4.0f)
        tw4.b(genre, modifier, textPrimary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056)
        return x45.a
    }
}
