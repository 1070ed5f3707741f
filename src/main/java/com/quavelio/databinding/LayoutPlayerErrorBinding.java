/*
 * Holds typed references to the layout_player_error layout: a ConstraintLayout root, also exposed
 * as errorOverlay, with two TextView controls and a message TextView. inflate builds the tree and
 * calls bind. bind looks up the three children by id and returns a binding or throws naming the
 * first absent one.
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

public final class LayoutPlayerErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both controls are typed as TextView, so only TextView methods are reachable here.
   */
  @NonNull
  public final TextView btnErrorBack;

  @NonNull
  public final TextView btnRetry;

  /**
   * The root itself, the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout errorOverlay;

  @NonNull
  public final TextView tvErrorMsg;

  private LayoutPlayerErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnErrorBack, @NonNull TextView btnRetry,
      @NonNull ConstraintLayout errorOverlay, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.btnErrorBack = btnErrorBack;
    this.btnRetry = btnRetry;
    this.errorOverlay = errorOverlay;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the overlay root; attachToParent true then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_player_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerErrorBinding bind(@NonNull View rootView) {
    // Records the id being looked up for the error message.
    int id;
    missingId: {
      id = R.id.btnErrorBack;
      TextView btnErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorBack == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout serves as errorOverlay; a root of any other type throws
      // ClassCastException before tvErrorMsg is checked.
      ConstraintLayout errorOverlay = (ConstraintLayout) rootView;
      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new LayoutPlayerErrorBinding((ConstraintLayout) rootView, btnErrorBack, btnRetry,
          errorOverlay, tvErrorMsg);
    }
    // For example, if btnRetry is absent, the message ends with id/btnRetry and tvErrorMsg is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
