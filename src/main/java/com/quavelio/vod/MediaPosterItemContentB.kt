/*
 * Draws one poster card for a lazy-list index and passes it a remembered callback bound to
 * items[index] that forwards to onMediaClick.
 */
package com.quavelio.vod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.quavelio.core.TMDBMedia
import kotlin.jvm.functions.Function4

// Renders the poster card at the given index and remembers its click callback.
private class MediaPosterItemContentB(
    private val items: List<TMDBMedia>,
    private val onMediaClick: (TMDBMedia) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Recomposition is skipped only when dirty masked with 147 equals 146. For example,
        // changed 128 with unchanged scope and index yields 146.
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            composer.startReplaceGroup(131279985)
            val invalid = composer.changed(onMediaClick) or composer.changedInstance(item)
            var remembered: Any? = composer.rememberedValue()
            // A stored lambda is reused unless onMediaClick or the item changed, which keeps the
            // click callback stable for MediaPosterCard.
            if (invalid || remembered === Composer.Empty) {
                remembered = { onMediaClick(item) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            MediaPosterCard(item, onClick, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
