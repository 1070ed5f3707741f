/*
 * Holds typed references to the item_zapping_channel layout: a MaterialCardView root, also exposed
 * as cardZapping, with a shapeable logo image, an indicator image and a name text view. inflate
 * creates the tree and calls bind. bind looks up the three children by id and returns a complete
 * binding or throws naming the first absent one.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavelio.R;

public final class ItemZappingChannelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card itself, identical to what getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardZapping;

  @NonNull
  public final ShapeableImageView imgLogo;

  @NonNull
  public final ImageView imgPlayingIndicator;

  @NonNull
  public final TextView tvName;

  private ItemZappingChannelBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardZapping, @NonNull ShapeableImageView imgLogo,
      @NonNull ImageView imgPlayingIndicator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardZapping = cardZapping;
    this.imgLogo = imgLogo;
    this.imgPlayingIndicator = imgPlayingIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZappingChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZappingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done manually below so bind always gets the card root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_zapping_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZappingChannelBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failure reports the right resource name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException before any id is read.
      MaterialCardView cardZapping = (MaterialCardView) rootView;

      id = R.id.imgLogo;
      ShapeableImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgPlayingIndicator;
      ImageView imgPlayingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayingIndicator == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemZappingChannelBinding((MaterialCardView) rootView, cardZapping, imgLogo,
          imgPlayingIndicator, tvName);
    }
    // For example, if imgPlayingIndicator is absent, the message ends with id/imgPlayingIndicator
    // and tvName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
