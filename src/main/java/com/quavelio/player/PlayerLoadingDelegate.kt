/*
 * Drives the player's full-screen loading overlay. It fades the overlay in and out, animates a
 * percent progress bar and its status message, pulses the logo halo and the engine dot, slowly
 * zooms a backdrop image, and styles the server chips through four states. showLoadingOverlay sets
 * the bar to 15%, resets the chips, starts the pulses and may fetch an overview on the IO
 * dispatcher. startSmoothProgressTicker and smoothUpdateLoadingProgress then move the bar,
 * finishSmoothProgress runs it to 100 before a callback, and hideLoadingOverlay fades out and
 * calls stopLoadingPulseAnimation. Views are looked up by id on every call, and each animator
 * handle is kept so a restart cancels the previous one instead of stacking.
 */
package com.quavelio.player

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.quavelio.R
import com.quavelio.core.TMDBRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerLoadingDelegate(
    private val activity: Activity,
    private val lifecycleScope: LifecycleCoroutineScope
) {

  /**
   * Infinite pulse on the logo halo, held so a restart or stopLoadingPulseAnimation can cancel it.
   */
  private var loadingHaloAnimator: ObjectAnimator? = null
  private var engineHeartbeatAnimator: ObjectAnimator? = null
  /**
   * At most one infinite pulse per chip view id. Each state change removes and cancels the chip's
   * entry first, so a chip never runs two pulses.
   */
  private val chipScanningAnimators = mutableMapOf<Int, ObjectAnimator>()
  /**
   * Single slot shared by the ticker, smoothUpdateLoadingProgress and finishSmoothProgress. Each
   * cancels what is stored here before starting, so only one animator writes the bar at a time.
   */
  private var loadingProgressAnimator: ValueAnimator? = null
  private var backdropZoomAnimator: ValueAnimator? = null

  companion object {

    /**
     * States accepted by setChipState; any other value leaves the chip untouched, and its stored
     * pulse keeps running.
     */
    const val CHIP_STATE_IDLE = 0
    const val CHIP_STATE_SCANNING = 1
    const val CHIP_STATE_FOUND = 2
    const val CHIP_STATE_FAILED = 3
  }

  /**
   * If the id does not resolve to a TextView, the call returns silently. The base label is
   * serverName, or else the current text with " ✓" and " ✕" stripped, so repeated calls never pile
   * up markers: a chip reading "X ✓" set to FAILED with no name becomes "X ✕".
   */
  fun setChipState(chipId: Int, state: Int, serverName: String? = null) {
    val chip = activity.findViewById<TextView>(chipId) ?: return

    if (state == CHIP_STATE_IDLE) {
      chipScanningAnimators.remove(chipId)?.cancel()
      // Scale and alpha are reset because a cancelled pulse leaves them at whatever mid-cycle
      // value it had reached.
      chip.scaleX = 1.0f
      chip.scaleY = 1.0f
      chip.alpha = 1.0f
      chip.setBackgroundResource(R.drawable.bg_server_chip_idle)
      chip.setTextColor(Color.parseColor("#94A3B8"))
      val baseText = serverName ?: chip.text.toString().replace(" ✓", "").replace(" ✕", "")
      chip.text = baseText
    } else if (state == CHIP_STATE_SCANNING) {
      chipScanningAnimators.remove(chipId)?.cancel()
      chip.setBackgroundResource(R.drawable.bg_server_chip_scanning)
      chip.setTextColor(Color.parseColor("#38BDF8"))
      val currentBaseText = serverName ?: chip.text.toString().replace(" ✓", "").replace(" ✕", "")
      chip.text = currentBaseText

      // Grows to 1.08 scale with alpha swinging between 0.85 and 1, over 550 ms. It repeats until
      // the next state change or stopLoadingPulseAnimation cancels it.
      val pulseScale =
          ObjectAnimator.ofPropertyValuesHolder(
              chip,
              PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.08f, 1.0f),
              PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.08f, 1.0f),
              PropertyValuesHolder.ofFloat(View.ALPHA, 0.85f, 1.0f, 0.85f)
          )
      pulseScale.duration = 550
      pulseScale.repeatCount = ObjectAnimator.INFINITE
      pulseScale.interpolator = AccelerateDecelerateInterpolator()
      pulseScale.start()
      chipScanningAnimators[chipId] = pulseScale
    } else if (state == CHIP_STATE_FOUND) {
      chipScanningAnimators.remove(chipId)?.cancel()
      // Scale is not reset directly here: the pop to 1.18 and back to 1.0, 140 ms each way, leaves
      // the chip at normal size.
      chip.alpha = 1.0f
      chip.setBackgroundResource(R.drawable.bg_server_chip_success)
      chip.setTextColor(Color.parseColor("#34D399"))
      val currentBaseText = serverName ?: chip.text.toString().replace(" ✓", "").replace(" ✕", "")
      chip.text = "$currentBaseText ✓"

      chip.animate().scaleX(1.18f).scaleY(1.18f).setDuration(140).withEndAction {
        chip.animate().scaleX(1.0f).scaleY(1.0f).setDuration(140).start()
      }.start()
    } else if (state == CHIP_STATE_FAILED) {
      chipScanningAnimators.remove(chipId)?.cancel()
      chip.alpha = 0.85f
      chip.setBackgroundResource(R.drawable.bg_server_chip_failed)
      chip.setTextColor(Color.parseColor("#FB7185"))
      val currentBaseText = serverName ?: chip.text.toString().replace(" ✓", "").replace(" ✕", "")
      chip.text = "$currentBaseText ✕"
      // Scale is restored because the cancelled pulse may have left the chip enlarged, while alpha
      // stays at 0.85 to keep the chip dimmed.
      chip.scaleX = 1.0f
      chip.scaleY = 1.0f
    }
  }

  fun showLoadingOverlay(
      title: String,
      mediaType: String,
      season: Int?,
      episode: Int?,
      sourceOverview: String?,
      tmdbId: Int,
      initialPoster: String?,
      fallbackPoster: String?,
      fallbackBackdrop: String?,
      onOverviewLoaded: (String) -> Unit = {}
  ) {
    // Only the overlay is required. Every other view is optional, and a missing one simply skips
    // its part through safe calls.
    val overlay = activity.findViewById<View>(R.id.loadingOverlay) ?: return
    val tvTitle = activity.findViewById<TextView>(R.id.tv_loading_media_title)
    val tvBadge = activity.findViewById<TextView>(R.id.tv_loading_media_badge)
    val progressBar = activity.findViewById<ProgressBar>(R.id.progress_loading_bar)
    val tvPercent = activity.findViewById<TextView>(R.id.tv_loading_percent)
    val tvMsg = activity.findViewById<TextView>(R.id.tv_loading_msg)
    
    val imgDynamicBackdrop = activity.findViewById<ImageView>(R.id.img_loading_backdrop)
    val imgDynamicPoster = activity.findViewById<ImageView>(R.id.img_loading_poster)
    val posterLayout = activity.findViewById<View>(R.id.layout_loading_poster)
    val tvLoadingOverview = activity.findViewById<TextView>(R.id.tv_loading_overview)
    val logoHalo = activity.findViewById<View>(R.id.fl_logo_halo)

    tvTitle?.text = title

    // For "tv" the badge shows season and episode, each defaulting to 1 when null; any other
    // mediaType gets the movie text.
    if (tvBadge != null) {
      tvBadge.text = if (mediaType == "tv") {
        "الموسم ${season ?: 1} • الحلقة ${episode ?: 1}"
      } else {
        "مشاهدة سينمائية فائقة الدقة"
      }
    }

    tvMsg?.text = "جاري الاتصال بمحركات البث السحابي..."
    // Starts the bar at 15%, the same floor that startSmoothProgressTicker clamps to.
    progressBar?.progress = 15
    tvPercent?.text = "15%"

    if (!sourceOverview.isNullOrBlank()) {
      tvLoadingOverview?.text = sourceOverview
      tvLoadingOverview?.visibility = View.VISIBLE
    } else {
      tvLoadingOverview?.text = "جاري تحضير تفاصيل وقصة العمل السينمائي..."
      tvLoadingOverview?.visibility = View.VISIBLE
      // Without a usable overview, a placeholder is shown, and a positive tmdbId triggers a
      // details fetch. "movie" uses getMovieDetails and any other type uses getSeriesDetails. The
      // coroutine runs in the lifecycle scope, so it is cancelled with the lifecycle.
      if (tmdbId > 0) {
        lifecycleScope.launch(Dispatchers.IO) {
          try {
            val details = if (mediaType == "movie") {
              TMDBRepository.getMovieDetails(tmdbId)
            } else {
              TMDBRepository.getSeriesDetails(tmdbId)
            }
            val fetchedOverview = details?.overview
            if (!fetchedOverview.isNullOrBlank()) {
              // The view is touched only on Main: the text fades out over 120 ms, is swapped, then
              // fades in over 220 ms. onOverviewLoaded runs right away, before the fade ends. On
              // an exception the trace is printed and the placeholder stays.
              withContext(Dispatchers.Main) {
                tvLoadingOverview?.animate()?.alpha(0f)?.setDuration(120)?.withEndAction {
                  tvLoadingOverview?.text = fetchedOverview
                  tvLoadingOverview?.animate()?.alpha(1f)?.setDuration(220)?.start()
                }?.start()
                onOverviewLoaded(fetchedOverview)
              }
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }

    // Falls back only when initialPoster is null. A blank initialPoster is not replaced, so the
    // poster is hidden and the halo is shown.
    var finalDisplayPosterPath: String? = initialPoster
    if (finalDisplayPosterPath == null) {
      finalDisplayPosterPath = fallbackPoster
    }

    if (!finalDisplayPosterPath.isNullOrBlank() && imgDynamicPoster != null && posterLayout != null) {
      // Values starting with "http" are used as-is; anything else is treated as a path for
      // getPosterUrl.
      val finalPosterUrl = if (finalDisplayPosterPath.startsWith("http")) {
        finalDisplayPosterPath
      } else {
        TMDBRepository.getPosterUrl(finalDisplayPosterPath)
      }
      coil.Coil.imageLoader(imgDynamicPoster.context).enqueue(
          coil.request.ImageRequest.Builder(imgDynamicPoster.context)
              .data(finalPosterUrl)
              .target(imgDynamicPoster)
              .crossfade(400)
              .build()
      )
      // The poster and the logo halo are shown exclusively: one becomes visible and the other is
      // removed.
      posterLayout.visibility = View.VISIBLE
      logoHalo?.visibility = View.GONE
    } else {
      posterLayout?.visibility = View.GONE
      logoHalo?.visibility = View.VISIBLE
    }

    // Backdrop source order is fallbackBackdrop, then fallbackPoster, then initialPoster. As with
    // the poster, only null triggers a fallback.
    var finalBackdropPath: String? = fallbackBackdrop
    if (finalBackdropPath == null) {
      finalBackdropPath = fallbackPoster ?: initialPoster
    }

    if (!finalBackdropPath.isNullOrBlank() && imgDynamicBackdrop != null) {
      val finalBackdropUrl = if (finalBackdropPath.startsWith("http")) {
        finalBackdropPath
      } else {
        TMDBRepository.getBackdropUrl(finalBackdropPath)
      }

      imgDynamicBackdrop.visibility = View.VISIBLE
      // The zoom starts at once and restarts from 1.0 in onSuccess, so the full 18 s zoom plays
      // over the loaded image.
      startBackdropZoomAnimation(imgDynamicBackdrop)

      coil.Coil.imageLoader(imgDynamicBackdrop.context).enqueue(
          coil.request.ImageRequest.Builder(imgDynamicBackdrop.context)
              .data(finalBackdropUrl)
              .target(imgDynamicBackdrop)
              .crossfade(400)
              .listener(
                  onStart = {},
                  onSuccess = { _, _ -> startBackdropZoomAnimation(imgDynamicBackdrop) },
                  onError = { _, _ -> },
                  onCancel = {}
              )
              .build()
      )
    } else {
      imgDynamicBackdrop?.visibility = View.GONE
    }

    // Resets all five chips to idle with fixed labels, which also cancels any pulses left from an
    // earlier load.
    setChipState(R.id.chip_akwam, CHIP_STATE_IDLE, "أكوام")
    setChipState(R.id.chip_arabseed, CHIP_STATE_IDLE, "عرب سيد")
    setChipState(R.id.chip_egydead, CHIP_STATE_IDLE, "إيجي ديد")
    setChipState(R.id.chip_wecima, CHIP_STATE_IDLE, "وي سيما")
    setChipState(R.id.chip_global, CHIP_STATE_IDLE, "سيرفرات عالمية")

    val centerLayout = activity.findViewById<View>(R.id.layout_loading_center)

    // Cancels in-flight fades, for instance a hide still running. A cancelled ViewPropertyAnimator
    // skips its withEndAction, so the hide will not set the overlay to GONE after this show.
    overlay.animate().cancel()
    centerLayout?.animate()?.cancel()

    // A visible overlay with alpha of at least 0.1 fades up from its current value instead of
    // jumping to 0. For example, an interrupted hide at 0.6 goes from 0.6 to 1.
    val isAlreadyVisible = overlay.visibility == View.VISIBLE && overlay.alpha >= 0.1f
    if (!isAlreadyVisible) {
      overlay.alpha = 0f
      overlay.visibility = View.VISIBLE
      centerLayout?.alpha = 0f
      centerLayout?.scaleX = 0.95f
      centerLayout?.scaleY = 0.95f
    }

    overlay.animate().alpha(1f).setDuration(260).setInterpolator(DecelerateInterpolator()).start()
    centerLayout?.animate()?.alpha(1f)?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(300)?.setInterpolator(DecelerateInterpolator(1.5f))?.start()

    startLoadingPulseAnimation()
  }

  /**
   * Animates from the current progress to 100 over 340 ms, then calls onComplete. If the bar is
   * missing, onComplete runs immediately, so the caller still proceeds.
   */
  fun finishSmoothProgress(onComplete: () -> Unit) {
    loadingProgressAnimator?.cancel()
    val progressBar = activity.findViewById<ProgressBar>(R.id.progress_loading_bar) ?: run {
      onComplete()
      return
    }
    val tvPercent = activity.findViewById<TextView>(R.id.tv_loading_percent)
    val tvMsg = activity.findViewById<TextView>(R.id.tv_loading_msg)

    val start = progressBar.progress
    tvMsg?.text = "اكتمل التجهيز — بدء البث الفائق"

    val updateAnim = ValueAnimator.ofInt(start, 100)
    updateAnim.duration = 340
    updateAnim.interpolator = DecelerateInterpolator()
    updateAnim.addUpdateListener { animator: ValueAnimator ->
      val value = animator.animatedValue as Int
      progressBar.progress = value
      tvPercent?.text = "$value%"
    }
    // onAnimationEnd also fires when the animator is cancelled, so a later progress call or
    // stopLoadingPulseAnimation runs onComplete early.
    updateAnim.addListener(object : android.animation.AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: android.animation.Animator) {
        onComplete()
      }
    })
    updateAnim.start()
    loadingProgressAnimator = updateAnim
  }

  fun hideLoadingOverlay() {
    val overlay = activity.findViewById<View>(R.id.loadingOverlay) ?: return
    val centerLayout = activity.findViewById<View>(R.id.layout_loading_center)

    // The center layout shrinks and fades over 220 ms while the overlay fades over 250 ms. When
    // the overlay is not visible, only the animations are stopped.
    if (overlay.visibility == View.VISIBLE) {
      overlay.animate().cancel()
      centerLayout?.animate()?.cancel()

      centerLayout?.animate()?.alpha(0f)?.scaleX(0.95f)?.scaleY(0.95f)?.setDuration(220)?.setInterpolator(AccelerateInterpolator())?.start()

      overlay.animate().alpha(0f).setDuration(250).setInterpolator(AccelerateInterpolator())
          .withEndAction {
            overlay.visibility = View.GONE
            // Alpha and scale are restored while the overlay is GONE, so showLoadingOverlay sees
            // it as hidden and fades it in from 0.
            overlay.alpha = 1f
            centerLayout?.alpha = 1f
            centerLayout?.scaleX = 1f
            centerLayout?.scaleY = 1f
            stopLoadingPulseAnimation()
          }.start()
    } else {
      stopLoadingPulseAnimation()
    }
  }

  fun smoothUpdateLoadingProgress(targetPercent: Int, subtext: String? = null, chipId: Int? = null) {
    val progressBar = activity.findViewById<ProgressBar>(R.id.progress_loading_bar) ?: return
    val tvPercent = activity.findViewById<TextView>(R.id.tv_loading_percent)
    val tvMsg = activity.findViewById<TextView>(R.id.tv_loading_msg)

    // The message cross-fades only when it actually changes; a null or blank subtext keeps the
    // current text.
    if (!subtext.isNullOrBlank() && tvMsg != null && tvMsg.text != subtext) {
      tvMsg.animate().alpha(0f).setDuration(120).withEndAction {
        tvMsg.text = subtext
        tvMsg.animate().alpha(1f).setDuration(160).start()
      }.start()
    }

    if (chipId != null) {
      setChipState(chipId, CHIP_STATE_SCANNING)
    }

    // Progress is read before the cancel so the new animation continues from wherever the old one
    // stopped. For example, a ticker at 47 given a target of 60 animates from 47 to 60. A target
    // below the current value moves the bar backwards.
    val start = progressBar.progress
    loadingProgressAnimator?.cancel()

    val anim = ValueAnimator.ofInt(start, targetPercent)
    anim.duration = 450
    anim.interpolator = DecelerateInterpolator()
    anim.addUpdateListener { animator ->
      val value = animator.animatedValue as Int
      progressBar.progress = value
      tvPercent?.text = "$value%"
    }
    anim.start()
    loadingProgressAnimator = anim
  }

  /**
   * Resets scale to 1 and zooms linearly to 1.2 over 18 s, once with no repeat. The image then
   * stays at 1.2 until restarted or until stopLoadingPulseAnimation resets it.
   */
  fun startBackdropZoomAnimation(imgDynamicBackdrop: ImageView) {
    backdropZoomAnimator?.cancel()
    imgDynamicBackdrop.scaleX = 1.0f
    imgDynamicBackdrop.scaleY = 1.0f
    val zoomAnim = ValueAnimator.ofFloat(1.0f, 1.2f)
    zoomAnim.duration = 18000L
    zoomAnim.interpolator = LinearInterpolator()
    zoomAnim.addUpdateListener { animator ->
      val scale = animator.animatedValue as Float
      imgDynamicBackdrop.scaleX = scale
      imgDynamicBackdrop.scaleY = scale
    }
    zoomAnim.start()
    backdropZoomAnimator = zoomAnim
  }

  /**
   * Each pulse replaces its previous animator. The halo cycles every 1600 ms and the engine dot
   * every 900 ms, and both repeat until stopped.
   */
  fun startLoadingPulseAnimation() {
    val logoHalo = activity.findViewById<View>(R.id.fl_logo_halo)
    if (logoHalo != null) {
      loadingHaloAnimator?.cancel()
      val pulse =
          ObjectAnimator.ofPropertyValuesHolder(
              logoHalo,
              PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.08f, 1.0f),
              PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.08f, 1.0f),
              PropertyValuesHolder.ofFloat(View.ALPHA, 0.80f, 1.0f, 0.80f)
          )
      pulse.duration = 1600
      pulse.repeatCount = ObjectAnimator.INFINITE
      pulse.interpolator = AccelerateDecelerateInterpolator()
      pulse.start()
      loadingHaloAnimator = pulse
    }

    val engineDot = activity.findViewById<View>(R.id.view_engine_dot)
    if (engineDot != null) {
      engineHeartbeatAnimator?.cancel()
      val glow =
          ObjectAnimator.ofPropertyValuesHolder(
              engineDot,
              PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.35f, 1.0f),
              PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.35f, 1.0f),
              PropertyValuesHolder.ofFloat(View.ALPHA, 0.70f, 1.0f, 0.70f)
          )
      glow.duration = 900
      glow.repeatCount = ObjectAnimator.INFINITE
      glow.interpolator = AccelerateDecelerateInterpolator()
      glow.start()
      engineHeartbeatAnimator = glow
    }
  }

  /**
   * Cancels every stored animator and restores scale and alpha on the halo, dot and backdrop,
   * since cancelling leaves views at mid-animation values.
   */
  fun stopLoadingPulseAnimation() {
    loadingHaloAnimator?.cancel()
    loadingHaloAnimator = null
    activity.findViewById<View>(R.id.fl_logo_halo)?.apply {
      scaleX = 1.0f
      scaleY = 1.0f
      alpha = 1.0f
    }

    engineHeartbeatAnimator?.cancel()
    engineHeartbeatAnimator = null
    activity.findViewById<View>(R.id.view_engine_dot)?.apply {
      scaleX = 1.0f
      scaleY = 1.0f
      alpha = 1.0f
    }

    // Chip pulses are cancelled and cleared, but the chips' scale and alpha are left as they are
    // until setChipState next styles them.
    chipScanningAnimators.values.forEach { it.cancel() }
    chipScanningAnimators.clear()

    loadingProgressAnimator?.cancel()
    loadingProgressAnimator = null

    backdropZoomAnimator?.cancel()
    backdropZoomAnimator = null
    activity.findViewById<ImageView>(R.id.img_loading_backdrop)?.apply {
      scaleX = 1.0f
      scaleY = 1.0f
    }
  }

  /**
   * Runs from max(current, 15) to 88 over 3.8 s with a strong deceleration, so the bar never
   * reaches 100 on its own; finishSmoothProgress completes it. If the current value is above 88,
   * such as 95, the bar animates down to 88.
   */
  fun startSmoothProgressTicker() {
    loadingProgressAnimator?.cancel()
    val progressBar = activity.findViewById<ProgressBar>(R.id.progress_loading_bar) ?: return
    val tvPercent = activity.findViewById<TextView>(R.id.tv_loading_percent)
    val tvMsg = activity.findViewById<TextView>(R.id.tv_loading_msg)

    val start = progressBar.progress
    val targetEnd = 88
    val actualStart = if (start < 15) 15 else start

    val anim = ValueAnimator.ofInt(actualStart, targetEnd)
    anim.duration = 3800
    anim.interpolator = DecelerateInterpolator(1.6f)
    anim.addUpdateListener { animator ->
      val value = animator.animatedValue as Int
      progressBar.progress = value
      tvPercent?.text = "$value%"

      // The message is chosen by band: below 30, 30 to 51, 52 to 73, and 74 or above.
      val subtext =
          if (value < 30) {
            "الاتصال بمحركات البث السحابي..."
          } else if (value < 52) {
            "فحص سيرفرات أكوام وعرب سيد وإيجي ديد..."
          } else if (value < 74) {
            "استخراج روابط البث المباشر 4K و FHD..."
          } else {
            "فك تشفير مسارات الفيديو وتجهيز الترجمة..."
          }
      // Text is assigned only when it changes, not on every animation frame.
      if (tvMsg != null && tvMsg.text != subtext) {
        tvMsg.text = subtext
      }
    }
    anim.start()
    loadingProgressAnimator = anim
  }
}
