/*
 * Draws one search result in a lazy grid as a SearchResultCard for the current query. It checks
 * whether scope and index allow a skip, then casts the item to TMDBMedia. It remembers a
 * SearchResultClickAction that forwards that media to onItemClick.
 */
package com.quavelio.user

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import com.quavelio.core.TMDBMedia
import kotlin.jvm.internal.Lambda

class SearchResultItemContent(
    private val items: List<Any?>,
    private val query: String,
    private val onItemClick: (TMDBMedia) -> Unit,
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Skip the item when neither the scope nor the index changed
        var dirty = changed
        // Zero in bits 1–2 means the scope's state is unknown, so it is compared: 4 if it changed,
        // 2 if not.
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val media = items[index] as TMDBMedia
        composer.startReplaceGroup(-2048212141)
        val searchQuery = query
        // changedInstance compares media by identity, so the click action is recreated when either
        // the callback or the media instance differs.
        val invalid = composer.changed(onItemClick) or composer.changedInstance(media)
        var clickAction = composer.rememberedValue()
        if (invalid || clickAction === Composer.Empty) {
            clickAction = SearchResultClickAction(onItemClick, media)
            composer.updateRememberedValue(clickAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = clickAction as () -> Unit

        SearchResultCard(
            media = media,
            query = searchQuery,
            onClick = onClick
        )
        // Pairs with the startReplaceGroup above; the skip path returns before that group opens.
        composer.endReplaceGroup()
    }
}
