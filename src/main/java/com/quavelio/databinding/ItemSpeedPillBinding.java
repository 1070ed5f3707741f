/*
 * Wraps the item_speed_pill layout, whose root is itself the single TextView, so there are no
 * child lookups and bind can only fail on a null or wrongly typed root.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavelio.R;

public final class ItemSpeedPillBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the layout has no children.
   */
  @NonNull
  public final TextView tvSpeedPill;

  private ItemSpeedPillBinding(@NonNull TextView rootView, @NonNull TextView tvSpeedPill) {
    this.rootView = rootView;
    this.tvSpeedPill = tvSpeedPill;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent then adds the view to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.item_speed_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedPillBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only error case besides a bad cast is a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvSpeedPill = (TextView) rootView;

    return new ItemSpeedPillBinding((TextView) rootView, tvSpeedPill);
  }
}
