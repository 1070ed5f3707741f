package com.quavelio.user

import androidx.compose.runtime.MutableState

/**
 * Focus callback that copies each reported focus change into the shared MutableState flag.
 */
public class SearchHistoryFocusHandler(
    private val isFocused: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        isFocused.value = focused
    }
}
