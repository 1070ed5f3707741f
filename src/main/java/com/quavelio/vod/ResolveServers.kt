/*
 * Runs the server lookup with a busy flag set, and opens the server sheet only when at least one
 * server comes back.
 */
package com.quavelio.vod

import androidx.compose.runtime.MutableState
import com.quavelio.core.FSource

internal suspend fun ResolveServers(onResolveServers: suspend () -> List<FSource>?, isResolving: MutableState<Boolean>, availableServers: MutableState<List<FSource>>, showServerBottomSheet: MutableState<Boolean>) {
    isResolving.value = true
    try {
        val servers = onResolveServers()
        if (!servers.isNullOrEmpty()) {
            availableServers.value = servers
            showServerBottomSheet.value = true
        }
    } finally {
        // Clears the flag even when the lookup throws or is cancelled.
        isResolving.value = false
    }
}
