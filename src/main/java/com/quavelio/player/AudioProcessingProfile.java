package com.quavelio.player;

import unnamed.n61;
import unnamed.o61;

/**
 * Constant names are persisted. Renaming one makes saved choices fall back to OFF.
 */
public enum AudioProcessingProfile {
    OFF,
    DIALOGUE_BOOST,
    NIGHT_MODE;

    public static final n61<AudioProcessingProfile> getEntries() {
        return entries;
    }

    private static final n61 entries = o61.a(values());
}
