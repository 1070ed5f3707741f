/*
 * Shows and hides a horizontal rail of one season's episodes over the player, and reports a newly
 * picked episode through onEpisodeSelected. showEpisodesRail closes the settings panel and smart
 * capsule, keeps the controls on screen, slides the rail up, and fills it asynchronously from
 * TMDBRepository or with placeholders. hideEpisodesRail undoes this and restarts the controls
 * timeout. playerSettingsOverlay is shared with the settings panel, so the rail fades it out only
 * when isSettingsPanelOpenProvider reports the panel closed.
 */
package com.quavelio.player

import com.quavelio.core.TMDBRepository
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavelio.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayerEpisodesRailDelegate(
    private val activity: Activity,
    private val playerView: PlayerView,
    private val playerSettingsOverlay: FrameLayout,
    private val episodesRail: View,
    private val lifecycleScope: CoroutineScope,
    
    // UI Callbacks & Controllers
    private val isSettingsPanelOpenProvider: () -> Boolean,
    private val onDismissSettingsPanel: () -> Unit,
    private val onSmartCapsuleStateUpdate: (Boolean) -> Unit,
    private val onShowControls: () -> Unit,
    private val onCancelControlsTimeout: () -> Unit,
    private val onResetControlsTimeout: () -> Unit,
    private val onHideSystemUI: () -> Unit,
    private val onEpisodeSelected: (Int) -> Unit
) {
    /**
     * Reads the view's own visibility, so it stays true during the hide slide and turns false only
     * once onAnimationEnd sets GONE.
     */
    val isRailVisible: Boolean
        get() = episodesRail.visibility == View.VISIBLE

    /**
     * Resets the episodes button before the visibility check, so the button is restored even when
     * the rail is already hidden and the method returns early.
     */
    fun hideEpisodesRail() {
        updateEpisodesButtonState(false)
        if (episodesRail.visibility != View.VISIBLE) return

        // Slide distance of 200 dp in pixels; at density 2.0 this is 400 px.
        val dp200 = 200f * activity.resources.displayMetrics.density
        // TranslateAnimation only moves the drawing, so the rail leaves the layout only when
        // onAnimationEnd sets it GONE.
        val hideAnim = android.view.animation.TranslateAnimation(
            0f, 0f, 0f, dp200
        ).apply {
            duration = 180L
            interpolator = android.view.animation.AccelerateInterpolator(1.4f)
            setAnimationListener(object : android.view.animation.Animation.AnimationListener {
                override fun onAnimationStart(animation: android.view.animation.Animation?) {}
                override fun onAnimationRepeat(animation: android.view.animation.Animation?) {}
                override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                    episodesRail.visibility = View.GONE
                    // Hide settings overlay if it was only showing for the episodes rail
                    if (!isSettingsPanelOpenProvider()) {
                        playerSettingsOverlay.animate().alpha(0f).setDuration(150L).withEndAction {
                            playerSettingsOverlay.visibility = View.GONE
                        }.start()
                    }
                }
            })
        }
        episodesRail.startAnimation(hideAnim)
        // Restarts the auto-hide timer that showEpisodesRail cancelled.
        onResetControlsTimeout()
    }

    /**
     * Everything outside the launch block runs at once, so the rail slides in with the short title
     * and its previous adapter, and the list is swapped in when the fetch returns. A null
     * seasonNum means season 1, and a null currentEpNum highlights episode 1.
     */
    fun showEpisodesRail(tmdbId: Int, seasonNum: Int?, currentEpNum: Int?, seriesImgUrl: String?) {
        // Collapse the settings panel
        onDismissSettingsPanel()

        // Collapse the smart capsule overlay
        onSmartCapsuleStateUpdate(false)

        // Highlight the episodes button while the rail is open
        updateEpisodesButtonState(true)
        
        // Show the player UI controls and pause the auto-hide timer while rail is visible
        onShowControls()
        onCancelControlsTimeout()
        
        val recycler = episodesRail.findViewById<RecyclerView>(R.id.recycler_episodes_rail)
        val tvRailTitle = episodesRail.findViewById<TextView>(R.id.tv_episodes_rail_title)
        tvRailTitle?.text = "حلقات الموسم ${seasonNum ?: 1}"

        // Horizontal layout for the episode rail
        recycler?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        val activeEp = currentEpNum ?: 1

        // A non-positive tmdbId, a null or empty result, or any thrown exception leaves
        // tmdbEpisodes empty and leads to the 12-item placeholder list.
        lifecycleScope.launch {
            // Fetch the season's episodes from the TMDB repository
            var tmdbEpisodes: List<com.quavelio.core.TMDBEpisode> = emptyList()
            if (tmdbId > 0) {
                try {
                    val details = com.quavelio.core.TMDBRepository.getSeasonDetails(tmdbId, seasonNum ?: 1)
                    if (details != null && details.episodes.isNotEmpty()) {
                        tmdbEpisodes = details.episodes
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val episodes = if (tmdbEpisodes.isNotEmpty()) {
                tmdbEpisodes.map { tmdbEp ->
                    val stillRaw = tmdbEp.stillPath
                    // A null or blank name falls back to a label built from the episode number.
                    val epLabelTitle = tmdbEp.name.takeIf { !it.isNullOrBlank() } ?: "الحلقة ${tmdbEp.episodeNumber}"
                    EpisodeRailItem(
                        episodeNumber = tmdbEp.episodeNumber,
                        title = "ح ${tmdbEp.episodeNumber}: $epLabelTitle",
                        duration = if (tmdbEp.episodeNumber == activeEp) "الحلقة الحالية" else "45 دقيقة",
                        isCurrent = tmdbEp.episodeNumber == activeEp,
                        imageUrl = if (!stillRaw.isNullOrBlank()) "${TMDBRepository.IMAGE_URL}w500$stillRaw" else null,
                        fallbackImageUrl = seriesImgUrl
                    )
                }
            } else {
                // No episode data available: fall back to 12 placeholder episodes
                (1..12).map { i ->
                    EpisodeRailItem(
                        episodeNumber = i,
                        title = "ح $i: الحلقة $i",
                        duration = if (i == activeEp) "الحلقة الحالية" else "45 دقيقة",
                        isCurrent = i == activeEp,
                        imageUrl = null,
                        fallbackImageUrl = seriesImgUrl
                    )
                }
            }
            
            // Update UI with final episodes list
            tvRailTitle?.text = "حلقات الموسم ${seasonNum ?: 1} (${episodes.size} حلقة)"

            // Each tap hides the rail, but selection fires only for a different episode. With
            // currentEpNum 3, tapping 3 just closes the rail, while tapping 5 relabels the
            // controls, shows a toast and calls onEpisodeSelected(5). With currentEpNum null, even
            // the highlighted episode 1 is reported.
            recycler?.adapter = EpisodesRailAdapter(episodes) { item ->
                hideEpisodesRail()
                if (currentEpNum == null || item.episodeNumber != currentEpNum) {
                    // Update the episode labels on the player controls
                    playerView.findViewById<TextView>(R.id.tv_episode_name)?.text = "الحلقة ${item.episodeNumber}"
                    playerView.findViewById<TextView>(R.id.tv_episode_badge_num)?.text = item.episodeNumber.toString()
                    
                    Toast.makeText(activity, "جاري تشغيل الحلقة ${item.episodeNumber}...", Toast.LENGTH_SHORT).show()
                    onEpisodeSelected(item.episodeNumber)
                }
            }
        }

        // Fade in the dimmed overlay behind the rail
        playerSettingsOverlay.alpha = 0f
        // Alpha was zeroed just before, so the overlay fades in from transparent over 200 ms with
        // a translucent dark background.
        playerSettingsOverlay.visibility = View.VISIBLE
        playerSettingsOverlay.setBackgroundColor(Color.parseColor("#1F000000"))
        playerSettingsOverlay.animate().alpha(1f).setDuration(200L).start()

        // Stops any slide still running on the rail before it is made visible and slid up from 200
        // dp below.
        episodesRail.clearAnimation()
        episodesRail.visibility = View.VISIBLE
        
        // Slide the rail up from the bottom
        val dp200 = 200f * activity.resources.displayMetrics.density
        val showAnim = android.view.animation.TranslateAnimation(
            0f, 0f, dp200, 0f
        ).apply {
            duration = 200L
            interpolator = android.view.animation.DecelerateInterpolator(1.4f)
        }
        episodesRail.startAnimation(showAnim)
        
        onHideSystemUI()
    }

    /**
     * Returns without change when the layout has no btn_episodes. A missing icon or label is
     * simply skipped.
     */
    fun updateEpisodesButtonState(isActive: Boolean) {
        val button = playerView.findViewById<View>(R.id.btn_episodes) ?: return
        val icon = playerView.findViewById<android.widget.ImageView>(R.id.iv_episodes_icon)
        val text = playerView.findViewById<TextView>(R.id.tv_episodes_title)
        
        if (isActive) {
            button.setBackgroundResource(R.drawable.bg_control_pill_active)
            icon?.setColorFilter(Color.parseColor("#F43F5E"))
            text?.setTextColor(Color.parseColor("#FFFFFF"))
            button.alpha = 1f
        } else {
            button.setBackgroundResource(R.drawable.bg_control_pill)
            icon?.setColorFilter(Color.parseColor("#F43F5E"))
            text?.setTextColor(Color.parseColor("#F1F5F9"))
            button.alpha = 0.9f
        }
    }
}
