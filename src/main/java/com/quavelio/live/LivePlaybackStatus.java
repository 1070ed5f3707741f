/*
 * Three playback connection states, plus a cached list of all constants in declaration order.
 */
package com.quavelio.live;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LivePlaybackStatus {

    CONNECTING,
    CONNECTED,
    ERROR;

    private static final EnumEntries<LivePlaybackStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LivePlaybackStatus> getEntries() {
        return entries;
    }
}
