package com.quavelio.player

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavelio.R

/**
 * Playback speed and aspect (resize mode) of the player: the quick buttons cycle them, and the
 * speed and aspect tabs of the settings panel list them.
 */
class PlayerVideoConfigDelegate(
    private val playerView: PlayerView,
    private val playerManager: PlayerManager,
    private val onSpeedChanged: (Float) -> Unit,
    private val onAspectChanged: () -> Unit,
) {
    private val speeds = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
    private val aspects = listOf(
        AspectItem(AspectRatioFrameLayout.RESIZE_MODE_FIT, "ملائم", "الأبعاد الأصلية", R.drawable.ic_player_aspect, false),
        AspectItem(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, "تكبير", "ملء الشاشة مع القص", R.drawable.ic_player_aspect, false),
        AspectItem(AspectRatioFrameLayout.RESIZE_MODE_FILL, "تمديد", "ملء الشاشة بالتمديد", R.drawable.ic_player_aspect, false),
    )
    var currentSpeed = 1f
        private set
    var currentAspect = aspects[0]
        private set

    fun setPlaybackSpeed(speed: Float) {
        currentSpeed = speed
        playerManager.exoPlayer?.setPlaybackSpeed(speed)
        onSpeedChanged(speed)
    }

    fun setAspect(item: AspectItem) {
        currentAspect = item
        playerView.resizeMode = item.mode
        onAspectChanged()
    }

    fun cycleNextPlaybackSpeed() = setPlaybackSpeed(speeds[(speeds.indexOf(currentSpeed) + 1) % speeds.size])

    fun cycleNextAspectRatio() = setAspect(aspects[(aspects.indexOfFirst { it.mode == currentAspect.mode } + 1) % aspects.size])

    fun bindSpeedList(recycler: RecyclerView) {
        recycler.layoutManager = GridLayoutManager(recycler.context, 3)
        recycler.adapter = SpeedAdapter(speeds.map { SpeedItem(it, "${it}x".replace(".0x", "x"), it == currentSpeed) }) {
            setPlaybackSpeed(it.speedVal)
            bindSpeedList(recycler)
        }
    }

    fun bindAspectList(recycler: RecyclerView) {
        recycler.layoutManager = GridLayoutManager(recycler.context, 3)
        recycler.adapter = AspectAdapter(aspects.map { it.copy(isSelected = it.mode == currentAspect.mode) }) {
            setAspect(it)
            bindAspectList(recycler)
        }
    }
}
