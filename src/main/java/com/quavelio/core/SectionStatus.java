/*
 * Enum of three section states, with getEntries returning an EnumEntries list built once from
 * values().
 */
package com.quavelio.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionStatus {
    ACTIVE,
    HIDDEN,
    MAINTENANCE;

    private static final EnumEntries<SectionStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SectionStatus> getEntries() {
        return $ENTRIES;
    }
}
