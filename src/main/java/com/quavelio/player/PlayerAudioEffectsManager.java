/*
 * Applies an AudioProcessingProfile to a player's audio session through a LoudnessEnhancer and
 * remembers the choice in the player_prefs SharedPreferences. The constructor restores the saved
 * profile. attachAudioSession creates the enhancer for a session and applies the current profile,
 * setProfile stores and applies a new choice, and release disables and frees the enhancer. Calling
 * setProfile before any attach only saves the choice; the next attachAudioSession applies it.
 */
package com.quavelio.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.LoudnessEnhancer;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

public final class PlayerAudioEffectsManager {
    private final Context context;
    private LoudnessEnhancer loudnessEnhancer;
    private int activeSessionId;
    private AudioProcessingProfile currentProfile;

    public PlayerAudioEffectsManager(Context context) {
        this.context = context;
        this.currentProfile = AudioProcessingProfile.OFF;
        SharedPreferences prefs = context.getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
        // A null from getString becomes OFF, and an unknown stored name makes valueOf throw, which
        // the catch also turns into OFF.
        String saved = prefs.getString("audio_processing_profile", AudioProcessingProfile.OFF.name());
        if (saved == null) {
            saved = AudioProcessingProfile.OFF.name();
        }
        AudioProcessingProfile profile;
        try {
            profile = AudioProcessingProfile.valueOf(saved);
        } catch (Exception e) {
            profile = AudioProcessingProfile.OFF;
        }
        this.currentProfile = profile;
    }

    public final void attachAudioSession(int audioSessionId) {
        // Session ids must be positive. Zero and negative ids are ignored, and any enhancer
        // already attached stays as it is.
        if (audioSessionId <= 0 || audioSessionId == -1) {
            return;
        }
        // Reattaching the same session while an enhancer exists does nothing. A different id first
        // releases the old enhancer, so at most one is held.
        if (audioSessionId == this.activeSessionId && this.loudnessEnhancer != null) {
            return;
        }

        release();

        this.activeSessionId = audioSessionId;
        // If construction throws, the error is only logged and loudnessEnhancer stays null while
        // activeSessionId holds the new id. A later call with the same id then retries, because
        // the enhancer is null.
        try {
            this.loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            applyProfile(this.currentProfile);
            Log.i("AudioEffects", "Attached LoudnessEnhancer to session " + audioSessionId + " with profile " + this.currentProfile);
        } catch (Exception e) {
            String msg = e.getMessage();
            Log.e("AudioEffects", "Failed to attach LoudnessEnhancer: " + msg);
        }
    }

    public final void setProfile(AudioProcessingProfile profile) {
        this.currentProfile = profile;
        SharedPreferences prefs = this.context.getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("audio_processing_profile", profile.name());
        editor.apply();

        applyProfile(profile);
        Log.i("AudioEffects", "Audio profile set to: " + profile);
    }

    public final AudioProcessingProfile getCurrentProfile() {
        return this.currentProfile;
    }

    /**
     * Gains are in millibels: 600 is +6 dB and 1000 is +10 dB. OFF only disables the enhancer and
     * leaves the last gain set on it. Errors from the enhancer are logged, not thrown.
     */
    private final void applyProfile(AudioProcessingProfile profile) {
        LoudnessEnhancer enhancer = this.loudnessEnhancer;
        if (enhancer == null) {
            return;
        }
        try {
            switch (profile) {
                case OFF:
                    enhancer.setEnabled(false);
                    break;
                case DIALOGUE_BOOST:
                    enhancer.setTargetGain(600);
                    enhancer.setEnabled(true);
                    break;
                case NIGHT_MODE:
                    enhancer.setTargetGain(1000);
                    enhancer.setEnabled(true);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            Log.e("AudioEffects", "Error applying profile " + profile + ": " + msg);
        }
    }

    /**
     * Errors while disabling or releasing are swallowed. Both fields are then reset regardless, so
     * the next attachAudioSession starts fresh.
     */
    public final void release() {
        try {
            LoudnessEnhancer enhancer = this.loudnessEnhancer;
            if (enhancer != null) {
                enhancer.setEnabled(false);
            }
            LoudnessEnhancer enhancer2 = this.loudnessEnhancer;
            if (enhancer2 != null) {
                enhancer2.release();
            }
        } catch (Exception e) {
        }
        this.loudnessEnhancer = null;
        this.activeSessionId = 0;
    }
}
