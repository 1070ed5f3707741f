/*
 * Renders one channel as a plain clickable name in a lazy list. Clicking sets the shared
 * currentlyPlayingChannel and starts that channel on playerManager. Unlike
 * ProLiveChannelItemContent, it leaves playbackStatus unchanged and has no full-screen path, so
 * clicking the playing channel calls play on it again.
 */
package com.quavelio.live

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavelio.core.FChannel
import com.quavelio.player.PlayerManager

internal class ProLiveChannelNameItem(
    private val items: List<FChannel>,
    private val playerManager: PlayerManager,
    private val currentlyPlayingChannel: MutableState<FChannel?>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws if index is outside items.
        val channel = items[index]
        Text(
            text = channel.name,
            modifier =
                Modifier
                    .clickable(onClick = {
                        currentlyPlayingChannel.value = channel
                        playerManager.play(channel)
                    })
                    .padding(8.dp),
            color = Color.White,
        )
    }
}
