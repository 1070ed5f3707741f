/*
 * Holds one typed, final reference to each required view of the player_custom_controls layout, so
 * callers reach controls through fields instead of repeated ID searches. The static inflate
 * overloads build the view tree from that layout and hand its root to bind. bind looks up each
 * required ID under the root in a fixed order, casts each result to its field's type and passes
 * them all to the private constructor. If an ID has no view, bind stops at the first such ID and
 * throws, so an instance exists only with every field non-null. The root must be a
 * ConstraintLayout and is exposed both through getRoot and as playerControlsRoot.
 */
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

import androidx.viewbinding.ViewBindings;

/**
 * Instances cannot change after construction: every field is final and set once by the
 * constructor, so a binding stays tied to the one view tree it was made from, and a new tree needs
 * a new call to bind or inflate.
 */
public final class PlayerCustomControlsBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot. It is the same object as playerControlsRoot,
   * because bind passes the root cast to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind does no cast for it and accepts any view class under
   * bottom_gradient_scrim. The other View-typed fields work the same way.
   */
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

  /**
   * A LinearLayout, not a button class. bind casts the view under btn_episodes to LinearLayout, so
   * the layout must keep that element a LinearLayout or a subclass, or bind throws
   * ClassCastException. btnQuickAspect, btnQuickSubtitles and btnSmartCapsule follow the same
   * rule.
   */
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

  /**
   * Typed as the media3 DefaultTimeBar, so the view under exo_progress must be that class or a
   * subclass. A plain View or another time bar there makes the cast in bind throw
   * ClassCastException.
   */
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
   * Not looked up by ID. bind fills it by casting rootView itself, so for any instance it is the
   * same object that getRoot returns.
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

  /**
   * Like viewVolumeFill and the scrims, a plain View, so bind enforces no class for the view under
   * this ID.
   */
  @NonNull
  public final View viewBrightnessFill;

  @NonNull
  public final View viewCapsulePulseDot;

  @NonNull
  public final View viewVolumeFill;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given,
   * without checks, and relies on bind having turned every missing view into an exception before
   * this call.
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

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the layout
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached. As with any LayoutInflater call
   * without a parent, the root's layout_ attributes are not turned into LayoutParams, and the
   * caller must add the root to a container itself.
   */
  @NonNull
  public static PlayerCustomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is still used to build the root's LayoutParams when attachToParent is false. When
   * attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static PlayerCustomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. When it attaches, LayoutInflater returns the parent
    // rather than the new root, and bind would then search and cast the wrong view. Attaching is
    // done by hand below instead.
    View root = inflater.inflate(R.layout.player_custom_controls, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws for a missing view, the inflated tree has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, not only one made by inflate. A missing ID
   * throws NullPointerException naming it; a view of the wrong class throws ClassCastException at
   * its cast. Lookup order decides which comes first. For example, if btn_back is missing and the
   * root is not a ConstraintLayout, the NullPointerException for btn_back wins, because that
   * lookup precedes the root cast. No path returns null: the method returns a binding or throws.
   */
  @Nullable
  public static PlayerCustomControlsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // Labelled block: each break jumps past the return to the throw after the block, with id still
    // holding the ID that failed. The label shares the name missingId with the String declared
    // later; Java keeps labels and variables in separate namespaces, so they don't clash.
    missingId: {
      // id is set before each lookup, so at any break it names the view just searched for. The
      // lookup order decides which ID is reported when several are missing. With both btn_back and
      // tv_title absent, the message names btn_back only; once that is added, the next call
      // reports tv_title.
      id = R.id.bottom_gradient_scrim;
      // findChildViewById returns null when no view under rootView has this ID. If several views
      // share the ID, only the one it finds first is bound.
      View bottomGradientScrim = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientScrim == null) {
        break missingId;
      }

      id = R.id.btn_apple_forward;
      // The cast comes before the null check, and casting null is legal in Java, so a missing view
      // still reaches the break. A present view of another class throws ClassCastException here
      // instead.
      FrameLayout btnAppleForward = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAppleForward == null) {
        break missingId;
      }

      id = R.id.btn_apple_rewind;
      FrameLayout btnAppleRewind = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAppleRewind == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cast;
      ImageButton btnCast = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCast == null) {
        break missingId;
      }

      id = R.id.btn_episodes;
      LinearLayout btnEpisodes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnEpisodes == null) {
        break missingId;
      }

      id = R.id.btn_lock_screen;
      FrameLayout btnLockScreen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLockScreen == null) {
        break missingId;
      }

      id = R.id.btn_play_pause_container;
      FrameLayout btnPlayPauseContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseContainer == null) {
        break missingId;
      }

      id = R.id.btn_play_pause_icon;
      ImageButton btnPlayPauseIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseIcon == null) {
        break missingId;
      }

      id = R.id.btn_quick_aspect;
      LinearLayout btnQuickAspect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnQuickAspect == null) {
        break missingId;
      }

      id = R.id.btn_quick_settings;
      ImageButton btnQuickSettings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnQuickSettings == null) {
        break missingId;
      }

      id = R.id.btn_quick_speed;
      TextView btnQuickSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnQuickSpeed == null) {
        break missingId;
      }

      id = R.id.btn_quick_subtitles;
      LinearLayout btnQuickSubtitles = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnQuickSubtitles == null) {
        break missingId;
      }

      id = R.id.btn_smart_capsule;
      LinearLayout btnSmartCapsule = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSmartCapsule == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageButton exoFullscreen = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // R.id constants match the layout IDs exactly, which mix camelCase (frameBrightnessTrack)
      // and snake_case (btn_back). The field names are camelCase either way, so renaming an ID in
      // the layout changes the constant used here.
      id = R.id.frameBrightnessTrack;
      FrameLayout frameBrightnessTrack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameBrightnessTrack == null) {
        break missingId;
      }

      id = R.id.frameVolumeTrack;
      FrameLayout frameVolumeTrack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameVolumeTrack == null) {
        break missingId;
      }

      id = R.id.gestureOverlay;
      LinearLayout gestureOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gestureOverlay == null) {
        break missingId;
      }

      id = R.id.group_primary_actions;
      LinearLayout groupPrimaryActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupPrimaryActions == null) {
        break missingId;
      }

      id = R.id.group_secondary_actions;
      LinearLayout groupSecondaryActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupSecondaryActions == null) {
        break missingId;
      }

      id = R.id.imgBrightnessIcon;
      ImageView imgBrightnessIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBrightnessIcon == null) {
        break missingId;
      }

      id = R.id.imgGesture;
      ImageView imgGesture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGesture == null) {
        break missingId;
      }

      id = R.id.img_lock_icon;
      ImageView imgLockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLockIcon == null) {
        break missingId;
      }

      id = R.id.imgVolumeIcon;
      ImageView imgVolumeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVolumeIcon == null) {
        break missingId;
      }

      id = R.id.iv_aspect_icon;
      ImageView ivAspectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAspectIcon == null) {
        break missingId;
      }

      id = R.id.iv_episodes_icon;
      ImageView ivEpisodesIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodesIcon == null) {
        break missingId;
      }

      id = R.id.iv_quick_sub_icon;
      ImageView ivQuickSubIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuickSubIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      // A nested ConstraintLayout found by ID like the other views. It is a different object from
      // the root bound as playerControlsRoot.
      ConstraintLayout layoutBottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_center_controls;
      LinearLayout layoutCenterControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterControls == null) {
        break missingId;
      }

      id = R.id.layout_time_bar;
      LinearLayout layoutTimeBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBar == null) {
        break missingId;
      }

      id = R.id.layout_title_info;
      LinearLayout layoutTitleInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleInfo == null) {
        break missingId;
      }

      id = R.id.layout_top_actions;
      LinearLayout layoutTopActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopActions == null) {
        break missingId;
      }

      id = R.id.layoutVerticalBrightness;
      LinearLayout layoutVerticalBrightness = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVerticalBrightness == null) {
        break missingId;
      }

      id = R.id.layoutVerticalVolume;
      LinearLayout layoutVerticalVolume = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVerticalVolume == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. A root of another class throws
      // ClassCastException here, only after the 37 lookups above have succeeded, and the lookups
      // below never run.
      ConstraintLayout playerControlsRoot = (ConstraintLayout) rootView;

      id = R.id.top_gradient_scrim;
      View topGradientScrim = ViewBindings.findChildViewById(rootView, id);
      if (topGradientScrim == null) {
        break missingId;
      }

      id = R.id.top_live_indicator_dot;
      View topLiveIndicatorDot = ViewBindings.findChildViewById(rootView, id);
      if (topLiveIndicatorDot == null) {
        break missingId;
      }

      id = R.id.tv_aspect_label;
      TextView tvAspectLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAspectLabel == null) {
        break missingId;
      }

      id = R.id.tvBrightnessPercent;
      TextView tvBrightnessPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessPercent == null) {
        break missingId;
      }

      id = R.id.tv_capsule_quality_name;
      TextView tvCapsuleQualityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleQualityName == null) {
        break missingId;
      }

      id = R.id.tv_capsule_server_name;
      TextView tvCapsuleServerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleServerName == null) {
        break missingId;
      }

      id = R.id.tv_episode_badge_num;
      TextView tvEpisodeBadgeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeBadgeNum == null) {
        break missingId;
      }

      id = R.id.tv_episode_name;
      TextView tvEpisodeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = R.id.tv_episodes_title;
      TextView tvEpisodesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesTitle == null) {
        break missingId;
      }

      id = R.id.tv_season_badge;
      TextView tvSeasonBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonBadge == null) {
        break missingId;
      }

      id = R.id.tv_sub_label;
      TextView tvSubLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_server_name;
      TextView tvTopServerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopServerName == null) {
        break missingId;
      }

      id = R.id.tvVolumePercent;
      TextView tvVolumePercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolumePercent == null) {
        break missingId;
      }

      id = R.id.txtGestureValue;
      TextView txtGestureValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGestureValue == null) {
        break missingId;
      }

      id = R.id.viewBrightnessFill;
      View viewBrightnessFill = ViewBindings.findChildViewById(rootView, id);
      if (viewBrightnessFill == null) {
        break missingId;
      }

      id = R.id.view_capsule_pulse_dot;
      View viewCapsulePulseDot = ViewBindings.findChildViewById(rootView, id);
      if (viewCapsulePulseDot == null) {
        break missingId;
      }

      // Last of the 55 ID lookups. Reaching the return below means every one found a view, so all
      // 56 constructor arguments after rootView are non-null.
      id = R.id.viewVolumeFill;
      View viewVolumeFill = ViewBindings.findChildViewById(rootView, id);
      if (viewVolumeFill == null) {
        break missingId;
      }

      // rootView is cast a second time, to the same object as playerControlsRoot. This cast cannot
      // fail, because the one above already succeeded. The argument order must match the
      // constructor's parameter list. Many neighbouring parameters share a type, such as the long
      // run of TextViews, so swapping a pair would still compile but bind the wrong views.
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
    // resource name for the message and throws.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in package:type/entry form, so the message reads like
    // Missing required view with ID: followed by the package and id/btn_back. The exception type
    // is NullPointerException, so callers that catch by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
