package com.quavelio.vod

import unnamed.gz2
import unnamed.hk1
import unnamed.x45

internal class SelectSeasonAction(
    private val season: FSeason,
    private val selectedSeasonId: gz2<String>
) : hk1<x45> {
    /**
     * Stores the season id, not the season itself, as the selection.
     */
    override fun invoke(): x45 {
        setSelectedSeasonId(selectedSeasonId, season.id)
        return x45.a
    }
}
