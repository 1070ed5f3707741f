/*
 * Binds the activity_language_settings layout, which holds a header with back and save buttons and
 * a language pager, to typed fields. inflate creates the layout and passes it to bind. bind
 * resolves the five children in a fixed order, and a missing child ends the binding with an
 * exception.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.quavelio.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageSettingsBinding {
    public final ImageButton btnBack;
    public final MaterialButton btnSave;
    public final RelativeLayout headerSettings;
    public final ViewPager2 pagerLanguages;
    private final ConstraintLayout rootView;
    public final TextView tvInstruction;

    /**
     * All view references are assigned once here and never change afterwards.
     */
    private ActivityLanguageSettingsBinding(ConstraintLayout rootView, ImageButton btnBack, MaterialButton btnSave, RelativeLayout headerSettings, ViewPager2 pagerLanguages, TextView tvInstruction) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.headerSettings = headerSettings;
        this.pagerLanguages = pagerLanguages;
        this.tvInstruction = tvInstruction;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent, so the root's layout_* attributes are dropped until it is added somewhere.
     */
    public static ActivityLanguageSettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityLanguageSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach disabled lets this method call addView itself, so the binding also
        // works when the view stays detached.
        View root = layoutInflater.inflate(R.layout.activity_language_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLanguageSettingsBinding bind(View view) {
        // The order of these lookups decides which ID the error message names when several views
        // are absent.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnSave;
            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnSave != null) {
                id = R.id.headerSettings;
                RelativeLayout headerSettings = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (headerSettings != null) {
                    id = R.id.pagerLanguages;
                    ViewPager2 pagerLanguages = (ViewPager2) ViewBindings.findChildViewById(view, id);
                    if (pagerLanguages != null) {
                        id = R.id.tvInstruction;
                        TextView tvInstruction = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvInstruction != null) {
                            // The root is cast to ConstraintLayout; a different root type throws
                            // ClassCastException.
                            return new ActivityLanguageSettingsBinding((ConstraintLayout) view, btnBack, btnSave, headerSettings, pagerLanguages, tvInstruction);
                        }
                    }
                }
            }
        }
        // Only the first absent view is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
