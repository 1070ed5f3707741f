/*
 * Draws the inside of an episode card: a row holding a rounded play-icon box, then a column with
 * the title and a numbered label under it. Row, box and column each follow the same opening
 * sequence on the composer. Each then writes its policy, locals, key hash and modifier through the
 * af0.a setters. Each block is closed by one composer.H(), and the nesting depends on the order of
 * those calls.
 */
package com.quavelio.vod

import androidx.compose.foundation.a
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.g
import androidx.compose.ui.c
import androidx.compose.ui.d
import unnamed.af0
import unnamed.bn
import unnamed.cf0
import unnamed.g02
import unnamed.gu3
import unnamed.h02
import unnamed.hw
import unnamed.l6
import unnamed.mg3
import unnamed.mn4
import unnamed.n51
import unnamed.n80
import unnamed.ne
import unnamed.nz3
import unnamed.od
import unnamed.oh1
import unnamed.oy1
import unnamed.pd
import unnamed.ss2
import unnamed.sz3
import unnamed.tt1
import unnamed.tw4
import unnamed.vz3
import unnamed.x45
import unnamed.xk1
import unnamed.z50

internal class EpisodeRowContent(
    private val currentSurfaceDark: Long,
    private val isDark: Boolean,
    private val textPrimary: Long,
    private val episode: FEpisode,
    private val index: Int,
    private val textMuted: Long
) : xk1<cf0, Int, x45> {
    override fun invoke(composer: cf0, changed: Int): x45 {
        // Nothing changed: skip this composition
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
            return x45.a
        }
        val modifierCompanion = d.a.a
        val rowModifier = f.f(g.e(modifierCompanion, 1.0f), 16.0f)

        // Row node
        val rowPolicy = sz3.a(bn.a, l6.a.k, composer, 48)
        val rowKeyHash = composer.C()
        val rowLocals = composer.y()
        val rowMaterialized = c.c(composer, rowModifier)
        // Read once and reused for the box and column nodes as well as the row.
        val nodeFactory = af0.a.b_3
        if (composer.t() == null) {
            ne.h()
        }
        composer.r()
        if (composer.m()) {
            composer.l(nodeFactory)
        } else {
            composer.z()
        }
        // These four af0.a setters are shared by all three nodes. Each node writes in the same
        // order: policy, locals, key hash, modifier.
        val setPolicy = af0.a.e_3
        g02.f(composer, setPolicy, rowPolicy)
        val setLocals = af0.a.d_3
        g02.f(composer, setLocals, rowLocals)
        val setKeyHash = af0.a.f
        // The key hash is written only when composer.m() is true or oy1.a returns false for the
        // stored composer.f() value and rowKeyHash; otherwise the write is skipped.
        if (composer.m() || !oy1.a(composer.f(), rowKeyHash)) {
            pd.c(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = af0.a.c_3
        g02.f(composer, setModifier, rowMaterialized)

        // Play icon box
        val iconBoxModifier = a.b(n51.c(g.l(modifierCompanion, 46.0f), nz3.a), currentSurfaceDark, gu3.a)
        val boxPolicy = hw.d(l6.a.e, false)
        val boxKeyHash = composer.C()
        val boxLocals = composer.y()
        val boxMaterialized = c.c(composer, iconBoxModifier)
        if (composer.t() == null) {
            ne.h()
        }
        composer.r()
        if (composer.m()) {
            composer.l(nodeFactory)
        } else {
            composer.z()
        }
        g02.f(composer, setPolicy, boxPolicy)
        g02.f(composer, setLocals, boxLocals)
        if (composer.m() || !oy1.a(composer.f(), boxKeyHash)) {
            pd.c(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        g02.f(composer, setModifier, boxMaterialized)
        val playIcon = mg3.a()
        // In dark mode the play icon uses the fixed z50.f colour; otherwise it follows
        // textPrimary.
        val iconTint = if (isDark) z50.f else textPrimary
        tt1.a(playIcon, "تشغيل", g.l(modifierCompanion, 24.0f), iconTint, composer, 432, 0)
        // Closes the box block before the spacer and the column are emitted.
        composer.H()

        ss2.b(composer, g.o(modifierCompanion, 16.0f))

        // Title column
        val columnModifier = vz3.a(1.0f)
        val columnPolicy = n80.a(bn.c, l6.a.l, composer, 0)
        val columnKeyHash = composer.C()
        val columnLocals = composer.y()
        val columnMaterialized = c.c(composer, columnModifier)
        if (composer.t() == null) {
            ne.h()
        }
        composer.r()
        if (composer.m()) {
            composer.l(nodeFactory)
        } else {
            composer.z()
        }
        g02.f(composer, setPolicy, columnPolicy)
        g02.f(composer, setLocals, columnLocals)
        if (composer.m() || !oy1.a(composer.f(), columnKeyHash)) {
            pd.c(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        g02.f(composer, setModifier, columnMaterialized)
        val title = episode.title
        // When mn4.B is true for title, the fallback label built from index + 1 and the "الحلقة "
        // prefix is shown instead. For example, index 0 gives 1 and index 4 gives 5.
        tw4.b(
            if (mn4.B(title)) od.b(index + 1, "الحلقة ") else title, null, textPrimary, h02.e(15), oh1.q,
            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026
        )
        ss2.b(composer, g.g(modifierCompanion, 4.0f))
        // The second line always shows the numbered label, smaller and in textMuted, even when the
        // title line already shows the same fallback.
        tw4.b(
            od.b(index + 1, "الحلقة "), null, textMuted, h02.e(12), null, null, 0L, null, 0L, 0,
            false, 0, 0, null, composer, 3456, 0, 131058
        )
        // The first call closes the column and the second closes the row, matching the two blocks
        // still open.
        composer.H()
        composer.H()
        return x45.a
    }
}
