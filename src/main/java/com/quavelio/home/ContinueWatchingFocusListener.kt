/*
 * Turns Compose focus events into a boolean flag that is true when this node or any of its
 * descendants holds focus.
 */
package com.quavelio.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class ContinueWatchingFocusListener(
    private val isFocused: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        isFocused.value = focusState.hasFocus || focusState.isFocused
    }
}
