package com.quavelio.matches;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

public enum MatchEventType {
    GOAL,
    OWN_GOAL,
    PENALTY_GOAL,
    YELLOW_CARD,
    RED_CARD,
    SUBSTITUTION;

    /**
     * Built once from values(), so the list keeps declaration order and the same instance is
     * returned on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList<MatchEventType> getEntries() {
        return $ENTRIES;
    }
}
