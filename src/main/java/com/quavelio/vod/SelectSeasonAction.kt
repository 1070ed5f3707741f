/*
 * Selects a season by writing its id to selectedSeasonId each time the action runs.
 */
package com.quavelio.vod

import androidx.compose.runtime.MutableState

internal class SelectSeasonAction(
    private val season: FSeason,
    private val selectedSeasonId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedSeasonId.value = season.id
    }
}
