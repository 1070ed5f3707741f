/*
 * Three audio processing modes. PlayerAudioEffectsManager stores one by name and maps it to a
 * LoudnessEnhancer gain.
 */
package com.quavelio.player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioProcessingProfile {
    OFF,
    DIALOGUE_BOOST,
    NIGHT_MODE;

    public static final EnumEntries<AudioProcessingProfile> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
