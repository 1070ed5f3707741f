/*
 * Orders watch history items newest first by comparing the second item's lastWatchedTimestamp
 * against the first's. Equal timestamps compare as 0.
 */
package com.quavelio.user;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class WatchHistoryRepository$saveProgress$$inlined$sortByDescending$1<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((WatchHistoryItem) t2).getLastWatchedTimestamp(), ((WatchHistoryItem) t).getLastWatchedTimestamp());
    }
}
