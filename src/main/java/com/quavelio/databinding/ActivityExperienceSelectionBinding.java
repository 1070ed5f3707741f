/*
 * Holds typed references to the views of the activity_experience_selection layout. inflate creates
 * the layout and passes its root to bind. bind looks up each required child by ID in a fixed order
 * and keeps the first failure. Every field is final and non-null once a binding exists.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavelio.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityExperienceSelectionBinding {
    public final LinearLayout btnModeAll;
    public final LinearLayout btnModeLive;
    public final LinearLayout btnModeMovies;
    public final MaterialButton btnOpen;
    public final Guideline guidelineVertical;
    public final ShapeableImageView imgAll;
    public final ShapeableImageView imgLive;
    public final ShapeableImageView imgMovies;
    /**
     * The inflated layout's root; bind casts the given view to ConstraintLayout, so a root of
     * another type throws ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    private ActivityExperienceSelectionBinding(ConstraintLayout rootView, LinearLayout btnModeAll, LinearLayout btnModeLive, LinearLayout btnModeMovies, MaterialButton btnOpen, Guideline guidelineVertical, ShapeableImageView imgAll, ShapeableImageView imgLive, ShapeableImageView imgMovies, TextView tvSubTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.btnModeAll = btnModeAll;
        this.btnModeLive = btnModeLive;
        this.btnModeMovies = btnModeMovies;
        this.btnOpen = btnOpen;
        this.guidelineVertical = guidelineVertical;
        this.imgAll = imgAll;
        this.imgLive = imgLive;
        this.imgMovies = imgMovies;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityExperienceSelectionBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the layout_* attributes on the root are not turned into layout
        // params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityExperienceSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached separately below.
        // Passing attachToParent true with a null parent throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.activity_experience_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExperienceSelectionBinding bind(View view) {
        // id always holds the ID of the latest lookup, so the final exception names exactly the
        // first view that was not found.
        int id = R.id.btnModeAll;
        LinearLayout btnModeAll = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (btnModeAll != null) {
            id = R.id.btnModeLive;
            LinearLayout btnModeLive = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnModeLive != null) {
                id = R.id.btnModeMovies;
                LinearLayout btnModeMovies = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (btnModeMovies != null) {
                    id = R.id.btnOpen;
                    MaterialButton btnOpen = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (btnOpen != null) {
                        id = R.id.guidelineVertical;
                        Guideline guidelineVertical = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guidelineVertical != null) {
                            id = R.id.imgAll;
                            ShapeableImageView imgAll = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                            if (imgAll != null) {
                                id = R.id.imgLive;
                                ShapeableImageView imgLive = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                if (imgLive != null) {
                                    id = R.id.imgMovies;
                                    ShapeableImageView imgMovies = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                    if (imgMovies != null) {
                                        id = R.id.tvSubTitle;
                                        TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvSubTitle != null) {
                                            id = R.id.tvTitle;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvTitle != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // guideline must exist as a view even though it
                                                // draws nothing.
                                                return new ActivityExperienceSelectionBinding((ConstraintLayout) view, btnModeAll, btnModeLive, btnModeMovies, btnOpen, guidelineVertical, imgAll, imgLive, imgMovies, tvSubTitle, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full "package:type/entry" form; for example, if btnOpen is
        // absent, the message ends with its id entry, and views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
