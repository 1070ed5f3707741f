/*
 * Gives typed access to one quality grid item: a `ConstraintLayout` root with an HDR badge, a
 * subtitle and a title text view. `inflate` builds `R.layout.item_quality_grid` and hands its root
 * to `bind`, which checks the three text views in a fixed order. It returns the holder only when
 * all are present; otherwise it throws `NullPointerException`.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavelio.R;

public final class ItemQualityGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, taken by a cast in `bind` rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout qualityCardRoot;

  @NonNull
  public final TextView tvQualityHdrBadge;

  @NonNull
  public final TextView tvQualitySub;

  @NonNull
  public final TextView tvQualityTitle;

  private ItemQualityGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout qualityCardRoot, @NonNull TextView tvQualityHdrBadge,
      @NonNull TextView tvQualitySub, @NonNull TextView tvQualityTitle) {
    this.rootView = rootView;
    this.qualityCardRoot = qualityCardRoot;
    this.tvQualityHdrBadge = tvQualityHdrBadge;
    this.tvQualitySub = tvQualitySub;
    this.tvQualityTitle = tvQualityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualityGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies `LayoutParams` only; `addView` below attaches the root and requires a
    // non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_quality_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view and throws NullPointerException with its name, e.g.
   * "com.quavelio:id/tv_quality_sub".
   */
  @NonNull
  public static ItemQualityGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a `ConstraintLayout` throws
      // `ClassCastException` before any text view is checked.
      ConstraintLayout qualityCardRoot = (ConstraintLayout) rootView;

      // The badge is checked first, so it is the id reported when it and any later view are both
      // missing.
      id = R.id.tv_quality_hdr_badge;
      TextView tvQualityHdrBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityHdrBadge == null) {
        break missingId;
      }

      id = R.id.tv_quality_sub;
      TextView tvQualitySub = ViewBindings.findChildViewById(rootView, id);
      if (tvQualitySub == null) {
        break missingId;
      }

      id = R.id.tv_quality_title;
      TextView tvQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityTitle == null) {
        break missingId;
      }

      return new ItemQualityGridBinding((ConstraintLayout) rootView, qualityCardRoot, tvQualityHdrBadge,
          tvQualitySub, tvQualityTitle);
    }
    // `id` still holds the id assigned just before the break, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
