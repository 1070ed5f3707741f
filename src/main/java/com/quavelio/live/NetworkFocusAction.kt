/*
 * Focus handler for a network entry. Gaining focus sets the focused pane to 1 and selects the
 * network unless it is already selected. Losing focus does nothing.
 */
package com.quavelio.live

import androidx.compose.runtime.MutableState

class NetworkFocusAction(
    private val isSelected: Boolean,
    private val onNetworkSelect: (String) -> Unit,
    private val id: String,
    private val focusedPane: MutableState<Int>
) : (Boolean) -> Unit {

    override fun invoke(focused: Boolean) {
        if (focused) {
            focusedPane.value = 1
            if (!isSelected) {
                onNetworkSelect(id)
            }
        }
    }
}
