/*
 * Gives typed access to one language choice item: a card holding a check mark, a flag text and two
 * name texts, under a `FrameLayout` root. `inflate` builds `R.layout.item_language` and passes the
 * root to `bind`. `bind` looks up the five children in order and returns the holder only when all
 * exist; otherwise it throws `NullPointerException` naming the first absent id. The root itself
 * has no public field.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavelio.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id, not the root; the `FrameLayout` root is reached only through `getRoot`.
   */
  @NonNull
  public final MaterialCardView cardLanguage;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvFlagEmoji;

  @NonNull
  public final TextView tvLangNamePrimary;

  @NonNull
  public final TextView tvLangNameSecondary;

  private ItemLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardLanguage, @NonNull ImageView imgChecked,
      @NonNull TextView tvFlagEmoji, @NonNull TextView tvLangNamePrimary,
      @NonNull TextView tvLangNameSecondary) {
    this.rootView = rootView;
    this.cardLanguage = cardLanguage;
    this.imgChecked = imgChecked;
    this.tvFlagEmoji = tvFlagEmoji;
    this.tvLangNamePrimary = tvLangNamePrimary;
    this.tvLangNameSecondary = tvLangNameSecondary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` true with a null `parent` throws at the `addView` below.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves `id` naming the view that was absent;
      // the card is checked first.
      id = R.id.cardLanguage;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.imgChecked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.tvFlagEmoji;
      TextView tvFlagEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagEmoji == null) {
        break missingId;
      }

      id = R.id.tvLangNamePrimary;
      TextView tvLangNamePrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvLangNamePrimary == null) {
        break missingId;
      }

      id = R.id.tvLangNameSecondary;
      TextView tvLangNameSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvLangNameSecondary == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a non-`FrameLayout` root throws
      // `ClassCastException` only when every child was found.
      return new ItemLanguageBinding((FrameLayout) rootView, cardLanguage, imgChecked, tvFlagEmoji,
          tvLangNamePrimary, tvLangNameSecondary);
    }
    // If only the secondary name is absent, `id` is `R.id.tvLangNameSecondary` and the message
    // ends in "com.quavelio:id/tvLangNameSecondary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
