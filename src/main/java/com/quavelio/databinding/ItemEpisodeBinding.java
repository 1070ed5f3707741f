/*
 * Gives typed access to one episode row: a thumbnail container with an image and play icon, plus
 * title and subtitle text, inside a `ConstraintLayout` root. `inflate` builds
 * `R.layout.item_episode` and passes the root to `bind`. `bind` fetches the five children by id in
 * order and returns the holder only when all exist; otherwise it throws `NullPointerException`
 * naming the first absent id. `itemEpisodeRoot` and the private root are the same view.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavelio.R;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEpisodePlayIcon;

  @NonNull
  public final ImageView imgEpisodeThumb;

  /**
   * Filled by casting the root view in `bind`, so it equals `getRoot()` rather than being a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout itemEpisodeRoot;

  @NonNull
  public final FrameLayout layoutThumbnail;

  @NonNull
  public final TextView tvEpisodeSub;

  @NonNull
  public final TextView tvEpisodeTitle;

  private ItemEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEpisodePlayIcon, @NonNull ImageView imgEpisodeThumb,
      @NonNull ConstraintLayout itemEpisodeRoot, @NonNull FrameLayout layoutThumbnail,
      @NonNull TextView tvEpisodeSub, @NonNull TextView tvEpisodeTitle) {
    this.rootView = rootView;
    this.imgEpisodePlayIcon = imgEpisodePlayIcon;
    this.imgEpisodeThumb = imgEpisodeThumb;
    this.itemEpisodeRoot = itemEpisodeRoot;
    this.layoutThumbnail = layoutThumbnail;
    this.tvEpisodeSub = tvEpisodeSub;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies `LayoutParams` only; `addView` below does the attaching and needs a
    // non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The two image lookups come before the root cast. If either image is missing, the
      // missing-view message wins over a `ClassCastException` from a wrong root type.
      id = R.id.imgEpisodePlayIcon;
      ImageView imgEpisodePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEpisodePlayIcon == null) {
        break missingId;
      }

      id = R.id.imgEpisodeThumb;
      ImageView imgEpisodeThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgEpisodeThumb == null) {
        break missingId;
      }

      // The root cast sits between lookups: it runs only after both images are found, and before
      // the thumbnail container is checked.
      ConstraintLayout itemEpisodeRoot = (ConstraintLayout) rootView;

      // The field `layoutThumbnail` comes from the id `layout_thumbnail`, which is the name the
      // failure message would show.
      id = R.id.layout_thumbnail;
      FrameLayout layoutThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbnail == null) {
        break missingId;
      }

      id = R.id.tvEpisodeSub;
      TextView tvEpisodeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeSub == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      TextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      // The second cast of `rootView` yields the same object already stored in `itemEpisodeRoot`.
      return new ItemEpisodeBinding((ConstraintLayout) rootView, imgEpisodePlayIcon, imgEpisodeThumb,
          itemEpisodeRoot, layoutThumbnail, tvEpisodeSub, tvEpisodeTitle);
    }
    // The reported id is the last one assigned before the break, e.g.
    // "com.quavelio:id/layout_thumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
