/*
 * Holds typed references to the item_subtitle_card layout: a ConstraintLayout root that is also
 * exposed as subCardRoot, an icon, a LinearLayout group and three text views. inflate builds the
 * tree and delegates to bind. bind checks each child by id in order, returns a full binding when
 * all are present, and otherwise throws a NullPointerException naming the first absent id.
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

public final class ItemSubtitleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final LinearLayout layoutSubTitleGroup;

  /**
   * Same reference as the private root returned by getRoot; bind fills it from the root, not from
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout subCardRoot;

  @NonNull
  public final TextView tvSubCcBadge;

  @NonNull
  public final TextView tvSubFormat;

  @NonNull
  public final TextView tvSubLangName;

  private ItemSubtitleCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSubIcon,
      @NonNull LinearLayout layoutSubTitleGroup, @NonNull ConstraintLayout subCardRoot,
      @NonNull TextView tvSubCcBadge, @NonNull TextView tvSubFormat,
      @NonNull TextView tvSubLangName) {
    this.rootView = rootView;
    this.ivSubIcon = ivSubIcon;
    this.layoutSubTitleGroup = layoutSubTitleGroup;
    this.subCardRoot = subCardRoot;
    this.tvSubCcBadge = tvSubCcBadge;
    this.tvSubFormat = tvSubFormat;
    this.tvSubLangName = tvSubLangName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it without attaching; the manual addView
    // below needs parent non-null.
    View root = inflater.inflate(R.layout.item_subtitle_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtitleCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup under way so the error path names it.
    int id;
    missingId: {
      id = R.id.iv_sub_icon;
      ImageView ivSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.layout_sub_title_group;
      LinearLayout layoutSubTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubTitleGroup == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout serves as subCardRoot; id is left unchanged because no
      // lookup happens, and a root of another type throws ClassCastException.
      ConstraintLayout subCardRoot = (ConstraintLayout) rootView;
      id = R.id.tv_sub_cc_badge;
      TextView tvSubCcBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCcBadge == null) {
        break missingId;
      }

      id = R.id.tv_sub_format;
      TextView tvSubFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFormat == null) {
        break missingId;
      }

      id = R.id.tv_sub_lang_name;
      TextView tvSubLangName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLangName == null) {
        break missingId;
      }

      // rootView appears twice, so getRoot and subCardRoot yield the same object.
      return new ItemSubtitleCardBinding((ConstraintLayout) rootView, ivSubIcon,
          layoutSubTitleGroup, subCardRoot, tvSubCcBadge, tvSubFormat, tvSubLangName);
    }
    // For example, if tv_sub_format is absent, id holds R.id.tv_sub_format, the message ends with
    // id/tv_sub_format, and tv_sub_lang_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
