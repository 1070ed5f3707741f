/*
 * Builds a Media3 DefaultLoadControl with fixed buffer settings. The static create delegates to
 * the Companion instance's create, and each call returns a new load control.
 */
package com.quavelio.player;

import androidx.media3.exoplayer.DefaultLoadControl;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IPTVLoadControl {
    public static final Companion Companion = new Companion(null);

    public static DefaultLoadControl create() {
        return Companion.create();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DefaultLoadControl create() {
            // The arguments are: minimum buffer 15 s, maximum 120 s, 1 s buffered before playback
            // starts and 2 s after a rebuffer. Prioritising time makes the duration thresholds win
            // over the byte-size target.
            return new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(15000, 120000, 1000, 2000)
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build();
        }
    }
}
