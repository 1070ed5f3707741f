/*
 * Binds the activity_sync layout, which holds a logo, a title, a status text, a progress indicator
 * and a retry button, to typed fields. inflate creates the layout and passes it to bind. bind
 * checks each of the five children in order and throws on the first absent one.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quavelio.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySyncBinding {
    public final MaterialButton btnRetrySync;
    public final ImageView imgSyncLogo;
    private final ConstraintLayout rootView;
    public final LinearProgressIndicator syncProgress;
    public final TextView tvSyncStatus;
    public final TextView tvSyncTitle;

    /**
     * Reachable only through bind, so each field refers to a found view.
     */
    private ActivitySyncBinding(ConstraintLayout rootView, MaterialButton btnRetrySync, ImageView imgSyncLogo, LinearProgressIndicator syncProgress, TextView tvSyncStatus, TextView tvSyncTitle) {
        this.rootView = rootView;
        this.btnRetrySync = btnRetrySync;
        this.imgSyncLogo = imgSyncLogo;
        this.syncProgress = syncProgress;
        this.tvSyncStatus = tvSyncStatus;
        this.tvSyncTitle = tvSyncTitle;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySyncBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivitySyncBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually below, so a null parent is fine only while attachToParent is
        // false.
        View root = layoutInflater.inflate(R.layout.activity_sync, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySyncBinding bind(View view) {
        // id tracks the current lookup so the exception can name the missing view.
        int id = R.id.btnRetrySync;
        MaterialButton btnRetrySync = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnRetrySync != null) {
            id = R.id.imgSyncLogo;
            ImageView imgSyncLogo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgSyncLogo != null) {
                id = R.id.syncProgress;
                LinearProgressIndicator syncProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
                if (syncProgress != null) {
                    id = R.id.tvSyncStatus;
                    TextView tvSyncStatus = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSyncStatus != null) {
                        id = R.id.tvSyncTitle;
                        TextView tvSyncTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvSyncTitle != null) {
                            // The root must be a ConstraintLayout, or the cast throws
                            // ClassCastException.
                            return new ActivitySyncBinding((ConstraintLayout) view, btnRetrySync, imgSyncLogo, syncProgress, tvSyncStatus, tvSyncTitle);
                        }
                    }
                }
            }
        }
        // The message uses the full resource name of the first ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
