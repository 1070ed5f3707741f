/*
 * Holds typed references to the views of the item_server_input layout: a LinearLayout root with
 * two image buttons, four material buttons and two text input fields. Callers either inflate the
 * layout through an inflate overload, which then calls bind, or pass an already inflated view
 * straight to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated instance or throws, so a constructed object never holds a null view reference.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.quavelio.R;

public final class ItemServerInputBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCheckLink;

  @NonNull
  public final ImageButton btnRemoveSource;

  @NonNull
  public final MaterialButton chip4K;

  @NonNull
  public final MaterialButton chipFHD;

  @NonNull
  public final MaterialButton chipHD;

  @NonNull
  public final MaterialButton chipSD;

  @NonNull
  public final TextInputEditText etSourceName;

  @NonNull
  public final TextInputEditText etSourceUrl;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemServerInputBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCheckLink,
      @NonNull ImageButton btnRemoveSource, @NonNull MaterialButton chip4K,
      @NonNull MaterialButton chipFHD, @NonNull MaterialButton chipHD,
      @NonNull MaterialButton chipSD, @NonNull TextInputEditText etSourceName,
      @NonNull TextInputEditText etSourceUrl) {
    this.rootView = rootView;
    this.btnCheckLink = btnCheckLink;
    this.btnRemoveSource = btnRemoveSource;
    this.chip4K = chip4K;
    this.chipFHD = chipFHD;
    this.chipHD = chipHD;
    this.chipSD = chipSD;
    this.etSourceName = etSourceName;
    this.etSourceUrl = etSourceUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it.
   */
  @NonNull
  public static ItemServerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself, so bind gets the layout root
   * rather than the parent; the parent still lets the inflater build matching layout params. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemServerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_server_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerInputBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so that after a break the thrown message names the
    // exact view not found.
    int id;
    // Any null lookup breaks out of this block; finishing it without a break is the only path that
    // returns a binding.
    missingId: {
      id = R.id.btnCheckLink;
      ImageButton btnCheckLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLink == null) {
        break missingId;
      }

      id = R.id.btnRemoveSource;
      ImageButton btnRemoveSource = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSource == null) {
        break missingId;
      }

      id = R.id.chip4K;
      MaterialButton chip4K = ViewBindings.findChildViewById(rootView, id);
      if (chip4K == null) {
        break missingId;
      }

      id = R.id.chipFHD;
      MaterialButton chipFHD = ViewBindings.findChildViewById(rootView, id);
      if (chipFHD == null) {
        break missingId;
      }

      id = R.id.chipHD;
      MaterialButton chipHD = ViewBindings.findChildViewById(rootView, id);
      if (chipHD == null) {
        break missingId;
      }

      id = R.id.chipSD;
      MaterialButton chipSD = ViewBindings.findChildViewById(rootView, id);
      if (chipSD == null) {
        break missingId;
      }

      id = R.id.etSourceName;
      TextInputEditText etSourceName = ViewBindings.findChildViewById(rootView, id);
      if (etSourceName == null) {
        break missingId;
      }

      id = R.id.etSourceUrl;
      TextInputEditText etSourceUrl = ViewBindings.findChildViewById(rootView, id);
      if (etSourceUrl == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ItemServerInputBinding((LinearLayout) rootView, btnCheckLink, btnRemoveSource,
          chip4K, chipFHD, chipHD, chipSD, etSourceName, etSourceUrl);
    }
    // Reached only through a break. For example, if btnRemoveSource is absent, id still holds
    // R.id.btnRemoveSource, the message ends with id/btnRemoveSource, and the later children are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
