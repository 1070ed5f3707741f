package com.quavelio.live

import androidx.compose.foundation.layout.f
import androidx.compose.ui.d
import unnamed.cf0
import unnamed.h02
import unnamed.oh1
import unnamed.tw4
import unnamed.z50
import java.util.Locale

class RowIndexLabel(
    private val index: Int
) : (cf0, Int) -> Unit {

    override fun invoke(composer: cf0, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
            return
        }
        // The label is one-based and zero-padded to two digits: index 0 gives "01" and index 11
        // gives "12". Index 99 and above gives three or more digits.
        tw4.b(
            String.format(Locale.US, "%02d", index + 1),
            f.g(d.a.a, 6.0f, 2.0f),
            z50.f,
            h02.e(10),
            oh1.q,
            null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 200112, 0, 131024
        )
    }
}
