/*
 * Lists three catalog sections, each tied to a fixed path string; getEntries returns them in
 * declaration order: LIVE, MOVIES, SERIES.
 */
package com.quavelio.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CatalogSection {
    LIVE("networks"),
    MOVIES("movie_categories"),
    SERIES("series_categories");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String path;

    CatalogSection(String path) {
        this.path = path;
    }

    public static EnumEntries<CatalogSection> getEntries() {
        return $ENTRIES;
    }

    public final String getPath() { return path; }
}
