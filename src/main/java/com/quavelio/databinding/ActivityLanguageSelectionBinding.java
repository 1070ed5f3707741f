/*
 * Binds the activity_language_selection layout to typed fields. inflate creates the layout and
 * passes its root to bind. bind checks the six required children in order and throws on the first
 * one it cannot find.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.quavelio.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageSelectionBinding {
    public final MaterialButton btnNext;
    public final ImageView imgLogo;
    public final ViewPager2 pagerLanguages;
    private final ConstraintLayout rootView;
    public final TextView tvAppName;
    public final TextView tvInstruction;
    public final TextView tvWelcome;

    /**
     * Private, so instances come only from bind after every view was found.
     */
    private ActivityLanguageSelectionBinding(ConstraintLayout rootView, MaterialButton btnNext, ImageView imgLogo, ViewPager2 pagerLanguages, TextView tvAppName, TextView tvInstruction, TextView tvWelcome) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.imgLogo = imgLogo;
        this.pagerLanguages = pagerLanguages;
        this.tvAppName = tvAppName;
        this.tvInstruction = tvInstruction;
        this.tvWelcome = tvWelcome;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLanguageSelectionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityLanguageSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded; the parent is used for layout params and the view is
        // attached manually, which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.activity_language_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLanguageSelectionBinding bind(View view) {
        // Each lookup overwrites id before the search, so a failure reports the view being looked
        // up.
        int id = R.id.btnNext;
        MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnNext != null) {
            id = R.id.imgLogo;
            ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgLogo != null) {
                id = R.id.pagerLanguages;
                ViewPager2 pagerLanguages = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (pagerLanguages != null) {
                    id = R.id.tvAppName;
                    TextView tvAppName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvAppName != null) {
                        id = R.id.tvInstruction;
                        TextView tvInstruction = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvInstruction != null) {
                            id = R.id.tvWelcome;
                            TextView tvWelcome = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvWelcome != null) {
                                // The root view itself must be a ConstraintLayout; it is stored as
                                // rootView and returned by getRoot.
                                return new ActivityLanguageSelectionBinding((ConstraintLayout) view, btnNext, imgLogo, pagerLanguages, tvAppName, tvInstruction, tvWelcome);
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first missing ID only; lookups after it are not attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
