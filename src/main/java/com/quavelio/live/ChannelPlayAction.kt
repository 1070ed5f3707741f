/*
 * Marks the channel as current and starts live playback of its first source's URL.
 */
package com.quavelio.live

import androidx.compose.runtime.MutableState
import com.quavelio.core.FChannel
import com.quavelio.player.PlayerManager

class ChannelPlayAction(
    private val channel: FChannel,
    private val currentlyPlayingChannel: MutableState<FChannel?>,
    private val playerManager: PlayerManager
) : () -> Unit {

    override fun invoke() {
        currentlyPlayingChannel.value = channel
        // With no source or a null URL nothing plays, but the channel stays marked current and no
        // status is set.
        channel.sources.values.firstOrNull()?.url?.let {
            playerManager.play(it, PlayerManager.PlaybackType.LIVE)
        }
    }
}
