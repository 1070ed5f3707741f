/*
 * Lets the user pick one of three modes (MOVIES, LIVE or ALL) by tapping buttons, marks the chosen
 * one by giving its image a stroke, and on the open button saves the choice in the app_settings
 * preferences and moves on to SyncActivity. onCreate inflates the view binding and then wires the
 * click listeners; every handler reads that binding, so the handlers work only after onCreate has
 * run. selectedMode starts as ALL, so pressing open without tapping a mode saves ALL. The base
 * context is swapped for a locale-adjusted one before the activity is created.
 */
package com.quavelio.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quavelio.core.LocaleUtils;
import com.quavelio.databinding.ActivityExperienceSelectionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExperienceSelectionActivity extends AppCompatActivity {
    public static final int $stable = 8;
    private ActivityExperienceSelectionBinding binding;
    /**
     * selectMode stores whatever string it gets here before deciding which image to outline.
     */
    private String selectedMode = "ALL";

    /**
     * Static bridges used by the live and all listeners; the movies listener calls
     * selectMoviesMode directly.
     */
    public static void onAllModeClicked(ExperienceSelectionActivity activity, View view) {
        selectAllMode(activity, view);
    }

    public static void onLiveModeClicked(ExperienceSelectionActivity activity, View view) {
        selectLiveMode(activity, view);
    }

    /**
     * Stores the mode, clears the stroke on all three images, then sets a 6.0 stroke on the
     * matching one, so at most one image is outlined; any other string leaves all three at 0.
     */
    private final void selectMode(String mode) {
        this.selectedMode = mode;
        ActivityExperienceSelectionBinding binding = this.binding;
        // binding is null until onCreate assigns it; reaching here earlier throws through
        // throwUninitializedProperty, so the throw null after it is not reached.
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding.imgMovies.setStrokeWidth(0.0f);
        ActivityExperienceSelectionBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding1.imgLive.setStrokeWidth(0.0f);
        ActivityExperienceSelectionBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding2.imgAll.setStrokeWidth(0.0f);
        // Branches on the string hash, then confirms with equals, so a string with a colliding
        // hash is not taken for a mode; each hash branch is paired with the equals check for
        // MOVIES, ALL or LIVE.
        int hashCode = mode.hashCode();
        if (hashCode != -2014930109) {
            if (hashCode != 64897) {
                if (hashCode == 2337004 && mode.equals("LIVE")) {
                    ActivityExperienceSelectionBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding3.imgLive.setStrokeWidth(6.0f);
                    return;
                }
            } else if (mode.equals("ALL")) {
                ActivityExperienceSelectionBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding3.imgAll.setStrokeWidth(6.0f);
                return;
            }
        } else if (mode.equals("MOVIES")) {
            ActivityExperienceSelectionBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            binding3.imgMovies.setStrokeWidth(6.0f);
            return;
        }
    }

    private static final void selectMoviesMode(ExperienceSelectionActivity activity, View view) {
        activity.selectMode("MOVIES");
    }

    private static final void selectLiveMode(ExperienceSelectionActivity activity, View view) {
        activity.selectMode("LIVE");
    }

    private static final void selectAllMode(ExperienceSelectionActivity activity, View view) {
        activity.selectMode("ALL");
    }

    private static final void saveAndProceedClicked(ExperienceSelectionActivity activity, View view) {
        activity.saveAndProceed();
    }

    /**
     * Must run after binding is set; attaches one listener per button, each passing this activity
     * to a static handler.
     */
    private final void setupClickListeners() {
        ActivityExperienceSelectionBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ExperienceSelectionActivity activity = this;
        binding.btnModeMovies.setOnClickListener(view -> selectMoviesMode(activity, view));
        ActivityExperienceSelectionBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding1.btnModeLive.setOnClickListener(view -> onLiveModeClicked(activity, view));
        ActivityExperienceSelectionBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding2.btnModeAll.setOnClickListener(view -> onAllModeClicked(activity, view));
        ActivityExperienceSelectionBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding3.btnOpen.setOnClickListener(view -> saveAndProceedClicked(activity, view));
    }

    /**
     * apply writes experience_mode to memory at once and to disk in the background; finish then
     * removes this activity, so going back from SyncActivity does not return here.
     */
    private final void saveAndProceed() {
        getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("experience_mode", this.selectedMode).apply();
        startActivity(new Intent(this, SyncActivity.class));
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context returned by LocaleUtils.applyAppLocale replaces newBase as the base context,
        // so resources this activity resolves come from it.
        super.attachBaseContext(LocaleUtils.INSTANCE.applyAppLocale(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before setupClickListeners runs, because that method and every
        // handler it wires read it.
        ActivityExperienceSelectionBinding binding = ActivityExperienceSelectionBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        setupClickListeners();
    }
}
