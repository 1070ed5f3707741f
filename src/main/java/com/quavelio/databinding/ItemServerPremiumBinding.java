/*
 * Holds typed references to the views of the item_server_premium layout, whose ConstraintLayout
 * root contains an indicator view, a check icon, two LinearLayout groups and three text views.
 * inflate creates the view tree and hands it to bind. bind resolves each child by id and either
 * returns a complete instance or throws a NullPointerException naming the first child it could not
 * find. The itemServerRoot field and getRoot refer to the same ConstraintLayout object.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavelio.R;

public final class ItemServerPremiumBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as itemServerRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemIndicatorDot;

  /**
   * Not found by id: bind assigns the root view itself here, so it needs no null check.
   */
  @NonNull
  public final ConstraintLayout itemServerRoot;

  @NonNull
  public final ImageView ivItemCheck;

  @NonNull
  public final LinearLayout layoutMetaGroup;

  @NonNull
  public final LinearLayout layoutTitleGroup;

  @NonNull
  public final TextView tvItemBadge;

  @NonNull
  public final TextView tvItemPing;

  @NonNull
  public final TextView tvItemTitle;

  private ItemServerPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemIndicatorDot, @NonNull ConstraintLayout itemServerRoot,
      @NonNull ImageView ivItemCheck, @NonNull LinearLayout layoutMetaGroup,
      @NonNull LinearLayout layoutTitleGroup, @NonNull TextView tvItemBadge,
      @NonNull TextView tvItemPing, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemIndicatorDot = itemIndicatorDot;
    this.itemServerRoot = itemServerRoot;
    this.ivItemCheck = ivItemCheck;
    this.layoutMetaGroup = layoutMetaGroup;
    this.layoutTitleGroup = layoutTitleGroup;
    this.tvItemBadge = tvItemBadge;
    this.tvItemPing = tvItemPing;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_server_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerPremiumBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can report it by name.
    int id;
    missingId: {
      id = R.id.item_indicator_dot;
      View itemIndicatorDot = ViewBindings.findChildViewById(rootView, id);
      if (itemIndicatorDot == null) {
        break missingId;
      }

      // The root doubles as itemServerRoot. Because this step does no lookup, id is not changed,
      // and a root that is not a ConstraintLayout throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout itemServerRoot = (ConstraintLayout) rootView;
      id = R.id.iv_item_check;
      ImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      id = R.id.layout_meta_group;
      LinearLayout layoutMetaGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetaGroup == null) {
        break missingId;
      }

      id = R.id.layout_title_group;
      LinearLayout layoutTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleGroup == null) {
        break missingId;
      }

      id = R.id.tv_item_badge;
      TextView tvItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBadge == null) {
        break missingId;
      }

      id = R.id.tv_item_ping;
      TextView tvItemPing = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPing == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemServerRoot, so both fields hold
      // the same reference.
      return new ItemServerPremiumBinding((ConstraintLayout) rootView, itemIndicatorDot,
          itemServerRoot, ivItemCheck, layoutMetaGroup, layoutTitleGroup, tvItemBadge, tvItemPing,
          tvItemTitle);
    }
    // For example, if tv_item_ping is absent, id holds R.id.tv_item_ping, the message ends with
    // id/tv_item_ping, and tv_item_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
