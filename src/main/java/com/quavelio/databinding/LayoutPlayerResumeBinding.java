/*
 * Wraps the views of the layout_player_resume layout in typed, final fields, built the same way as
 * the loading binding. inflate inflates the layout, attaches it to parent only when asked, and
 * passes the root to bind. bind looks up each required id and builds the binding only when all are
 * present, or throws and names the first absent id.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelio.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutPlayerResumeBinding {
  @NonNull
  public final ImageView btnResumeClose;

  /**
   * Typed as LinearLayout to match the cast in bind, not a Button; if the element type in the
   * layout changes, this field and that cast must change with it.
   */
  @NonNull
  public final LinearLayout btnResumePlayback;

  @NonNull
  public final LinearLayout btnStartFromBeginning;

  @NonNull
  public final ImageView imgResumeBackdrop;

  @NonNull
  public final LinearLayout layoutResumeCard;

  @NonNull
  public final LinearLayout layoutResumeProgressBox;

  @NonNull
  public final ProgressBar progressResumeIndicator;

  /**
   * Same object as rootView: bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout resumePromptOverlay;

  @NonNull
  public final TextView tvBtnResumeSub;

  @NonNull
  public final TextView tvResumeMediaTitle;

  @NonNull
  public final TextView tvResumeRemaining;

  @NonNull
  public final TextView tvResumeStoppedAt;

  /**
   * Only bind calls this, after all arguments have been checked against null.
   */
  private LayoutPlayerResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnResumeClose, @NonNull LinearLayout btnResumePlayback,
      @NonNull LinearLayout btnStartFromBeginning, @NonNull ImageView imgResumeBackdrop,
      @NonNull LinearLayout layoutResumeCard, @NonNull LinearLayout layoutResumeProgressBox,
      @NonNull ProgressBar progressResumeIndicator, @NonNull ConstraintLayout resumePromptOverlay,
      @NonNull TextView tvBtnResumeSub, @NonNull TextView tvResumeMediaTitle,
      @NonNull TextView tvResumeRemaining, @NonNull TextView tvResumeStoppedAt) {
    this.rootView = rootView;
    this.btnResumeClose = btnResumeClose;
    this.btnResumePlayback = btnResumePlayback;
    this.btnStartFromBeginning = btnStartFromBeginning;
    this.imgResumeBackdrop = imgResumeBackdrop;
    this.layoutResumeCard = layoutResumeCard;
    this.layoutResumeProgressBox = layoutResumeProgressBox;
    this.progressResumeIndicator = progressResumeIndicator;
    this.resumePromptOverlay = resumePromptOverlay;
    this.tvBtnResumeSub = tvBtnResumeSub;
    this.tvResumeMediaTitle = tvResumeMediaTitle;
    this.tvResumeRemaining = tvResumeRemaining;
    this.tvResumeStoppedAt = tvResumeStoppedAt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the methods that use it, which Java allows; it is final and set once in the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static LayoutPlayerResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build matching LayoutParams, but false defers attaching
    // to the check below.
    View root = inflater.inflate(R.layout.layout_player_resume, parent, false);
    // parent must be non-null when attachToParent is true, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that returns null breaks out of the labeled block with id still set to the failing
   * resource, skipping the constructor. Casts assume each id is declared with the matching widget
   * type in the layout.
   */
  public static LayoutPlayerResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is checked first, so if btn_resume_close and later views are all absent, the error
      // names btn_resume_close.
      id = R.id.btn_resume_close;
      ImageView btnResumeClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnResumeClose == null) {
        break missingId;
      }

      id = R.id.btn_resume_playback;
      LinearLayout btnResumePlayback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnResumePlayback == null) {
        break missingId;
      }

      id = R.id.btn_start_from_beginning;
      LinearLayout btnStartFromBeginning = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnStartFromBeginning == null) {
        break missingId;
      }

      id = R.id.img_resume_backdrop;
      ImageView imgResumeBackdrop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgResumeBackdrop == null) {
        break missingId;
      }

      id = R.id.layout_resume_card;
      LinearLayout layoutResumeCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeCard == null) {
        break missingId;
      }

      id = R.id.layout_resume_progress_box;
      LinearLayout layoutResumeProgressBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeProgressBox == null) {
        break missingId;
      }

      id = R.id.progress_resume_indicator;
      ProgressBar progressResumeIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressResumeIndicator == null) {
        break missingId;
      }

      // The overlay is the root itself, so no lookup is done; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout resumePromptOverlay = (ConstraintLayout) rootView;

      id = R.id.tv_btn_resume_sub;
      TextView tvBtnResumeSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnResumeSub == null) {
        break missingId;
      }

      id = R.id.tv_resume_media_title;
      TextView tvResumeMediaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResumeMediaTitle == null) {
        break missingId;
      }

      id = R.id.tv_resume_remaining;
      TextView tvResumeRemaining = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResumeRemaining == null) {
        break missingId;
      }

      id = R.id.tv_resume_stopped_at;
      TextView tvResumeStoppedAt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResumeStoppedAt == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so a partially filled binding is never returned.
      return new LayoutPlayerResumeBinding((ConstraintLayout) rootView, btnResumeClose,
          btnResumePlayback, btnStartFromBeginning, imgResumeBackdrop, layoutResumeCard,
          layoutResumeProgressBox, progressResumeIndicator, resumePromptOverlay, tvBtnResumeSub,
          tvResumeMediaTitle, tvResumeRemaining, tvResumeStoppedAt);
    }
    // Only a break gets here. For a missing tv_resume_remaining the message ends with
    // com.quavelio:id/tv_resume_remaining, the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
