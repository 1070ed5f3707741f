/*
 * Records the item in the shared itemToRemove state instead of deleting it; whoever observes that
 * state decides what follows.
 */
package com.quavelio.home

import androidx.compose.runtime.MutableState
import com.quavelio.user.WatchHistoryItem

internal class RemoveItemAction(
    private val item: WatchHistoryItem,
    private val itemToRemove: MutableState<WatchHistoryItem?>,
) : () -> Unit {
    override fun invoke() {
        itemToRemove.value = item
    }
}
