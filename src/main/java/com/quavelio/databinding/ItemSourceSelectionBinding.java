/*
 * Holds typed references to the item_source_selection layout: a LinearLayout root that also serves
 * as sourceCard, plus an indicator view, an icon and two text views. inflate builds the views and
 * passes them to bind. bind looks up the four children by id and returns a complete binding or
 * throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavelio.R;

public final class ItemSourceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View imgSelected;

  @NonNull
  public final ImageView imgSourceIcon;

  /**
   * The root itself, not a child; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout sourceCard;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvSourceStatus;

  private ItemSourceSelectionBinding(@NonNull LinearLayout rootView, @NonNull View imgSelected,
      @NonNull ImageView imgSourceIcon, @NonNull LinearLayout sourceCard,
      @NonNull TextView tvSourceName, @NonNull TextView tvSourceStatus) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.imgSourceIcon = imgSourceIcon;
    this.sourceCard = sourceCard;
    this.tvSourceName = tvSourceName;
    this.tvSourceStatus = tvSourceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_source_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceSelectionBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a failure can be reported by resource name.
    int id;
    missingId: {
      id = R.id.imgSelected;
      View imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgSourceIcon;
      ImageView imgSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceIcon == null) {
        break missingId;
      }

      // No lookup for the card: it is the root cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      LinearLayout sourceCard = (LinearLayout) rootView;

      id = R.id.tvSourceName;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvSourceStatus;
      TextView tvSourceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceStatus == null) {
        break missingId;
      }

      return new ItemSourceSelectionBinding((LinearLayout) rootView, imgSelected, imgSourceIcon,
          sourceCard, tvSourceName, tvSourceStatus);
    }
    // For example, if tvSourceName is absent, the message ends with id/tvSourceName and
    // tvSourceStatus is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
