/*
 * Gives typed access to one compact audio track row: a `LinearLayout` root holding a check mark,
 * an icon and a track name. `inflate` builds `R.layout.item_audio_track_compact` and passes the
 * root to `bind`, which looks up the three children in order. It returns the holder only when all
 * three exist; otherwise it throws `NullPointerException` naming the first absent id.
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

public final class ItemAudioTrackCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root, taken by a cast rather than an id lookup.
   */
  @NonNull
  public final LinearLayout audioItemRoot;

  @NonNull
  public final ImageView imgAudioCheck;

  @NonNull
  public final ImageView ivAudioIcon;

  @NonNull
  public final TextView tvAudioTrackName;

  private ItemAudioTrackCompactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioItemRoot, @NonNull ImageView imgAudioCheck,
      @NonNull ImageView ivAudioIcon, @NonNull TextView tvAudioTrackName) {
    this.rootView = rootView;
    this.audioItemRoot = audioItemRoot;
    this.imgAudioCheck = imgAudioCheck;
    this.ivAudioIcon = ivAudioIcon;
    this.tvAudioTrackName = tvAudioTrackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioTrackCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioTrackCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToParent` true, `parent` must be non-null, because the `addView` below is called
    // on it directly.
    View root = inflater.inflate(R.layout.item_audio_track_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioTrackCompactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A cast of the root, not a lookup, so a non-`LinearLayout` root throws `ClassCastException`
      // before any child is checked.
      LinearLayout audioItemRoot = (LinearLayout) rootView;

      id = R.id.imgAudioCheck;
      // Each id is assigned before its lookup so that a break leaves `id` on the failing view.
      ImageView imgAudioCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioCheck == null) {
        break missingId;
      }

      id = R.id.ivAudioIcon;
      ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioIcon == null) {
        break missingId;
      }

      id = R.id.tvAudioTrackName;
      TextView tvAudioTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTrackName == null) {
        break missingId;
      }

      return new ItemAudioTrackCompactBinding((LinearLayout) rootView, audioItemRoot,
          imgAudioCheck, ivAudioIcon, tvAudioTrackName);
    }
    // `id` holds the failed lookup; if only the icon is absent, the message ends in
    // "com.quavelio:id/ivAudioIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
