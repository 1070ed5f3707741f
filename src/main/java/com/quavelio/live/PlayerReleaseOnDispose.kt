/*
 * Releases the player manager when the Compose disposable effect that returned this result is
 * disposed.
 */
package com.quavelio.live

import androidx.compose.runtime.DisposableEffectResult
import com.quavelio.player.PlayerManager

internal class PlayerReleaseOnDispose(
    private val playerManager: PlayerManager,
) : DisposableEffectResult {
    override fun dispose() {
        playerManager.release()
    }
}
