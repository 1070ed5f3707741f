/*
 * Gives typed access to every view of the universal player screen layout, including two included
 * sub-layouts that come back as their own binding objects. `inflate` builds
 * `R.layout.activity_universal_player` and passes the new root to `bind`; callers that already
 * have the view tree call `bind` directly. `bind` looks up each required child by id in a fixed
 * order and builds the holder only if every lookup succeeds. The first absent id stops the search
 * with a `NullPointerException` that names it. Every field is final, so a binding never changes
 * after construction; it only holds references into the view tree it was given.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavelio.R;

public final class ActivityUniversalPlayerBinding implements ViewBinding {
  /**
   * Private root returned by `getRoot`; it is the same object as `rootPlayerLayout`, since `bind`
   * fills both from the one view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnUnlockScreen;

  /**
   * A nested binding rather than a view: `bind` wraps the included layout's view with
   * `LayoutEpisodesRailBinding.bind`, so the rail's own children are reached through this object.
   */
  @NonNull
  public final LayoutEpisodesRailBinding episodesRail;

  @NonNull
  public final ImageView imgUnlockIcon;

  @NonNull
  public final FrameLayout playerSettingsOverlay;

  @NonNull
  public final RecyclerView recyclerZapping;

  @NonNull
  public final ConstraintLayout rootPlayerLayout;

  /**
   * Nested binding like `episodesRail`, produced by `LayoutPlayerSettingsPanelBinding.bind` on the
   * included settings panel view.
   */
  @NonNull
  public final LayoutPlayerSettingsPanelBinding settingsPanel;

  @NonNull
  public final FrameLayout sideZappingList;

  @NonNull
  public final FrameLayout unlockScreenOverlay;

  @NonNull
  public final PlayerView vodPlayerView;

  /**
   * Private, so `bind` is the only way to build one. Every argument has already passed its null
   * check by the time it gets here.
   */
  private ActivityUniversalPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnUnlockScreen, @NonNull LayoutEpisodesRailBinding episodesRail,
      @NonNull ImageView imgUnlockIcon, @NonNull FrameLayout playerSettingsOverlay,
      @NonNull RecyclerView recyclerZapping, @NonNull ConstraintLayout rootPlayerLayout,
      @NonNull LayoutPlayerSettingsPanelBinding settingsPanel,
      @NonNull FrameLayout sideZappingList, @NonNull FrameLayout unlockScreenOverlay,
      @NonNull PlayerView vodPlayerView) {
    this.rootView = rootView;
    this.btnUnlockScreen = btnUnlockScreen;
    this.episodesRail = episodesRail;
    this.imgUnlockIcon = imgUnlockIcon;
    this.playerSettingsOverlay = playerSettingsOverlay;
    this.recyclerZapping = recyclerZapping;
    this.rootPlayerLayout = rootPlayerLayout;
    this.settingsPanel = settingsPanel;
    this.sideZappingList = sideZappingList;
    this.unlockScreenOverlay = unlockScreenOverlay;
    this.vodPlayerView = vodPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversalPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching `LayoutParams`, but `attachToParent` is
    // always false here. Attaching is done by the explicit `addView` below, which throws if
    // `parent` is null while `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_universal_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after `addView`, so a missing child throws even though the root has already been
    // added to `parent`.
    return bind(root);
  }

  @NonNull
  public static ActivityUniversalPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored just before its lookup. That way a break leaves `id` naming exactly the
    // view that was not found.
    missingId: {
      id = R.id.btn_unlock_screen;
      // `findChildViewById` searches below `rootView`, not `rootView` itself, which is why the
      // root's own view is taken by a cast further down instead of a lookup.
      LinearLayout btnUnlockScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockScreen == null) {
        break missingId;
      }

      id = R.id.episodesRail;
      View episodesRail = ViewBindings.findChildViewById(rootView, id);
      if (episodesRail == null) {
        break missingId;
      }
      // The included layout is bound at once, so a child missing inside it throws from that
      // class's `bind` with its own id, before the remaining lookups here run.
      LayoutEpisodesRailBinding binding_episodesRail = LayoutEpisodesRailBinding.bind(episodesRail);

      id = R.id.img_unlock_icon;
      ImageView imgUnlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUnlockIcon == null) {
        break missingId;
      }

      id = R.id.playerSettingsOverlay;
      FrameLayout playerSettingsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerZapping;
      RecyclerView recyclerZapping = ViewBindings.findChildViewById(rootView, id);
      if (recyclerZapping == null) {
        break missingId;
      }

      // No lookup for this one: the root itself is used. If the layout root is not a
      // `ConstraintLayout`, this cast throws `ClassCastException` instead of the missing-view
      // message.
      ConstraintLayout rootPlayerLayout = (ConstraintLayout) rootView;

      id = R.id.settingsPanel;
      View settingsPanel = ViewBindings.findChildViewById(rootView, id);
      if (settingsPanel == null) {
        break missingId;
      }
      LayoutPlayerSettingsPanelBinding binding_settingsPanel = LayoutPlayerSettingsPanelBinding.bind(settingsPanel);

      id = R.id.sideZappingList;
      FrameLayout sideZappingList = ViewBindings.findChildViewById(rootView, id);
      if (sideZappingList == null) {
        break missingId;
      }

      id = R.id.unlockScreenOverlay;
      FrameLayout unlockScreenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenOverlay == null) {
        break missingId;
      }

      id = R.id.vodPlayerView;
      PlayerView vodPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerView == null) {
        break missingId;
      }

      // `rootView` is cast a second time, so the private root and `rootPlayerLayout` end up as the
      // same object.
      return new ActivityUniversalPlayerBinding((ConstraintLayout) rootView, btnUnlockScreen,
          binding_episodesRail, imgUnlockIcon, playerSettingsOverlay, recyclerZapping,
          rootPlayerLayout, binding_settingsPanel, sideZappingList, unlockScreenOverlay,
          vodPlayerView);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. The
    // message then reads like "Missing required view with ID: com.quavelio:id/recyclerZapping".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
