/*
 * Adapts the player activity to the controls delegate's ControlsListener: state queries read the
 * activity's flags, and each control event is handed to the activity or to one of its delegates or
 * managers. It keeps no state of its own, so every answer reflects the activity at the moment of
 * the call. Cycling subtitles also refreshes the subtitles view, but only while the settings panel
 * is open on that tab.
 */
package com.quavelio.player

import android.view.View

import com.quavelio.R
import com.quavelio.player.PlayerControlsDelegate.ControlsListener
import com.quavelio.player.UniversalPlayerActivity.SettingsTab

class SetupControlsListener(
  private val activity: UniversalPlayerActivity,
) : ControlsListener {
  public override fun isRailVisible(): Boolean {
    // The rail delegate may not be initialized yet
    return try {
      activity.episodesRailDelegate.isRailVisible
    } catch (e: UninitializedPropertyAccessException) {
      // Reading a lateinit property before it is assigned throws
      // UninitializedPropertyAccessException, so the rail counts as hidden until its delegate is
      // set.
      false
    }
  }

  public override fun getCurrentSettingsTab(): SettingsTab = activity.currentSettingsTab

  public override fun isSettingsPanelOpen(): Boolean = activity.isSettingsPanelOpen

  public override fun isLiveMode(): Boolean = activity.isLiveMode

  public override fun isLocked(): Boolean = activity.isLocked

  public override fun onCyclePlaybackSpeed() {
    activity.videoConfigDelegate.cycleNextPlaybackSpeed()
  }

  public override fun onCycleSubtitleTrack(targetView: View) {
    // The callback passed here keeps an open subtitles tab in step with the newly chosen track.
    activity.subtitleDelegate.cycleNextSubtitleTrack(targetView) {
      refreshSubtitlesIfSettingsOpen(activity)
    }
  }

  public override fun onCycleAspectRatio() {
    activity.videoConfigDelegate.cycleNextAspectRatio()
  }

  public override fun onEpisodesRailToggle() {
    // The choice follows the rail view's real visibility: if the view is missing, GONE or
    // INVISIBLE, the rail is shown; only VISIBLE hides it.
    val rail = activity.findViewById<View>(R.id.episodesRail)
    if (rail != null && rail.visibility == View.VISIBLE) {
      activity.hideEpisodesRail()
    } else {
      activity.showEpisodesRail()
    }
  }

  public override fun onSubtitleLongClicked() {
    activity.showSettingsPanel(SettingsTab.SUBTITLES)
  }

  public override fun onLockScreen() {
    activity.lockScreen()
  }

  public override fun onUnlockScreen() {
    activity.unlockScreen()
  }

  public override fun showUnlockButtonBriefly() {
    activity.showUnlockButtonBriefly()
  }

  public override fun onFinishRequested() {
    activity.finish()
  }

  public override fun onUpdateSmartCapsuleState(visible: Boolean) {
    activity.updateSmartCapsuleState(visible)
  }

  public override fun onUpdateQuickSpeedButton(speed: Float) {
    activity.updateQuickSpeedButton(speed)
  }

  public override fun onUpdateQuickSubtitlesButton() {
    activity.updateQuickSubtitlesButton()
  }

  public override fun onUpdateQuickAspectButton() {
    activity.updateQuickAspectButton()
  }

  public override fun onUpdateEpisodesButtonState(visible: Boolean) {
    activity.updateEpisodesButtonState(visible)
  }

  public override fun onShowSettingsPanel(tab: SettingsTab) {
    activity.showSettingsPanel(tab)
  }

  public override fun onHideSettingsPanel() {
    activity.hideSettingsPanel()
  }

  public override fun onHideEpisodesRail() {
    activity.hideEpisodesRail()
  }

  public override fun onSeekRelative(seconds: Long) {
    activity.playerManager.seekBy(seconds)
  }

  public override fun hideSystemUI() {
    activity.hideSystemUI()
  }

  public override fun onShowGestureOverlay(iconRes: Int, text: String) {
    activity.showGestureOverlay(iconRes, text)
  }

  public companion object {
    /**
     * Lives in the companion so other code can call it without a listener instance; it does
     * nothing unless the panel is open on the SUBTITLES tab.
     */
    public fun refreshSubtitlesIfSettingsOpen(activity: UniversalPlayerActivity) {
      if (activity.isSettingsPanelOpen && activity.currentSettingsTab == SettingsTab.SUBTITLES) {
        activity.updateSubtitlesUI()
      }
    }
  }
}
