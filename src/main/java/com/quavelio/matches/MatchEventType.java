/*
 * Lists the six kinds of match event; the entries list is built once from values() and returned by
 * getEntries.
 */
package com.quavelio.matches;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchEventType {
    GOAL,
    OWN_GOAL,
    PENALTY_GOAL,
    YELLOW_CARD,
    RED_CARD,
    SUBSTITUTION;

    private static final EnumEntries<MatchEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MatchEventType> getEntries() {
        return $ENTRIES;
    }
}
