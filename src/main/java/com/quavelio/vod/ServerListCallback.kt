/*
 * Receives the resolved source list for an episode and ends the resolving state that
 * EpisodeSelectAction started.
 */
package com.quavelio.vod

import androidx.compose.runtime.MutableState
import com.quavelio.core.FSource

internal class ServerListCallback(
    private val isResolvingEpisodeLocal: MutableState<Boolean>,
    private val activeEpisodeServers: MutableState<List<FSource>>,
    private val showServerBottomSheet: MutableState<Boolean>
) : (List<FSource>) -> Unit {
    override fun invoke(list: List<FSource>) {
        isResolvingEpisodeLocal.value = false
        // An empty list leaves activeEpisodeServers unchanged and does not set
        // showServerBottomSheet, so only the resolving flag changes.
        if (!list.isEmpty()) {
            activeEpisodeServers.value = list
            showServerBottomSheet.value = true
        }
    }
}
