/*
 * Draws a season's name as bold size-14 text. Its colour depends on whether this season is the
 * selected one.
 */
package com.quavelio.vod

import androidx.compose.foundation.layout.f
import androidx.compose.ui.d
import unnamed.cf0
import unnamed.h02
import unnamed.oh1
import unnamed.tw4
import unnamed.x45
import unnamed.xk1
import unnamed.z50

internal class SeasonNameText(
    private val season: FSeason,
    private val isSelected: Boolean,
    private val textPrimary: Long
) : xk1<cf0, Int, x45> {
    override fun invoke(composer: cf0, changed: Int): x45 {
        // Nothing changed: skip this composition
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
            return x45.a
        }
        val name = season.name
        val fontSize = h02.e(14)
        val fontWeight = oh1.q
        // A selected season always uses the fixed z50.f colour, whatever the theme; other seasons
        // use textPrimary.
        val color = if (isSelected) z50.f else textPrimary
        tw4.b(name, f.g(d.a.a, 20.0f, 10.0f), color, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131024)
        return x45.a
    }
}
