/*
 * Copies each focus change into shared state, so Compose readers of that state recompose.
 */
package com.quavelio.vod

import androidx.compose.runtime.MutableState

internal class TabFocusChanged(
    private val isFocused: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(hasFocus: Boolean) {
        isFocused.value = hasFocus
    }
}
