/*
 * Enum of three sync outcomes, with getEntries returning an EnumEntries list created once at class
 * load from values().
 */
package com.quavelio.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionSyncResult {
    UPDATED,
    CURRENT,
    FAILED;

    private static final EnumEntries<SectionSyncResult> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SectionSyncResult> getEntries() {
        return $ENTRIES;
    }
}
