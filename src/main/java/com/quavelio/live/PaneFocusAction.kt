/*
 * Focus handler that sets the focused pane to 2 when focus is gained and ignores focus loss.
 */
package com.quavelio.live

import androidx.compose.runtime.MutableState

class PaneFocusAction(
    private val focusedPane: MutableState<Int>
) : (Boolean) -> Unit {

    override fun invoke(focused: Boolean) {
        if (focused) {
            focusedPane.value = 2
        }
    }
}
