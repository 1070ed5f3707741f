/*
 * Binds the activity_splash layout, whose root is a RelativeLayout. inflate creates the layout and
 * passes its root to bind. bind finds seven children by ID and takes main directly from the root.
 * A missing child aborts with a NullPointerException that names the ID.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavelio.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding {
    public final LinearLayout brandContainer;
    public final LinearLayout creditsContainer;
    public final ImageView imgLogo;
    /**
     * Refers to the same object as rootView, because bind uses the root for both.
     */
    public final RelativeLayout main;
    private final RelativeLayout rootView;
    public final TextView txtAppName;
    public final TextView txtDesignerName;
    public final TextView txtTagline;
    public final TextView txtVersion;

    private ActivitySplashBinding(RelativeLayout rootView, LinearLayout brandContainer, LinearLayout creditsContainer, ImageView imgLogo, RelativeLayout main, TextView txtAppName, TextView txtDesignerName, TextView txtTagline, TextView txtVersion) {
        this.rootView = rootView;
        this.brandContainer = brandContainer;
        this.creditsContainer = creditsContainer;
        this.imgLogo = imgLogo;
        this.main = main;
        this.txtAppName = txtAppName;
        this.txtDesignerName = txtDesignerName;
        this.txtTagline = txtTagline;
        this.txtVersion = txtVersion;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below when attachToParent
        // is set.
        View root = layoutInflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View view) {
        // id is updated before each search so the error message reports the view that was not
        // found.
        int id = R.id.brandContainer;
        LinearLayout brandContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (brandContainer != null) {
            id = R.id.creditsContainer;
            LinearLayout creditsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (creditsContainer != null) {
                id = R.id.imgLogo;
                ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgLogo != null) {
                    // The root is used as main without a lookup, so it cannot fail here, and id
                    // still holds imgLogo's ID at this point.
                    RelativeLayout main = (RelativeLayout) view;
                    id = R.id.txtAppName;
                    TextView txtAppName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (txtAppName != null) {
                        id = R.id.txtDesignerName;
                        TextView txtDesignerName = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txtDesignerName != null) {
                            id = R.id.txtTagline;
                            TextView txtTagline = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txtTagline != null) {
                                id = R.id.txtVersion;
                                TextView txtVersion = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtVersion != null) {
                                    // main is passed twice: once as the root and once as the main
                                    // field.
                                    return new ActivitySplashBinding(main, brandContainer, creditsContainer, imgLogo, main, txtAppName, txtDesignerName, txtTagline, txtVersion);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first missing view; later ones are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
