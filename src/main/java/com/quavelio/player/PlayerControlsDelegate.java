/*
 * Drives the player's on-screen controls: it wires every control button to a ControlsListener
 * callback or to the player, animates the controls in and out, and auto-hides them after a delay.
 * showControlsAnimated and hideControlsAnimated share one main-thread Handler and one hide
 * Runnable, so a pending auto-hide can always be found and cancelled. resetControlsTimeout decides
 * whether to re-arm that hide, using state held here (isControlsVisible) and state asked of the
 * listener (settings panel, episodes rail). setupControls must run once the PlayerView layout is
 * inflated, and release should run when the host is torn down so no hide fires afterwards.
 */
package com.quavelio.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TimeBar;

import com.quavelio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds no view references between calls. Every method looks its views up again through
 * findViewById, and a null result is always skipped, so layouts that lack some controls still
 * work.
 */
public final class PlayerControlsDelegate {
    private final Activity activity;
    private final PlayerView playerView;
    private final PlayerManager playerManager;
    private final ControlsListener listener;
    
    /**
     * Bound to the main Looper, so the hide Runnable always runs on the UI thread, whichever
     * thread posts it.
     */
    private final Handler controlsTimeoutHandler;
    /**
     * A single instance is kept so removeCallbacks can match it. A new lambda per post could not
     * be cancelled this way.
     */
    private final Runnable controlsHideRunnable;
    /**
     * Set to true as soon as a show starts. It is set back to false only when a hide finishes, or
     * right away when the controls are already hidden.
     */
    private boolean isControlsVisible = false;

    /**
     * Callbacks through which the host screen owns settings, lock, rail, seeking and overlay
     * behaviour. This delegate only decides when to call them.
     */
    public interface ControlsListener {
        void hideSystemUI();
        void showUnlockButtonBriefly();
        UniversalPlayerActivity.SettingsTab getCurrentSettingsTab();
        boolean isSettingsPanelOpen();
        void onShowSettingsPanel(UniversalPlayerActivity.SettingsTab tab);
        void onHideSettingsPanel();
        void onLockScreen();
        void onUnlockScreen();
        void onUpdateQuickAspectButton();
        void onUpdateSmartCapsuleState(boolean active);
        void onUpdateQuickSubtitlesButton();
        void onSubtitleLongClicked();
        void onUpdateQuickSpeedButton(float speed);
        void onUpdateEpisodesButtonState(boolean active);
        void onEpisodesRailToggle();
        void onHideEpisodesRail();
        boolean isRailVisible();
        void onSeekRelative(long deltaMs);
        void onShowGestureOverlay(int iconRes, String text);
        void onFinishRequested();
        void onCycleAspectRatio();
        void onCycleSubtitleTrack(View anchor);
        void onCyclePlaybackSpeed();
        boolean isLocked();
        boolean isLiveMode();
    }

    public PlayerControlsDelegate(@NonNull Activity activity, @NonNull PlayerView playerView, @NonNull PlayerManager playerManager, @NonNull ControlsListener listener) {
        this.activity = activity;
        this.playerView = playerView;
        this.playerManager = playerManager;
        this.listener = listener;

        this.controlsTimeoutHandler = new Handler(Looper.getMainLooper());
        this.controlsHideRunnable = () -> hideControlsAnimated();
    }

    public boolean isControlsVisible() {
        return isControlsVisible;
    }

    /**
     * Changes the flag only. It starts no animation and does not touch the pending auto-hide.
     */
    public void setControlsVisible(boolean visible) {
        this.isControlsVisible = visible;
    }

    public Runnable getControlsHideRunnable() {
        return controlsHideRunnable;
    }

    /**
     * Exposed to callers. Anything they post here is also cleared by release.
     */
    public Handler getControlsTimeoutHandler() {
        return controlsTimeoutHandler;
    }

    public void cancelControlsTimeout() {
        controlsTimeoutHandler.removeCallbacks(controlsHideRunnable);
    }


    /**
     * Always removes the pending hide first, so at most one is ever queued. It re-arms a 3500 ms
     * hide only when the controls are visible, playback is running, and neither the settings panel
     * nor the episodes rail is open. Otherwise the controls stay up until something else hides
     * them.
     */
    public void resetControlsTimeout() {
        controlsTimeoutHandler.removeCallbacks(controlsHideRunnable);
        boolean isEpisodesRailVisible = listener.isRailVisible();
        if (isControlsVisible && playerManager.isPlaying() && !listener.isSettingsPanelOpen() && !isEpisodesRailVisible) {
            controlsTimeoutHandler.postDelayed(controlsHideRunnable, 3500);
        }
    }

    /**
     * Attaches click handlers to every control found and then pushes initial states to the
     * listener: speed 1.0, capsule and episodes buttons inactive. Calling it again replaces the
     * listeners but repeats those initial-state calls.
     */
    public void setupControls() {
        ImageButton btnBack = playerView.findViewById(R.id.btn_back);
        if (btnBack != null) {
            // The press animation runs first and calls back into finish through its completion
            // function. The Unit return only satisfies the Kotlin Function0 signature.
            btnBack.setOnClickListener(v -> PlayerUIHelper.INSTANCE.animateTactilePress(btnBack, () -> {
                listener.onFinishRequested();
                return Unit.INSTANCE;
            }));
        }

        ImageButton btnQuickSettings = playerView.findViewById(R.id.btn_quick_settings);
        if (btnQuickSettings != null) {
            // Acts as a plain toggle: any open panel closes, whatever tab it shows, and a closed
            // panel opens on SERVERS.
            btnQuickSettings.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnQuickSettings, 1.15f);
                if (listener.isSettingsPanelOpen()) {
                    listener.onHideSettingsPanel();
                } else {
                    listener.onShowSettingsPanel(UniversalPlayerActivity.SettingsTab.SERVERS);
                }
            });
        }

        View btnLockScreen = playerView.findViewById(R.id.btn_lock_screen);
        if (btnLockScreen != null) {
            btnLockScreen.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnLockScreen, 1.14f);
                listener.onLockScreen();
            });
        }

        // Looked up on the activity rather than the PlayerView, so it can stay reachable while the
        // player controls are hidden by the lock.
        View btnUnlockScreen = activity.findViewById(R.id.btn_unlock_screen);
        if (btnUnlockScreen != null) {
            btnUnlockScreen.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnUnlockScreen, 1.14f);
                listener.onUnlockScreen();
            });
        }

        View btnQuickAspect = playerView.findViewById(R.id.btn_quick_aspect);
        if (btnQuickAspect != null) {
            btnQuickAspect.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnQuickAspect, 1.15f);
                listener.onCycleAspectRatio();
            });
        }
        // Called even when the button is absent, so the listener's aspect state is synced either
        // way.
        listener.onUpdateQuickAspectButton();

        View btnSmartCapsule = playerView.findViewById(R.id.btn_smart_capsule);
        if (btnSmartCapsule != null) {
            btnSmartCapsule.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnSmartCapsule, 1.1f);
                // Unlike the quick-settings toggle, this closes the panel only when the SERVERS
                // tab is showing. If the panel is open on another tab, it switches to SERVERS.
                if (listener.isSettingsPanelOpen()
                        && listener.getCurrentSettingsTab() == UniversalPlayerActivity.SettingsTab.SERVERS) {
                    listener.onHideSettingsPanel();
                } else {
                    listener.onShowSettingsPanel(UniversalPlayerActivity.SettingsTab.SERVERS);
                }
            });
        }
        listener.onUpdateSmartCapsuleState(false);

        View btnQuickSubtitles = playerView.findViewById(R.id.btn_quick_subtitles);
        if (btnQuickSubtitles != null) {
            btnQuickSubtitles.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnQuickSubtitles, 1.18f);
                listener.onCycleSubtitleTrack(btnQuickSubtitles);
            });
        }
        // Returning true consumes the long press, so the ordinary click handler does not also
        // fire.
        if (btnQuickSubtitles != null) {
            btnQuickSubtitles.setOnLongClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnQuickSubtitles, 1.12f);
                listener.onSubtitleLongClicked();
                return true;
            });
        }
        listener.onUpdateQuickSubtitlesButton();

        TextView btnQuickSpeed = playerView.findViewById(R.id.btn_quick_speed);
        if (btnQuickSpeed != null) {
            btnQuickSpeed.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnQuickSpeed, 1.15f);
                listener.onCyclePlaybackSpeed();
            });
        }
        listener.onUpdateQuickSpeedButton(1.0f);

        // The rail lives in the activity layout, so its close button is searched inside the rail
        // view only when the rail exists.
        View episodesRail = activity.findViewById(R.id.episodesRail);
        View btnCloseRail = episodesRail != null ? episodesRail.findViewById(R.id.btn_close_episodes_rail) : null;
        View btnEpisodes = playerView.findViewById(R.id.btn_episodes);
        if (btnEpisodes != null) {
            btnEpisodes.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnEpisodes, 1.12f);
                listener.onEpisodesRailToggle();
            });
        }
        listener.onUpdateEpisodesButtonState(false);

        if (btnCloseRail != null) {
            btnCloseRail.setOnClickListener(v -> PlayerUIHelper.INSTANCE.animateTactilePress(btnCloseRail, () -> {
                listener.onHideEpisodesRail();
                return Unit.INSTANCE;
            }));
        }

        // Seeks back 10000 ms through the listener and shows a matching overlay. The forward
        // button mirrors this with +10000 ms and the opposite rotation.
        View btnRewind = playerView.findViewById(R.id.btn_apple_rewind);
        if (btnRewind != null) {
            btnRewind.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileRotate(btnRewind, -18f, 1.18f);
                listener.onSeekRelative(-10000);
                listener.onShowGestureOverlay(R.drawable.ic_replay_10, "-10 ثوانٍ");
            });
        }

        View btnForward = playerView.findViewById(R.id.btn_apple_forward);
        if (btnForward != null) {
            btnForward.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileRotate(btnForward, 18f, 1.18f);
                listener.onSeekRelative(10000);
                listener.onShowGestureOverlay(R.drawable.ic_forward_10, "+10 ثوانٍ");
            });
        }

        View btnPlayPauseContainer = playerView.findViewById(R.id.btn_play_pause_container);
        ImageButton btnPlayPauseIcon = playerView.findViewById(R.id.btn_play_pause_icon);
        
        // Shared by the container and the icon; the bounce always plays on the container
        Function0<Unit> togglePlayPause = () -> {
            if (btnPlayPauseContainer != null) {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnPlayPauseContainer, 1.2f);
            }
            Player exoPlayer = playerManager.getExoPlayer();
            if (exoPlayer != null) {
                if (exoPlayer.isPlaying()) {
                    exoPlayer.pause();
                    updatePlayPauseIcon(false);
                    listener.onShowGestureOverlay(R.drawable.ic_pause, "إيقاف مؤقت");
                } else {
                    exoPlayer.play();
                    updatePlayPauseIcon(true);
                    listener.onShowGestureOverlay(R.drawable.ic_play_arrow, "تشغيل");
                }
            }
            return Unit.INSTANCE;
        };

        if (btnPlayPauseContainer != null) {
            // The container and the icon both invoke the same toggle, so a tap on either behaves
            // the same.
            btnPlayPauseContainer.setOnClickListener(v -> togglePlayPause.invoke());
        }
        if (btnPlayPauseIcon != null) {
            btnPlayPauseIcon.setOnClickListener(v -> togglePlayPause.invoke());
        }

        View btnCast = playerView.findViewById(R.id.btn_cast);
        if (btnCast != null) {
            btnCast.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnCast, 1.15f);
                listener.onShowGestureOverlay(R.drawable.ic_cast, "جاري البحث عن أجهزة البث...");
            });
        }

        View btnFullscreen = playerView.findViewById(R.id.exo_fullscreen);
        if (btnFullscreen != null) {
            btnFullscreen.setOnClickListener(v -> {
                PlayerUIHelper.INSTANCE.animateTactileBounce(btnFullscreen, 1.15f);
            });
        }

        // Apple TV style focus effects
        PlayerUIHelper.INSTANCE.applyAppleTvFocusEffect(
                btnBack, btnLockScreen, btnCast, btnRewind, btnPlayPauseContainer, btnPlayPauseIcon, btnForward,
                btnSmartCapsule, btnQuickSubtitles, btnQuickAspect, btnQuickSpeed, btnEpisodes, btnFullscreen
        );

        // exo_progress is used only if that view implements TimeBar. Any other view type leaves
        // scrubbing without timeout handling.
        TimeBar progressBar = null;
        View progressView = playerView.findViewById(R.id.exo_progress);
        if (progressView instanceof TimeBar) {
            progressBar = (TimeBar) progressView;
        }
        if (progressBar != null) {
            progressBar.addListener(new TimeBar.OnScrubListener() {
                @Override
                public void onScrubStart(@NonNull TimeBar timeBar, long position) {
                    // The auto-hide is cancelled for the whole scrub, so the controls cannot fade
                    // under the user's finger. onScrubStop re-arms it even when the scrub was
                    // cancelled.
                    cancelControlsTimeout();
                }

                @Override
                public void onScrubMove(@NonNull TimeBar timeBar, long position) {
                    cancelControlsTimeout();
                }

                @Override
                public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
                    resetControlsTimeout();
                }
            });
        }
    }

    /**
     * Swaps the icon and its content description, then pulses the icon to 1.10 scale and back over
     * 90 ms + 90 ms.
     */
    public void updatePlayPauseIcon(boolean isPlaying) {
        ImageButton btnIcon = playerView.findViewById(R.id.btn_play_pause_icon);
        if (btnIcon == null) return;
        int iconRes = isPlaying ? R.drawable.ic_pause : R.drawable.ic_play_arrow;
        String desc = isPlaying ? "إيقاف مؤقت" : "تشغيل";
        
        btnIcon.setImageResource(iconRes);
        btnIcon.setContentDescription(desc);

        btnIcon.animate().scaleX(1.10f).scaleY(1.10f).setDuration(90L).withEndAction(() -> {
            btnIcon.animate().scaleX(1f).scaleY(1f).setDuration(90L).start();
        }).start();
    }

    public void showControlsAnimated() {
        // While the screen is locked, nothing but the unlock button is shown, and the auto-hide
        // timer is left alone.
        if (listener.isLocked()) {
            listener.showUnlockButtonBriefly();
            return;
        }

        controlsTimeoutHandler.removeCallbacks(controlsHideRunnable);
        isControlsVisible = true;
        listener.hideSystemUI();

        View controlsRoot = playerView.findViewById(R.id.player_controls_root);
        // With no controls root, the flag has already been set to true, and the timeout still
        // follows the normal rules.
        if (controlsRoot == null) {
            resetControlsTimeout();
            return;
        }
        // Cancelling the root's animation also drops the end action of a running hide, so the root
        // is not set to GONE after this show begins.
        controlsRoot.animate().cancel();

        View btnBack = playerView.findViewById(R.id.btn_back);
        View layoutTitleInfo = playerView.findViewById(R.id.layout_title_info);
        View layoutTopActions = playerView.findViewById(R.id.layout_top_actions);
        View topGradientScrim = playerView.findViewById(R.id.top_gradient_scrim);
        View btnLockScreen = playerView.findViewById(R.id.btn_lock_screen);
        View layoutCenterControls = playerView.findViewById(R.id.layout_center_controls);
        View layoutBottomBar = playerView.findViewById(R.id.layout_bottom_bar);
        View layoutTimeBar = playerView.findViewById(R.id.layout_time_bar);
        View bottomGradientScrim = playerView.findViewById(R.id.bottom_gradient_scrim);

        playerView.showController();

        // The start offsets (18 px slides, 0.90 scale, transparent scrims) are applied only when
        // the controls are hidden or almost transparent (alpha below 0.1). Interrupting a show
        // that is partly faded in therefore continues from where it is instead of jumping back.
        if (controlsRoot.getVisibility() != View.VISIBLE || controlsRoot.getAlpha() < 0.1f) {
            controlsRoot.setAlpha(0f);
            controlsRoot.setVisibility(View.VISIBLE);

            if (btnBack != null) btnBack.setTranslationY(-18f);
            if (layoutTitleInfo != null) layoutTitleInfo.setTranslationY(-18f);
            if (layoutTopActions != null) layoutTopActions.setTranslationY(-18f);
            if (topGradientScrim != null) topGradientScrim.setAlpha(0f);
            if (btnLockScreen != null) btnLockScreen.setTranslationX(-18f);
            if (layoutCenterControls != null) layoutCenterControls.setScaleX(0.90f);
            if (layoutCenterControls != null) layoutCenterControls.setScaleY(0.90f);
            if (layoutBottomBar != null) layoutBottomBar.setTranslationY(18f);
            if (layoutTimeBar != null) layoutTimeBar.setTranslationY(18f);
            if (bottomGradientScrim != null) bottomGradientScrim.setAlpha(0f);
        }

        // All parts animate over the same 260 ms with a decelerate curve. A new animation on a
        // property takes over from any hide still moving that property.
        controlsRoot.animate().alpha(1f).setDuration(260L).setInterpolator(new DecelerateInterpolator(1.5f)).start();

        if (btnBack != null) btnBack.animate().translationY(0f).setDuration(260L).setInterpolator(new DecelerateInterpolator(1.5f)).start();
        if (layoutTitleInfo != null) layoutTitleInfo.animate().translationY(0f).setDuration(260L).setInterpolator(new DecelerateInterpolator(1.5f)).start();
        if (layoutTopActions != null) layoutTopActions.animate().translationY(0f).setDuration(260L).setInterpolator(new DecelerateInterpolator(1.5f)).start();
        if (topGradientScrim != null) topGradientScrim.animate().alpha(1f).setDuration(260L).start();
        if (btnLockScreen != null) btnLockScreen.animate().translationX(0f).setDuration(260L).setInterpolator(new DecelerateInterpolator(1.5f)).start();
        if (layoutCenterControls != null) layoutCenterControls.animate().scaleX(1f).scaleY(1f).setDuration(260L).setInterpolator(new DecelerateInterpolator(1.5f)).start();
        if (layoutBottomBar != null) layoutBottomBar.animate().translationY(0f).setDuration(260L).setInterpolator(new DecelerateInterpolator(1.5f)).start();
        if (layoutTimeBar != null) layoutTimeBar.animate().translationY(0f).setDuration(260L).setInterpolator(new DecelerateInterpolator(1.5f)).start();
        if (bottomGradientScrim != null) bottomGradientScrim.animate().alpha(1f).setDuration(260L).start();

        // Runs last, after the flag is set, so the auto-hide timer sees the controls as visible.
        resetControlsTimeout();
    }

    public void hideControlsAnimated() {
        controlsTimeoutHandler.removeCallbacks(controlsHideRunnable);

        View controlsRoot = playerView.findViewById(R.id.player_controls_root);
        // When the controls are already gone, the PlayerView controller is still hidden and the
        // flag is cleared, so the state ends up consistent without animating.
        if (controlsRoot == null || controlsRoot.getVisibility() != View.VISIBLE || controlsRoot.getAlpha() <= 0f) {
            playerView.hideController();
            isControlsVisible = false;
            return;
        }

        controlsRoot.animate().cancel();

        View btnBack = playerView.findViewById(R.id.btn_back);
        View layoutTitleInfo = playerView.findViewById(R.id.layout_title_info);
        View layoutTopActions = playerView.findViewById(R.id.layout_top_actions);
        View btnLockScreen = playerView.findViewById(R.id.btn_lock_screen);
        View layoutCenterControls = playerView.findViewById(R.id.layout_center_controls);
        View layoutBottomBar = playerView.findViewById(R.id.layout_bottom_bar);
        View layoutTimeBar = playerView.findViewById(R.id.layout_time_bar);

        // Each part slides back to the same offsets the show starts from, over 240 ms, slightly
        // shorter than the show.
        if (btnBack != null) btnBack.animate().translationY(-18f).setDuration(240L).start();
        if (layoutTitleInfo != null) layoutTitleInfo.animate().translationY(-18f).setDuration(240L).start();
        if (layoutTopActions != null) layoutTopActions.animate().translationY(-18f).setDuration(240L).start();
        if (btnLockScreen != null) btnLockScreen.animate().translationX(-18f).setDuration(240L).start();
        if (layoutCenterControls != null) layoutCenterControls.animate().scaleX(0.9f).scaleY(0.9f).setDuration(240L).setInterpolator(new AccelerateInterpolator(1.5f)).start();
        if (layoutBottomBar != null) layoutBottomBar.animate().translationY(18f).setDuration(240L).start();
        if (layoutTimeBar != null) layoutTimeBar.animate().translationY(18f).setDuration(240L).start();

        // Visibility becomes GONE and the flag becomes false only if this fade completes. A show
        // that cancels it keeps the controls visible.
        controlsRoot.animate().alpha(0f).setDuration(240L).setInterpolator(new AccelerateInterpolator(1.5f)).withEndAction(() -> {
            controlsRoot.setVisibility(View.GONE);
            playerView.hideController();
            isControlsVisible = false;
        }).start();
    }

    public void updateLiveEdgeIndicator() {
        Player exoPlayer = playerManager.getExoPlayer();
        // Does nothing outside live mode or when there is no player.
        if (!listener.isLiveMode() || exoPlayer == null) return;

        // && binds tighter than ||, so this means: not a live item, or a known duration with the
        // position more than 15000 ms behind its end. With duration 600000, position 590000 is not
        // lagging (the threshold is 585000), while position 580000 is lagging and hides the dot.
        boolean lagging = !exoPlayer.isCurrentMediaItemLive()
                || exoPlayer.getDuration() != androidx.media3.common.C.TIME_UNSET
                && exoPlayer.getCurrentPosition() < exoPlayer.getDuration() - 15_000L;

        View liveDot = playerView.findViewById(R.id.top_live_indicator_dot);
        if (liveDot != null) {
            liveDot.setVisibility(lagging ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * removeCallbacksAndMessages(null) clears everything queued on this handler, including posts
     * made by callers through getControlsTimeoutHandler, not just the hide Runnable.
     */
    public void release() {
        cancelControlsTimeout();
        controlsTimeoutHandler.removeCallbacksAndMessages(null);
    }
}
