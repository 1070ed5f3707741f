package com.quavelio.vod

import com.quavelio.core.FSource
import unnamed.gz2
import unnamed.hk1
import unnamed.jk1
import unnamed.x45
import unnamed.zk1

internal class EpisodeSelectAction(
    private val activeSeason: FSeason?,
    private val episode: FEpisode,
    private val onEpisodeSelect: zk1<in FSeason, in FEpisode, in jk1<in List<FSource>, x45>, x45>,
    private val activeEpisode: gz2<FEpisode>,
    private val isResolvingEpisodeLocal: gz2<Boolean>,
    private val activeEpisodeServers: gz2<List<FSource>>,
    private val showServerBottomSheet: gz2<Boolean>
) : hk1<x45> {
    override fun invoke(): x45 {
        // With no active season the tap does nothing: the episode is not marked and no resolve
        // starts.
        if (activeSeason != null) {
            setActiveEpisode(activeEpisode, episode)
            // Set before calling onEpisodeSelect, so a callback that answers synchronously can
            // still clear it afterwards.
            setResolvingEpisodeLocal(isResolvingEpisodeLocal, true)
            onEpisodeSelect.invoke(
                activeSeason,
                episode,
                ServerListCallback(isResolvingEpisodeLocal, activeEpisodeServers, showServerBottomSheet)
            )
        }
        return x45.a
    }
}
