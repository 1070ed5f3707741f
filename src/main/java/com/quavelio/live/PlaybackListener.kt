/*
 * Maps Media3 player events onto a shared LivePlaybackStatus. Playing means CONNECTED, buffering
 * means CONNECTING, and an ended stream or a player error means ERROR. The playing flag and the
 * playback state arrive in separate callbacks, so each callback reads the player's other value
 * before deciding.
 */
package com.quavelio.live

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.quavelio.player.PlayerManager

class PlaybackListener(
    private val playerManager: PlayerManager,
    private val playbackStatus: MutableState<LivePlaybackStatus?>
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            playbackStatus.value = LivePlaybackStatus.CONNECTED
        } else {
            // A pause while buffering shows as CONNECTING. Any other pause leaves the status
            // unchanged.
            val state = playerManager.exoPlayer?.playbackState
            if (state == androidx.media3.common.Player.STATE_BUFFERING) {
                playbackStatus.value = LivePlaybackStatus.CONNECTING
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            androidx.media3.common.Player.STATE_BUFFERING -> playbackStatus.value = LivePlaybackStatus.CONNECTING
            androidx.media3.common.Player.STATE_READY -> {
                // READY gives CONNECTED only if the player is also playing. Otherwise
                // onIsPlayingChanged decides.
                if (playerManager.exoPlayer?.isPlaying == true) {
                    playbackStatus.value = LivePlaybackStatus.CONNECTED
                }
            }
            androidx.media3.common.Player.STATE_ENDED -> playbackStatus.value = LivePlaybackStatus.ERROR
            androidx.media3.common.Player.STATE_IDLE -> {
                // IDLE means ERROR only when the player holds an error, so a plain stop is not
                // marked as a failure.
                if (playerManager.exoPlayer?.playerError != null) {
                    playbackStatus.value = LivePlaybackStatus.ERROR
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        playbackStatus.value = LivePlaybackStatus.ERROR
    }
}
