/*
 * Gives typed access to one aspect grid item: an icon, a text container and two text views inside
 * a `ConstraintLayout` root. `inflate` builds `R.layout.item_aspect_grid` and hands its root to
 * `bind`. `bind` fetches the four children by id and returns the holder only when all are present;
 * otherwise it throws `NullPointerException` naming the first absent id.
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

public final class ItemAspectGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, exposed as a public field with its concrete type.
   */
  @NonNull
  public final ConstraintLayout aspectCardRoot;

  @NonNull
  public final ImageView ivAspectIcon;

  @NonNull
  public final LinearLayout layoutAspectText;

  @NonNull
  public final TextView tvAspectSub;

  @NonNull
  public final TextView tvAspectTitle;

  private ItemAspectGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aspectCardRoot, @NonNull ImageView ivAspectIcon,
      @NonNull LinearLayout layoutAspectText, @NonNull TextView tvAspectSub,
      @NonNull TextView tvAspectTitle) {
    this.rootView = rootView;
    this.aspectCardRoot = aspectCardRoot;
    this.ivAspectIcon = ivAspectIcon;
    this.layoutAspectText = layoutAspectText;
    this.tvAspectSub = tvAspectSub;
    this.tvAspectTitle = tvAspectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAspectGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAspectGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies `LayoutParams` here. Attaching happens through the `addView` that
    // follows, so `parent` must be non-null whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_aspect_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAspectGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // `ClassCastException` before any id is checked.
      ConstraintLayout aspectCardRoot = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported when several views are missing: icon, then
      // text container, then subtitle, then title.
      id = R.id.iv_aspect_icon;
      ImageView ivAspectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAspectIcon == null) {
        break missingId;
      }

      id = R.id.layout_aspect_text;
      LinearLayout layoutAspectText = ViewBindings.findChildViewById(rootView, id);
      if (layoutAspectText == null) {
        break missingId;
      }

      id = R.id.tv_aspect_sub;
      TextView tvAspectSub = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectSub == null) {
        break missingId;
      }

      id = R.id.tv_aspect_title;
      TextView tvAspectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectTitle == null) {
        break missingId;
      }

      // `rootView` is cast again, so `getRoot()` and `aspectCardRoot` return the same view.
      return new ItemAspectGridBinding((ConstraintLayout) rootView, aspectCardRoot, ivAspectIcon,
          layoutAspectText, tvAspectSub, tvAspectTitle);
    }
    // id names the lookup that failed, e.g. "com.quavelio:id/iv_aspect_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
