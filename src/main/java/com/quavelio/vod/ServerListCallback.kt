package com.quavelio.vod

import com.quavelio.core.FSource
import unnamed.gz2
import unnamed.jk1
import unnamed.x45

internal class ServerListCallback(
    private val isResolvingEpisodeLocal: gz2<Boolean>,
    private val activeEpisodeServers: gz2<List<FSource>>,
    private val showServerBottomSheet: gz2<Boolean>
) : jk1<List<FSource>, x45> {
    override fun invoke(list: List<FSource>): x45 {
        // Cleared first, also for an empty result, so loading ends even when no server comes back.
        setResolvingEpisodeLocal(isResolvingEpisodeLocal, false)
        // An empty list keeps the previous servers and does not open the sheet.
        if (!list.isEmpty()) {
            setActiveEpisodeServers(activeEpisodeServers, list)
            setShowServerBottomSheet(showServerBottomSheet, true)
        }
        return x45.a
    }
}
