/*
 * Builds one tappable episode card for a lazy list slot. The item at index is cast to FEpisode,
 * wrapped in a bordered, focus-glowing surface drawn by qq4.a, and filled by EpisodeRowContent.
 * The click handler is an EpisodeSelectAction cached through the composer, so recompositions reuse
 * it. A selection leaves through onEpisodeSelect and the shared gz2 holders, which
 * ServerListCallback later updates.
 */
package com.quavelio.vod

import androidx.compose.foundation.b
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.g
import androidx.compose.ui.d
import com.quavelio.core.AppColors
import com.quavelio.core.FSource
import com.quavelio.home.tvFocusGlow
import unnamed.al1
import unnamed.cf0
import unnamed.gz2
import unnamed.hk1
import unnamed.jk1
import unnamed.jv
import unnamed.n62
import unnamed.nz3
import unnamed.qq4
import unnamed.t22
import unnamed.x45
import unnamed.ya0
import unnamed.zk1

class EpisodeItemContent(
    private val items: List<*>,
    private val activeSeason: FSeason?,
    private val onEpisodeSelect: zk1<in FSeason, in FEpisode, in jk1<in List<FSource>, x45>, x45>,
    private val currentSurfaceCard: Long,
    private val activeEpisode: gz2<FEpisode>,
    private val isResolvingEpisodeLocal: gz2<Boolean>,
    private val activeEpisodeServers: gz2<List<FSource>>,
    private val showServerBottomSheet: gz2<Boolean>,
    private val currentSurfaceDark: Long,
    private val isDark: Boolean,
    private val textPrimary: Long,
    private val textMuted: Long
) : t22<x45>(4), al1<n62, Int, cf0, Int, x45> {
    override fun invoke(itemScope: n62, index: Int, composer: cf0, changed: Int): x45 {
        val dirty = if ((changed and 6) == 0) changed or (if (composer.I(itemScope)) 4 else 2) else changed
        // Nothing changed: skip this composition
        if (((if ((changed and 0x30) == 0) dirty or (if (composer.h(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.s()) {
            composer.v()
            return x45.a
        }
        // Every element of items must be an FEpisode and index must be in range, or this lookup or
        // cast throws before anything is drawn.
        val episode = items[index] as FEpisode
        // This is opened only after the skip check, so the early return needs no matching
        // composer.A(). That call closes the group just before the normal return.
        composer.J(1288965660)
        val shape = nz3.a(14.0f)
        val border = jv.a(1.0f, AppColors.borderLight)
        val modifier = f.g(g.e(d.a.a, 1.0f), 20.0f, 6.0f)
        // Only activeSeason, episode and onEpisodeSelect decide whether a new action is built. The
        // state holders inside a cached action are the ones passed when it was last built.
        val inputsChanged = composer.k(activeSeason) or composer.k(episode) or composer.I(onEpisodeSelect)
        var onClick = composer.f()
        // A stored value equal to cf0.a.a means nothing is cached yet, as on first composition. In
        // that case an action is built and stored with composer.B.
        if (inputsChanged || onClick === cf0.a.a) {
            val action = EpisodeSelectAction(
                activeSeason, episode, onEpisodeSelect, activeEpisode,
                isResolvingEpisodeLocal, activeEpisodeServers, showServerBottomSheet
            )
            composer.B(action)
            onClick = action
        }
        // The same 14.0f corner value is used for the card shape and for tvFocusGlow, so the glow
        // follows the card outline.
        @Suppress("UNCHECKED_CAST")
        qq4.a(
            b.c(modifier, false, null, onClick as hk1<x45>, 7).tvFocusGlow(nz3.a(14.0f)),
            shape, currentSurfaceCard, 0L, 0.0f, 0.0f, border,
            ya0.b(
                -1261102783,
                EpisodeRowContent(currentSurfaceDark, isDark, textPrimary, episode, index, textMuted),
                composer
            ),
            composer, 14156160, 56
        )
        composer.A()
        return x45.a
    }
}
