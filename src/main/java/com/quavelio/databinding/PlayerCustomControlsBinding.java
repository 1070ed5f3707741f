package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;

import com.quavelio.R;

import unnamed.ErrorReporter;
import unnamed.ViewFinder;

/**
 * This holds a typed reference to each view of player_custom_controls that bind requires. An
 * instance exists only when every one of these views was found, so none of its fields is ever
 * null.
 */
public final class PlayerCustomControlsBinding implements ViewBinding {
  /**
   * bind passes the same view here and to playerControlsRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomGradientScrim;

  @NonNull
  public final FrameLayout btnAppleForward;

  @NonNull
  public final FrameLayout btnAppleRewind;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCast;

  @NonNull
  public final LinearLayout btnEpisodes;

  /**
   * Bouton de verrouillage
   */
  @NonNull
  public final FrameLayout btnLockScreen;

  /**
   * PLAY/PAUSE CENTRAL
   */
  @NonNull
  public final FrameLayout btnPlayPauseContainer;

  @NonNull
  public final ImageButton btnPlayPauseIcon;

  /**
   * Although it is named as a button, this is a LinearLayout. bind casts to that class, so the
   * layout must declare a LinearLayout or a subclass under this ID.
   */
  @NonNull
  public final LinearLayout btnQuickAspect;

  @NonNull
  public final ImageButton btnQuickSettings;

  /**
   * Boutons rapides
   */
  @NonNull
  public final TextView btnQuickSpeed;

  @NonNull
  public final LinearLayout btnQuickSubtitles;

  /**
   * Smart Capsule
   */
  @NonNull
  public final LinearLayout btnSmartCapsule;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFullscreen;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final FrameLayout frameBrightnessTrack;

  @NonNull
  public final FrameLayout frameVolumeTrack;

  @NonNull
  public final LinearLayout gestureOverlay;

  @NonNull
  public final LinearLayout groupPrimaryActions;

  @NonNull
  public final LinearLayout groupSecondaryActions;

  @NonNull
  public final ImageView imgBrightnessIcon;

  @NonNull
  public final ImageView imgGesture;

  /**
   * Groupe verrouillage
   */
  @NonNull
  public final ImageView imgLockIcon;

  @NonNull
  public final ImageView imgVolumeIcon;

  @NonNull
  public final ImageView ivAspectIcon;

  @NonNull
  public final ImageView ivEpisodesIcon;

  @NonNull
  public final ImageView ivQuickSubIcon;

  /**
   * Conteneurs
   */
  @NonNull
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutCenterControls;

  @NonNull
  public final LinearLayout layoutTimeBar;

  @NonNull
  public final LinearLayout layoutTitleInfo;

  @NonNull
  public final LinearLayout layoutTopActions;

  /**
   * Overlay gestures (VERTICAUX)
   */
  @NonNull
  public final LinearLayout layoutVerticalBrightness;

  @NonNull
  public final LinearLayout layoutVerticalVolume;

  /**
   * This is not looked up by ID; bind assigns the layout root itself.
   */
  @NonNull
  public final ConstraintLayout playerControlsRoot;

  /**
   * Gradients décoratifs
   */
  @NonNull
  public final View topGradientScrim;

  @NonNull
  public final View topLiveIndicatorDot;

  @NonNull
  public final TextView tvAspectLabel;

  @NonNull
  public final TextView tvBrightnessPercent;

  @NonNull
  public final TextView tvCapsuleQualityName;

  @NonNull
  public final TextView tvCapsuleServerName;

  @NonNull
  public final TextView tvEpisodeBadgeNum;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvEpisodesTitle;

  @NonNull
  public final TextView tvSeasonBadge;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopServerName;

  @NonNull
  public final TextView tvVolumePercent;

  @NonNull
  public final TextView txtGestureValue;

  @NonNull
  public final View viewBrightnessFill;

  @NonNull
  public final View viewCapsulePulseDot;

  @NonNull
  public final View viewVolumeFill;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup succeeded.
   */
  private PlayerCustomControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomGradientScrim, @NonNull FrameLayout btnAppleForward,
      @NonNull FrameLayout btnAppleRewind, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCast, @NonNull LinearLayout btnEpisodes,
      @NonNull FrameLayout btnLockScreen, @NonNull FrameLayout btnPlayPauseContainer,
      @NonNull ImageButton btnPlayPauseIcon, @NonNull LinearLayout btnQuickAspect,
      @NonNull ImageButton btnQuickSettings, @NonNull TextView btnQuickSpeed,
      @NonNull LinearLayout btnQuickSubtitles, @NonNull LinearLayout btnSmartCapsule,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFullscreen,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull FrameLayout frameBrightnessTrack, @NonNull FrameLayout frameVolumeTrack,
      @NonNull LinearLayout gestureOverlay, @NonNull LinearLayout groupPrimaryActions,
      @NonNull LinearLayout groupSecondaryActions, @NonNull ImageView imgBrightnessIcon,
      @NonNull ImageView imgGesture, @NonNull ImageView imgLockIcon,
      @NonNull ImageView imgVolumeIcon, @NonNull ImageView ivAspectIcon,
      @NonNull ImageView ivEpisodesIcon, @NonNull ImageView ivQuickSubIcon,
      @NonNull ConstraintLayout layoutBottomBar, @NonNull LinearLayout layoutCenterControls,
      @NonNull LinearLayout layoutTimeBar, @NonNull LinearLayout layoutTitleInfo,
      @NonNull LinearLayout layoutTopActions, @NonNull LinearLayout layoutVerticalBrightness,
      @NonNull LinearLayout layoutVerticalVolume, @NonNull ConstraintLayout playerControlsRoot,
      @NonNull View topGradientScrim, @NonNull View topLiveIndicatorDot,
      @NonNull TextView tvAspectLabel, @NonNull TextView tvBrightnessPercent,
      @NonNull TextView tvCapsuleQualityName, @NonNull TextView tvCapsuleServerName,
      @NonNull TextView tvEpisodeBadgeNum, @NonNull TextView tvEpisodeName,
      @NonNull TextView tvEpisodesTitle, @NonNull TextView tvSeasonBadge,
      @NonNull TextView tvSubLabel, @NonNull TextView tvTitle, @NonNull TextView tvTopServerName,
      @NonNull TextView tvVolumePercent, @NonNull TextView txtGestureValue,
      @NonNull View viewBrightnessFill, @NonNull View viewCapsulePulseDot,
      @NonNull View viewVolumeFill) {
    this.rootView = rootView;
    this.bottomGradientScrim = bottomGradientScrim;
    this.btnAppleForward = btnAppleForward;
    this.btnAppleRewind = btnAppleRewind;
    this.btnBack = btnBack;
    this.btnCast = btnCast;
    this.btnEpisodes = btnEpisodes;
    this.btnLockScreen = btnLockScreen;
    this.btnPlayPauseContainer = btnPlayPauseContainer;
    this.btnPlayPauseIcon = btnPlayPauseIcon;
    this.btnQuickAspect = btnQuickAspect;
    this.btnQuickSettings = btnQuickSettings;
    this.btnQuickSpeed = btnQuickSpeed;
    this.btnQuickSubtitles = btnQuickSubtitles;
    this.btnSmartCapsule = btnSmartCapsule;
    this.exoDuration = exoDuration;
    this.exoFullscreen = exoFullscreen;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.frameBrightnessTrack = frameBrightnessTrack;
    this.frameVolumeTrack = frameVolumeTrack;
    this.gestureOverlay = gestureOverlay;
    this.groupPrimaryActions = groupPrimaryActions;
    this.groupSecondaryActions = groupSecondaryActions;
    this.imgBrightnessIcon = imgBrightnessIcon;
    this.imgGesture = imgGesture;
    this.imgLockIcon = imgLockIcon;
    this.imgVolumeIcon = imgVolumeIcon;
    this.ivAspectIcon = ivAspectIcon;
    this.ivEpisodesIcon = ivEpisodesIcon;
    this.ivQuickSubIcon = ivQuickSubIcon;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutCenterControls = layoutCenterControls;
    this.layoutTimeBar = layoutTimeBar;
    this.layoutTitleInfo = layoutTitleInfo;
    this.layoutTopActions = layoutTopActions;
    this.layoutVerticalBrightness = layoutVerticalBrightness;
    this.layoutVerticalVolume = layoutVerticalVolume;
    this.playerControlsRoot = playerControlsRoot;
    this.topGradientScrim = topGradientScrim;
    this.topLiveIndicatorDot = topLiveIndicatorDot;
    this.tvAspectLabel = tvAspectLabel;
    this.tvBrightnessPercent = tvBrightnessPercent;
    this.tvCapsuleQualityName = tvCapsuleQualityName;
    this.tvCapsuleServerName = tvCapsuleServerName;
    this.tvEpisodeBadgeNum = tvEpisodeBadgeNum;
    this.tvEpisodeName = tvEpisodeName;
    this.tvEpisodesTitle = tvEpisodesTitle;
    this.tvSeasonBadge = tvSeasonBadge;
    this.tvSubLabel = tvSubLabel;
    this.tvTitle = tvTitle;
    this.tvTopServerName = tvTopServerName;
    this.tvVolumePercent = tvVolumePercent;
    this.txtGestureValue = txtGestureValue;
    this.viewBrightnessFill = viewBrightnessFill;
    this.viewCapsulePulseDot = viewCapsulePulseDot;
    this.viewVolumeFill = viewVolumeFill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object as playerControlsRoot.
    return rootView;
  }

  @NonNull
  public static PlayerCustomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes. Whichever
    // container later receives the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCustomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach set to false even when attachToParent is true. Inflating with
    // attach set to true would return the parent instead of the layout root, and bind needs the
    // layout root. Passing parent still lets the root get LayoutParams built from its layout_
    // attributes.
    View root = inflater.inflate(R.layout.player_custom_controls, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. A null parent throws
      // NullPointerException here, after the layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static PlayerCustomControlsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // The labeled block lets every lookup exit to one shared report. id is assigned before each
    // lookup, so after a break it holds the ID that was not found. If several views are missing,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.bottom_gradient_scrim;
      // This lookup is kept as a plain View with no cast, so any view class under this ID is
      // accepted. The same holds for the other View-typed lookups.
      View bottomGradientScrim = ViewFinder.findChildViewById(id, rootView);
      if (bottomGradientScrim == null) {
        break missingId;
      }

      id = R.id.btn_apple_forward;
      // A missing view and a view of the wrong class fail in different ways. A missing ID yields
      // null and leads to the report below. A view that is present but has another class makes
      // this cast throw ClassCastException.
      FrameLayout btnAppleForward = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (btnAppleForward == null) {
        break missingId;
      }

      id = R.id.btn_apple_rewind;
      FrameLayout btnAppleRewind = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (btnAppleRewind == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cast;
      ImageButton btnCast = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnCast == null) {
        break missingId;
      }

      id = R.id.btn_episodes;
      LinearLayout btnEpisodes = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (btnEpisodes == null) {
        break missingId;
      }

      id = R.id.btn_lock_screen;
      FrameLayout btnLockScreen = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (btnLockScreen == null) {
        break missingId;
      }

      id = R.id.btn_play_pause_container;
      FrameLayout btnPlayPauseContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (btnPlayPauseContainer == null) {
        break missingId;
      }

      id = R.id.btn_play_pause_icon;
      ImageButton btnPlayPauseIcon = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnPlayPauseIcon == null) {
        break missingId;
      }

      id = R.id.btn_quick_aspect;
      LinearLayout btnQuickAspect = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (btnQuickAspect == null) {
        break missingId;
      }

      id = R.id.btn_quick_settings;
      ImageButton btnQuickSettings = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnQuickSettings == null) {
        break missingId;
      }

      id = R.id.btn_quick_speed;
      TextView btnQuickSpeed = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (btnQuickSpeed == null) {
        break missingId;
      }

      id = R.id.btn_quick_subtitles;
      LinearLayout btnQuickSubtitles = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (btnQuickSubtitles == null) {
        break missingId;
      }

      id = R.id.btn_smart_capsule;
      LinearLayout btnSmartCapsule = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (btnSmartCapsule == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageButton exoFullscreen = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewFinder.findChildViewById(id, rootView);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.frameBrightnessTrack;
      FrameLayout frameBrightnessTrack = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (frameBrightnessTrack == null) {
        break missingId;
      }

      id = R.id.frameVolumeTrack;
      FrameLayout frameVolumeTrack = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (frameVolumeTrack == null) {
        break missingId;
      }

      id = R.id.gestureOverlay;
      LinearLayout gestureOverlay = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (gestureOverlay == null) {
        break missingId;
      }

      id = R.id.group_primary_actions;
      LinearLayout groupPrimaryActions = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (groupPrimaryActions == null) {
        break missingId;
      }

      id = R.id.group_secondary_actions;
      LinearLayout groupSecondaryActions = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (groupSecondaryActions == null) {
        break missingId;
      }

      id = R.id.imgBrightnessIcon;
      ImageView imgBrightnessIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgBrightnessIcon == null) {
        break missingId;
      }

      id = R.id.imgGesture;
      ImageView imgGesture = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgGesture == null) {
        break missingId;
      }

      id = R.id.img_lock_icon;
      ImageView imgLockIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgLockIcon == null) {
        break missingId;
      }

      id = R.id.imgVolumeIcon;
      ImageView imgVolumeIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgVolumeIcon == null) {
        break missingId;
      }

      id = R.id.iv_aspect_icon;
      ImageView ivAspectIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivAspectIcon == null) {
        break missingId;
      }

      id = R.id.iv_episodes_icon;
      ImageView ivEpisodesIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivEpisodesIcon == null) {
        break missingId;
      }

      id = R.id.iv_quick_sub_icon;
      ImageView ivQuickSubIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivQuickSubIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      ConstraintLayout layoutBottomBar = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_center_controls;
      LinearLayout layoutCenterControls = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutCenterControls == null) {
        break missingId;
      }

      id = R.id.layout_time_bar;
      LinearLayout layoutTimeBar = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutTimeBar == null) {
        break missingId;
      }

      id = R.id.layout_title_info;
      LinearLayout layoutTitleInfo = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutTitleInfo == null) {
        break missingId;
      }

      id = R.id.layout_top_actions;
      LinearLayout layoutTopActions = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutTopActions == null) {
        break missingId;
      }

      id = R.id.layoutVerticalBrightness;
      LinearLayout layoutVerticalBrightness = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutVerticalBrightness == null) {
        break missingId;
      }

      id = R.id.layoutVerticalVolume;
      LinearLayout layoutVerticalVolume = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutVerticalVolume == null) {
        break missingId;
      }

      // The root itself serves as playerControlsRoot, so it gets no lookup and no null check, and
      // getRoot() returns this same object. If the layout root is not a ConstraintLayout, this
      // cast throws ClassCastException instead of reaching the missing-view report.
      ConstraintLayout playerControlsRoot = (ConstraintLayout) rootView;

      id = R.id.top_gradient_scrim;
      View topGradientScrim = ViewFinder.findChildViewById(id, rootView);
      if (topGradientScrim == null) {
        break missingId;
      }

      id = R.id.top_live_indicator_dot;
      View topLiveIndicatorDot = ViewFinder.findChildViewById(id, rootView);
      if (topLiveIndicatorDot == null) {
        break missingId;
      }

      id = R.id.tv_aspect_label;
      TextView tvAspectLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAspectLabel == null) {
        break missingId;
      }

      id = R.id.tvBrightnessPercent;
      TextView tvBrightnessPercent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvBrightnessPercent == null) {
        break missingId;
      }

      id = R.id.tv_capsule_quality_name;
      TextView tvCapsuleQualityName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCapsuleQualityName == null) {
        break missingId;
      }

      id = R.id.tv_capsule_server_name;
      TextView tvCapsuleServerName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCapsuleServerName == null) {
        break missingId;
      }

      id = R.id.tv_episode_badge_num;
      TextView tvEpisodeBadgeNum = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvEpisodeBadgeNum == null) {
        break missingId;
      }

      id = R.id.tv_episode_name;
      TextView tvEpisodeName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = R.id.tv_episodes_title;
      TextView tvEpisodesTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvEpisodesTitle == null) {
        break missingId;
      }

      id = R.id.tv_season_badge;
      TextView tvSeasonBadge = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSeasonBadge == null) {
        break missingId;
      }

      id = R.id.tv_sub_label;
      TextView tvSubLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_server_name;
      TextView tvTopServerName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTopServerName == null) {
        break missingId;
      }

      id = R.id.tvVolumePercent;
      TextView tvVolumePercent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvVolumePercent == null) {
        break missingId;
      }

      id = R.id.txtGestureValue;
      TextView txtGestureValue = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (txtGestureValue == null) {
        break missingId;
      }

      id = R.id.viewBrightnessFill;
      View viewBrightnessFill = ViewFinder.findChildViewById(id, rootView);
      if (viewBrightnessFill == null) {
        break missingId;
      }

      id = R.id.view_capsule_pulse_dot;
      View viewCapsulePulseDot = ViewFinder.findChildViewById(id, rootView);
      if (viewCapsulePulseDot == null) {
        break missingId;
      }

      id = R.id.viewVolumeFill;
      View viewVolumeFill = ViewFinder.findChildViewById(id, rootView);
      if (viewVolumeFill == null) {
        break missingId;
      }

      // The root was already cast at the playerControlsRoot step, so this cast cannot fail here.
      return new PlayerCustomControlsBinding((ConstraintLayout) rootView, bottomGradientScrim,
          btnAppleForward, btnAppleRewind, btnBack, btnCast, btnEpisodes, btnLockScreen,
          btnPlayPauseContainer, btnPlayPauseIcon, btnQuickAspect, btnQuickSettings, btnQuickSpeed,
          btnQuickSubtitles, btnSmartCapsule, exoDuration, exoFullscreen, exoPosition, exoProgress,
          frameBrightnessTrack, frameVolumeTrack, gestureOverlay, groupPrimaryActions,
          groupSecondaryActions, imgBrightnessIcon, imgGesture, imgLockIcon, imgVolumeIcon,
          ivAspectIcon, ivEpisodesIcon, ivQuickSubIcon, layoutBottomBar, layoutCenterControls,
          layoutTimeBar, layoutTitleInfo, layoutTopActions, layoutVerticalBrightness,
          layoutVerticalVolume, playerControlsRoot, topGradientScrim, topLiveIndicatorDot,
          tvAspectLabel, tvBrightnessPercent, tvCapsuleQualityName, tvCapsuleServerName,
          tvEpisodeBadgeNum, tvEpisodeName, tvEpisodesTitle, tvSeasonBadge, tvSubLabel, tvTitle,
          tvTopServerName, tvVolumePercent, txtGestureValue, viewBrightnessFill,
          viewCapsulePulseDot, viewVolumeFill);
    }
    // This is reached only by a break from the block above. It turns the numeric ID into its
    // resource name for the message. It then returns null, so callers of bind must handle a null
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form. For example, a missing btn_back is
    // reported with a name ending in ":id/btn_back".
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
