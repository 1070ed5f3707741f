/*
 * Holds typed references to the layout_episodes_rail layout: a ConstraintLayout root, also exposed
 * as episodesRailRoot, with a close button, a divider, a header row, a RecyclerView and a title
 * text. inflate builds the tree and passes the root to bind. bind resolves the five children by id
 * in order and returns a complete binding or throws a NullPointerException naming the first absent
 * id.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavelio.R;

public final class LayoutEpisodesRailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseEpisodesRail;

  /**
   * Typed as a plain View; only View methods are available without a cast.
   */
  @NonNull
  public final View episodesDivider;

  @NonNull
  public final LinearLayout episodesHeaderRow;

  /**
   * The root itself, assigned in bind without a lookup; the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout episodesRailRoot;

  /**
   * Found by id like the other children; bind gives it no adapter or layout manager, so the caller
   * must set these.
   */
  @NonNull
  public final RecyclerView recyclerEpisodesRail;

  @NonNull
  public final TextView tvEpisodesRailTitle;

  private LayoutEpisodesRailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseEpisodesRail, @NonNull View episodesDivider,
      @NonNull LinearLayout episodesHeaderRow, @NonNull ConstraintLayout episodesRailRoot,
      @NonNull RecyclerView recyclerEpisodesRail, @NonNull TextView tvEpisodesRailTitle) {
    this.rootView = rootView;
    this.btnCloseEpisodesRail = btnCloseEpisodesRail;
    this.episodesDivider = episodesDivider;
    this.episodesHeaderRow = episodesHeaderRow;
    this.episodesRailRoot = episodesRailRoot;
    this.recyclerEpisodesRail = recyclerEpisodesRail;
    this.tvEpisodesRailTitle = tvEpisodesRailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpisodesRailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEpisodesRailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind sees the layout root; the addView below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_episodes_rail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEpisodesRailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the thrown message names the missing view.
    int id;
    missingId: {
      id = R.id.btn_close_episodes_rail;
      ImageButton btnCloseEpisodesRail = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseEpisodesRail == null) {
        break missingId;
      }

      id = R.id.episodes_divider;
      View episodesDivider = ViewBindings.findChildViewById(rootView, id);
      if (episodesDivider == null) {
        break missingId;
      }

      id = R.id.episodes_header_row;
      LinearLayout episodesHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (episodesHeaderRow == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout serves as episodesRailRoot; this step leaves id
      // unchanged, and a root of another type throws ClassCastException.
      ConstraintLayout episodesRailRoot = (ConstraintLayout) rootView;
      id = R.id.recycler_episodes_rail;
      RecyclerView recyclerEpisodesRail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpisodesRail == null) {
        break missingId;
      }

      id = R.id.tv_episodes_rail_title;
      TextView tvEpisodesRailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesRailTitle == null) {
        break missingId;
      }

      return new LayoutEpisodesRailBinding((ConstraintLayout) rootView, btnCloseEpisodesRail,
          episodesDivider, episodesHeaderRow, episodesRailRoot, recyclerEpisodesRail,
          tvEpisodesRailTitle);
    }
    // For example, if recycler_episodes_rail is absent, id holds R.id.recycler_episodes_rail, the
    // message ends with id/recycler_episodes_rail, and the title view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
