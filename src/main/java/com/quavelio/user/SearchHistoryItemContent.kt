/*
 * Draws one search-history entry in a lazy list as a clickable card showing the query text. For
 * each index it first decides whether the item can be skipped, then reads the query string. It
 * then remembers a focus flag and a focus listener, and builds a click action that passes the
 * query to onHistoryClick. The focus flag sets the border color, so a focus change recolors the
 * card.
 */
package com.quavelio.user

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavelio.core.AppColors
import com.quavelio.home.tvFocusGlow
import kotlin.jvm.internal.Lambda

class SearchHistoryItemContent(
    private val items: List<Any?>,
    private val onHistoryClick: (String) -> Unit,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Skip the item when neither the scope nor the index changed
        var dirty = changed
        // Zero in bits 1–2 means the caller doesn't know whether scope changed, so the composer is
        // asked and records 4 if it changed or 2 if not.
        if (changed and 6 == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Worked case: an unchanged scope sets 2 and an unchanged index sets 16; with bit 128 set
        // in changed and bit 1 clear, masking with 0x93 gives 146 and the whole item is skipped.
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Throws if the item at index is not a String or if index is outside items.
        val query = items[index] as String
        composer.startReplaceGroup(-367546708)
        // Remembered slots are read by position, so the focus state, the focus listener and the
        // click action must be read in this same order on every composition.
        var rememberedFocus = composer.rememberedValue()
        if (rememberedFocus === Composer.Empty) {
            // neverEqualPolicy makes each write notify readers, even when the same Boolean is
            // written again.
            rememberedFocus = mutableStateOf(
                value = false,
                policy = neverEqualPolicy()
            )
            composer.updateRememberedValue(rememberedFocus)
        }
        @Suppress("UNCHECKED_CAST")
        val isFocused = rememberedFocus as MutableState<Boolean>
        val surfaceColor = AppColors.SurfaceCard
        val surfaceShape = RoundedCornerShape(
            size = (16).dp
        )
        val border = BorderStroke(
            width = 0.8.dp,
            color = when (isFocused.value) {
                true -> PrimaryRed
                else -> AppColors.BorderLight
            }
        )
        val glowShape = RoundedCornerShape(
            size = (16).dp
        )
        var focusListener = composer.rememberedValue()
        if (focusListener === Composer.Empty) {
            focusListener = SearchHistoryFocusHandler(isFocused)
            composer.updateRememberedValue(focusListener)
        }
        @Suppress("UNCHECKED_CAST")
        val glowModifier = Modifier.tvFocusGlow(
            glowShape,
            onFocusChanged = focusListener as (Boolean) -> Unit
        )
        // A non-short-circuit or makes both changed checks run every time, so the composer records
        // both values in step.
        val invalid = composer.changed(onHistoryClick) or composer.changed(query)
        var clickAction = composer.rememberedValue()
        // The click lambda is rebuilt only when the callback or the query changes, so an unchanged
        // item keeps the same onClick instance.
        if (invalid || clickAction === Composer.Empty) {
            clickAction = {
                onHistoryClick(query)
            }
            composer.updateRememberedValue(clickAction)
        }
        @Suppress("UNCHECKED_CAST")
        Surface(
            onClick = clickAction as () -> Unit,
            modifier = glowModifier,
            shape = surfaceShape,
            color = surfaceColor,
            border = border
        ) {
            Text(
                text = query,
                modifier = Modifier.padding(14.dp),
                color = AppColors.TextPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.W600
            )
        }
        // Closes the group opened before remembering; the skip path returns before that group
        // opens, so the pair stays balanced.
        composer.endReplaceGroup()
    }
}
