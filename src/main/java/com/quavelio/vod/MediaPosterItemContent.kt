/*
 * Draws one poster card for a lazy-list index, taking the item from items and giving the card a
 * remembered callback that passes that item to onMediaClick.
 */
package com.quavelio.vod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.quavelio.core.TMDBMedia
import kotlin.jvm.functions.Function4

// Renders the poster card at the given index and remembers its click callback.
private class MediaPosterItemContent(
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
        // The skip needs bit 128 from changed plus the "unchanged" bits for scope and index. For
        // example, changed 128 with both stable gives 128|2|16 = 146.
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            composer.startReplaceGroup(-1451072080)
            val invalid = composer.changed(onMediaClick) or composer.changedInstance(item)
            var remembered: Any? = composer.rememberedValue()
            // The lambda is rebuilt only when onMediaClick or the item changed, or when nothing is
            // stored yet. Otherwise the card gets the same callback instance.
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
