/*
 * Shows a countdown card near the bottom-start of the player layout as an episode nears its end,
 * then asks the caller to play the next episode when the countdown reaches zero or the play button
 * is pressed. The player feeds positions into onPositionUpdate, which opens the card through
 * showPrompt when 2 to 45 seconds remain. The card closes when the episode changes, when data is
 * missing or when the viewer seeks back past 50 seconds. A main-thread handler runs
 * countdownRunnable once a second, and dismissPrompt cancels it and removes the card.
 */
package com.quavelio.player

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.quavelio.core.DeviceUtils

class NextEpisodeBingeDelegate(
    private val activity: Activity,
    private val rootLayout: ViewGroup,
    private val onPlayNextRequested: (Int) -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private var cardView: View? = null
    private var tvCountdown: TextView? = null
    /**
     * Seconds shown and counted down, reset to 10 by each showPrompt.
     */
    private var remainingSeconds = 10
    private var isPromptActive = false
    /**
     * Set by the cancel button and cleared only when onPositionUpdate sees a different episode
     * number, so seeking back into the window does not reopen the card.
     */
    private var isDismissedForCurrentEpisode = false
    private var activeEpisodeNum: Int? = null

    private val countdownRunnable = object : Runnable {
        override fun run() {
            // Stops a tick that runs after the card was closed.
            if (!isPromptActive) return
            remainingSeconds--
            if (remainingSeconds <= 0) {
                // The next episode is the stored number plus one, with 1 assumed when none is
                // stored; for example, episode 4 gives 5.
                val nextEp = (activeEpisodeNum ?: 1) + 1
                // The card is removed before the callback so no countdown is left pending when the
                // caller starts playback.
                dismissPrompt(animate = false)
                onPlayNextRequested(nextEp)
            } else {
                tvCountdown?.text = "تبدأ تلقائياً خلال $remainingSeconds ثوانٍ"
                handler.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * Expects repeated calls with position and duration in milliseconds; a null episode or a
     * non-positive duration hides the card and does nothing else.
     */
    fun onPositionUpdate(posMs: Long, durMs: Long, activeEpisodeNum: Int?) {
        if (activeEpisodeNum == null || durMs <= 0) {
            if (isPromptActive) dismissPrompt(animate = false)
            return
        }

        // On a new episode, a previous cancel is forgotten and any card left from the last episode
        // is dropped.
        if (this.activeEpisodeNum != activeEpisodeNum) {
            this.activeEpisodeNum = activeEpisodeNum
            this.isDismissedForCurrentEpisode = false
            dismissPrompt(animate = false)
        }

        if (isDismissedForCurrentEpisode) return

        // For example, a duration of 1,800,000 and a position of 1,770,000 give 30,000 ms, which
        // is inside the window.
        val remainingMs = durMs - posMs

        // Trigger period: within the last 45 seconds but at least 2 seconds before the end
        if (remainingMs in 2000..45000L) {
            if (!isPromptActive) {
                showPrompt(nextEpisodeNum = activeEpisodeNum + 1)
            }
        } else {
            // Between 45 and 50 seconds left, or under 2 seconds, an open card stays; only a seek
            // back past 50 seconds fades it out, so 47,000 keeps it and 60,000 closes it.
            if (isPromptActive && remainingMs > 50000L) {
                // Moved well out of the trigger range
                dismissPrompt()
            }
        }
    }

    private fun showPrompt(nextEpisodeNum: Int) {
        if (isPromptActive) return
        isPromptActive = true
        remainingSeconds = 10

        // Sizes below are dp times density; for example, 14 dp at density 2.0 is 28 px.
        val density = activity.resources.displayMetrics.density

        val container = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#E60F172A")) // dark slate background
                cornerRadius = 14f * density
                setStroke((1.5f * density).toInt(), Color.parseColor("#33FFFFFF"))
            }
            val p = (14f * density).toInt()
            setPadding(p, p, p, p)
            elevation = 12f * density
        }

        val tvTitle = TextView(activity).apply {
            text = "🎬 الحلقة القادمة: الحلقة $nextEpisodeNum"
            setTextColor(Color.WHITE)
            textSize = 13f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.RIGHT
        }
        container.addView(tvTitle)

        tvCountdown = TextView(activity).apply {
            text = "تبدأ تلقائياً خلال $remainingSeconds ثوانٍ"
            setTextColor(Color.parseColor("#FBBF24")) // gold/amber
            textSize = 11.5f
            gravity = Gravity.RIGHT
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = (4f * density).toInt()
                bottomMargin = (10f * density).toInt()
            }
        }
        container.addView(tvCountdown)

        val btnContainer = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.RIGHT
        }

        val btnPlayNext = TextView(activity).apply {
            text = "تشغيل الآن ▶"
            setTextColor(Color.WHITE)
            textSize = 12f
            typeface = Typeface.DEFAULT_BOLD
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#E11D48")) // red/rose
                cornerRadius = 8f * density
            }
            val padV = (6f * density).toInt()
            val padH = (14f * density).toInt()
            setPadding(padH, padV, padH, padV)
            isFocusable = true
            isClickable = true
            // Closes the card at once and requests the episode number captured when the card was
            // built.
            setOnClickListener {
                dismissPrompt(animate = false)
                onPlayNextRequested(nextEpisodeNum)
            }
        }
        btnContainer.addView(btnPlayNext)

        val btnCancel = TextView(activity).apply {
            text = "إلغاء ✕"
            setTextColor(Color.parseColor("#94A3B8")) // muted slate gray
            textSize = 12f
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#1F334155"))
                cornerRadius = 8f * density
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = (8f * density).toInt()
            }
            val padV = (6f * density).toInt()
            val padH = (10f * density).toInt()
            setPadding(padH, padV, padH, padV)
            isFocusable = true
            isClickable = true
            // Marks the episode as dismissed so later updates inside the window return early.
            setOnClickListener {
                isDismissedForCurrentEpisode = true
                dismissPrompt()
            }
        }
        btnContainer.addView(btnCancel)

        container.addView(btnContainer)

        // The card is 280 dp wide; its gravity and margins assume the root is a FrameLayout.
        val params = FrameLayout.LayoutParams(
            (280f * density).toInt(),
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.START or Gravity.BOTTOM
            marginStart = (20f * density).toInt()
            bottomMargin = (75f * density).toInt()
        }

        container.layoutParams = params
        // Starts transparent and 30 dp lower so the animation slides it up into place.
        container.alpha = 0f
        container.translationY = 30f * density

        rootLayout.addView(container)
        cardView = container

        // Animate in
        container.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator(1.5f))
            .start()

        // On TV, focus goes to the play button so a remote can press it.
        if (DeviceUtils.isTV(activity)) {
            btnPlayNext.requestFocus()
        }

        // Removing any queued tick first keeps a single countdown chain, whose first tick comes
        // after one second.
        handler.removeCallbacks(countdownRunnable)
        handler.postDelayed(countdownRunnable, 1000L)
    }

    fun dismissPrompt(animate: Boolean = true) {
        // The countdown is cancelled before the null check, so a queued tick is dropped even when
        // no card exists.
        handler.removeCallbacks(countdownRunnable)
        val view = cardView ?: return
        // Cleared at once rather than after the fade, so a new card can be built while the old one
        // is still fading out.
        isPromptActive = false

        if (animate) {
            val density = activity.resources.displayMetrics.density
            view.animate()
                .alpha(0f)
                .translationY(30f * density)
                .setDuration(250)
                .withEndAction {
                    rootLayout.removeView(view)
                    // Clears the field only if no newer card replaced it during the fade.
                    if (cardView === view) cardView = null
                }
                .start()
        } else {
            rootLayout.removeView(view)
            cardView = null
        }
    }

    /**
     * Hides the card without animation and forgets the episode, so the next update counts as a new
     * episode.
     */
    fun release() {
        dismissPrompt(animate = false)
        activeEpisodeNum = null
    }
}
