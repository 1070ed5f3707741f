/*
 * Click handler for an episode. With a non-null activeSeason it records the episode as active,
 * sets the resolving flag, then asks onEpisodeSelect for sources with a ServerListCallback. With a
 * null season it does nothing.
 */
package com.quavelio.vod

import androidx.compose.runtime.MutableState
import com.quavelio.core.FSource

internal class EpisodeSelectAction(
    private val activeSeason: FSeason?,
    private val episode: FEpisode,
    private val onEpisodeSelect: (FSeason, FEpisode, (List<FSource>) -> Unit) -> Unit,
    private val activeEpisode: MutableState<FEpisode?>,
    private val isResolvingEpisodeLocal: MutableState<Boolean>,
    private val activeEpisodeServers: MutableState<List<FSource>>,
    private val showServerBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (activeSeason != null) {
            activeEpisode.value = episode
            // Set before the call, so a callback that runs immediately still leaves the flag
            // false.
            isResolvingEpisodeLocal.value = true
            onEpisodeSelect.invoke(
                activeSeason,
                episode,
                ServerListCallback(isResolvingEpisodeLocal, activeEpisodeServers, showServerBottomSheet)
            )
        }
    }
}
