/*
 * Click handler for a channel tile. While something is playing, it pauses the player and passes
 * the channel to the full-screen callback. Otherwise it switches playback to this channel and sets
 * a playback status.
 */
package com.quavelio.live

import androidx.compose.runtime.MutableState
import com.quavelio.core.FChannel
import com.quavelio.player.PlayerManager

class ChannelClickAction(
    private val isPlaying: Boolean,
    private val playerManager: PlayerManager,
    private val onFullScreenClick: (FChannel) -> Unit,
    private val channel: FChannel,
    private val currentlyPlayingChannel: MutableState<FChannel?>,
    private val playbackStatus: MutableState<LivePlaybackStatus>
) : () -> Unit {

    override fun invoke() {
        if (isPlaying) {
            playerManager.exoPlayer?.pause()
            onFullScreenClick(channel)
        } else {
            // The channel is marked as current even if its URL then proves unusable.
            currentlyPlayingChannel.value = channel
            playerManager.exoPlayer?.stop()
            // Only the first source in the map's iteration order is tried. No sources or a null
            // URL gives ERROR.
            val url = channel.sources.values.firstOrNull()?.url
            if (url == null || url.isBlank()) {
                playbackStatus.value = LivePlaybackStatus.ERROR
            } else {
                playbackStatus.value = LivePlaybackStatus.CONNECTING
                playerManager.play(url, PlayerManager.PlaybackType.LIVE)
            }
        }
    }
}
