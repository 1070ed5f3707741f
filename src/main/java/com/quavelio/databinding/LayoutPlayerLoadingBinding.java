/*
 * Wraps the views of the layout_player_loading layout in typed, final fields so callers can set
 * text, images and progress without looking up views again. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or call bind directly
 * on a root inflated elsewhere. bind resolves each required id under that root, and only when
 * every lookup succeeds does it pass the views to the private constructor. A binding therefore
 * refers to one view tree for its whole life and never holds a null field.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavelio.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutPlayerLoadingBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as loadingOverlay, since bind
   * passes the root in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chipAkwam;

  @NonNull
  public final TextView chipArabseed;

  @NonNull
  public final TextView chipEgydead;

  @NonNull
  public final TextView chipGlobal;

  @NonNull
  public final TextView chipWecima;

  @NonNull
  public final FrameLayout flLogoHalo;

  @NonNull
  public final ImageView imgBrandSeal;

  @NonNull
  public final ImageView imgLoadingBackdrop;

  @NonNull
  public final ImageView imgLoadingLogo;

  @NonNull
  public final ShapeableImageView imgLoadingPoster;

  @NonNull
  public final LinearLayout layoutConsoleBrandHeader;

  @NonNull
  public final LinearLayout layoutEngineBadge;

  @NonNull
  public final LinearLayout layoutHeroArtwork;

  @NonNull
  public final LinearLayout layoutLoadingCenter;

  @NonNull
  public final FrameLayout layoutLoadingPoster;

  @NonNull
  public final LinearLayout layoutServerChips;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout loadingOverlay;

  @NonNull
  public final ProgressBar progressLoadingBar;

  @NonNull
  public final TextView tvLoadingMediaBadge;

  @NonNull
  public final TextView tvLoadingMediaTitle;

  @NonNull
  public final TextView tvLoadingMsg;

  @NonNull
  public final TextView tvLoadingOverview;

  @NonNull
  public final TextView tvLoadingPercent;

  @NonNull
  public final View viewBackdropScrim;

  @NonNull
  public final View viewEngineDot;

  /**
   * Only bind calls this, and by then every argument has already been checked against null, so no
   * further checks are needed here.
   */
  private LayoutPlayerLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chipAkwam, @NonNull TextView chipArabseed, @NonNull TextView chipEgydead,
      @NonNull TextView chipGlobal, @NonNull TextView chipWecima, @NonNull FrameLayout flLogoHalo,
      @NonNull ImageView imgBrandSeal, @NonNull ImageView imgLoadingBackdrop,
      @NonNull ImageView imgLoadingLogo, @NonNull ShapeableImageView imgLoadingPoster,
      @NonNull LinearLayout layoutConsoleBrandHeader, @NonNull LinearLayout layoutEngineBadge,
      @NonNull LinearLayout layoutHeroArtwork, @NonNull LinearLayout layoutLoadingCenter,
      @NonNull FrameLayout layoutLoadingPoster, @NonNull LinearLayout layoutServerChips,
      @NonNull ConstraintLayout loadingOverlay, @NonNull ProgressBar progressLoadingBar,
      @NonNull TextView tvLoadingMediaBadge, @NonNull TextView tvLoadingMediaTitle,
      @NonNull TextView tvLoadingMsg, @NonNull TextView tvLoadingOverview,
      @NonNull TextView tvLoadingPercent, @NonNull View viewBackdropScrim,
      @NonNull View viewEngineDot) {
    this.rootView = rootView;
    this.chipAkwam = chipAkwam;
    this.chipArabseed = chipArabseed;
    this.chipEgydead = chipEgydead;
    this.chipGlobal = chipGlobal;
    this.chipWecima = chipWecima;
    this.flLogoHalo = flLogoHalo;
    this.imgBrandSeal = imgBrandSeal;
    this.imgLoadingBackdrop = imgLoadingBackdrop;
    this.imgLoadingLogo = imgLoadingLogo;
    this.imgLoadingPoster = imgLoadingPoster;
    this.layoutConsoleBrandHeader = layoutConsoleBrandHeader;
    this.layoutEngineBadge = layoutEngineBadge;
    this.layoutHeroArtwork = layoutHeroArtwork;
    this.layoutLoadingCenter = layoutLoadingCenter;
    this.layoutLoadingPoster = layoutLoadingPoster;
    this.layoutServerChips = layoutServerChips;
    this.loadingOverlay = loadingOverlay;
    this.progressLoadingBar = progressLoadingBar;
    this.tvLoadingMediaBadge = tvLoadingMediaBadge;
    this.tvLoadingMediaTitle = tvLoadingMediaTitle;
    this.tvLoadingMsg = tvLoadingMsg;
    this.tvLoadingOverview = tvLoadingOverview;
    this.tvLoadingPercent = tvLoadingPercent;
    this.viewBackdropScrim = viewBackdropScrim;
    this.viewEngineDot = viewEngineDot;
  }

  /**
   * Returns the view the binding was built on; a caller that used inflate without a parent must
   * add this view to a hierarchy before anything is shown.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static LayoutPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that suit parent from the
    // layout's root attributes, while the attach step is left to the lines below.
    View root = inflater.inflate(R.layout.layout_player_loading, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is looked up in turn with ViewBindings.findChildViewById, which returns
   * null when no view under rootView has that id. The first null leaves the labeled block through
   * break and skips the constructor, while id still holds the resource id that failed. Each cast
   * assumes the layout declares that id with the matching widget type; a different type throws
   * ClassCastException, not the NullPointerException below.
   */
  public static LayoutPlayerLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups only decides which id is reported when several are absent; the first
      // absent one in this sequence is named.
      id = R.id.chip_akwam;
      TextView chipAkwam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipAkwam == null) {
        break missingId;
      }

      id = R.id.chip_arabseed;
      TextView chipArabseed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipArabseed == null) {
        break missingId;
      }

      id = R.id.chip_egydead;
      TextView chipEgydead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipEgydead == null) {
        break missingId;
      }

      id = R.id.chip_global;
      TextView chipGlobal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipGlobal == null) {
        break missingId;
      }

      id = R.id.chip_wecima;
      TextView chipWecima = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipWecima == null) {
        break missingId;
      }

      id = R.id.fl_logo_halo;
      FrameLayout flLogoHalo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLogoHalo == null) {
        break missingId;
      }

      id = R.id.img_brand_seal;
      ImageView imgBrandSeal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBrandSeal == null) {
        break missingId;
      }

      id = R.id.img_loading_backdrop;
      ImageView imgLoadingBackdrop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingBackdrop == null) {
        break missingId;
      }

      id = R.id.imgLoadingLogo;
      ImageView imgLoadingLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingLogo == null) {
        break missingId;
      }

      id = R.id.img_loading_poster;
      ShapeableImageView imgLoadingPoster = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingPoster == null) {
        break missingId;
      }

      id = R.id.layout_console_brand_header;
      LinearLayout layoutConsoleBrandHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutConsoleBrandHeader == null) {
        break missingId;
      }

      id = R.id.layout_engine_badge;
      LinearLayout layoutEngineBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEngineBadge == null) {
        break missingId;
      }

      id = R.id.layout_hero_artwork;
      LinearLayout layoutHeroArtwork = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeroArtwork == null) {
        break missingId;
      }

      id = R.id.layout_loading_center;
      LinearLayout layoutLoadingCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingCenter == null) {
        break missingId;
      }

      id = R.id.layout_loading_poster;
      FrameLayout layoutLoadingPoster = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingPoster == null) {
        break missingId;
      }

      id = R.id.layout_server_chips;
      LinearLayout layoutServerChips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutServerChips == null) {
        break missingId;
      }

      // No lookup is needed because the overlay is the root itself, but rootView must be a
      // ConstraintLayout or this cast throws ClassCastException. A missing chip, logo or poster
      // view is reported before a wrong root type would be.
      ConstraintLayout loadingOverlay = (ConstraintLayout) rootView;

      id = R.id.progress_loading_bar;
      ProgressBar progressLoadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBar == null) {
        break missingId;
      }

      id = R.id.tv_loading_media_badge;
      TextView tvLoadingMediaBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMediaBadge == null) {
        break missingId;
      }

      id = R.id.tv_loading_media_title;
      TextView tvLoadingMediaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMediaTitle == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      id = R.id.tv_loading_overview;
      TextView tvLoadingOverview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingOverview == null) {
        break missingId;
      }

      id = R.id.tv_loading_percent;
      TextView tvLoadingPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingPercent == null) {
        break missingId;
      }

      id = R.id.view_backdrop_scrim;
      View viewBackdropScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewBackdropScrim == null) {
        break missingId;
      }

      id = R.id.view_engine_dot;
      View viewEngineDot = ViewBindings.findChildViewById(rootView, id);
      if (viewEngineDot == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so a partially filled binding is never returned.
      return new LayoutPlayerLoadingBinding((ConstraintLayout) rootView, chipAkwam, chipArabseed,
          chipEgydead, chipGlobal, chipWecima, flLogoHalo, imgBrandSeal, imgLoadingBackdrop,
          imgLoadingLogo, imgLoadingPoster, layoutConsoleBrandHeader, layoutEngineBadge,
          layoutHeroArtwork, layoutLoadingCenter, layoutLoadingPoster, layoutServerChips,
          loadingOverlay, progressLoadingBar, tvLoadingMediaBadge, tvLoadingMediaTitle, tvLoadingMsg,
          tvLoadingOverview, tvLoadingPercent, viewBackdropScrim, viewEngineDot);
    }
    // Reached only through a break, with id set to the first absent view. getResourceName gives
    // the package:type/entry form, so if tv_loading_msg is missing while every earlier lookup
    // succeeded, the message ends with com.quavelio:id/tv_loading_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
