/*
 * Gives typed access to one configuration section row: a title, a status radio group with three
 * radio buttons, and a text input field. `inflate` builds `R.layout.item_config_section` and
 * passes the root to `bind`. `bind` finds the six children by id in a fixed order and builds the
 * holder only when every one exists; otherwise it throws `NullPointerException` naming the first
 * absent id. Unlike some item bindings, the `LinearLayout` root has no public field and is
 * reachable only through `getRoot`.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.quavelio.R;

public final class ItemConfigSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text input field, first in the lookup order, so it is the one reported when it and any
   * later view are both missing.
   */
  @NonNull
  public final TextInputEditText etMaintenanceMsg;

  @NonNull
  public final RadioButton rbActive;

  @NonNull
  public final RadioButton rbHidden;

  @NonNull
  public final RadioButton rbMaintenance;

  /**
   * Held as a separate field from the three buttons; the binding does not tie them together beyond
   * finding each one under the same root.
   */
  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemConfigSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etMaintenanceMsg, @NonNull RadioButton rbActive,
      @NonNull RadioButton rbHidden, @NonNull RadioButton rbMaintenance,
      @NonNull RadioGroup rgStatus, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.etMaintenanceMsg = etMaintenanceMsg;
    this.rbActive = rbActive;
    this.rbHidden = rbHidden;
    this.rbMaintenance = rbMaintenance;
    this.rgStatus = rgStatus;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToParent` true, `parent` must be non-null, because `addView` is called on it
    // without a check.
    View root = inflater.inflate(R.layout.item_config_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etMaintenanceMsg;
      TextInputEditText etMaintenanceMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceMsg == null) {
        break missingId;
      }

      // Each radio button is looked up from the root on its own. `bind` therefore only proves that
      // it exists somewhere under the root, not that it sits inside `rgStatus`.
      id = R.id.rbActive;
      RadioButton rbActive = ViewBindings.findChildViewById(rootView, id);
      if (rbActive == null) {
        break missingId;
      }

      id = R.id.rbHidden;
      RadioButton rbHidden = ViewBindings.findChildViewById(rootView, id);
      if (rbHidden == null) {
        break missingId;
      }

      id = R.id.rbMaintenance;
      RadioButton rbMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (rbMaintenance == null) {
        break missingId;
      }

      id = R.id.rgStatus;
      RadioGroup rgStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root that is not a
      // `LinearLayout` therefore fails with `ClassCastException` only once all children are
      // present.
      return new ItemConfigSectionBinding((LinearLayout) rootView, etMaintenanceMsg, rbActive,
          rbHidden, rbMaintenance, rgStatus, tvSectionTitle);
    }
    // id holds the failed lookup's id, e.g. "com.quavelio:id/rbHidden".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
