/*
 * Keeps the watch history in a StateFlow and mirrors it as Gson JSON in a private
 * SharedPreferences file. Class initialization opens that file and loads any stored JSON into the
 * flow, so observers of historyFlow start from the saved list. saveProgress and removeFromHistory
 * copy the current flow value, change the copy, publish it and write it back. clearAllHistory
 * publishes an empty list and deletes the stored key.
 */
package com.quavelio.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavelio.core.CoreContext;
import com.quavelio.core.TMDBMedia;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WatchHistoryRepository {
    private static final String KEY_HISTORY = "history_items_json";
    private static final String PREFS_NAME = "royal_watch_history_prefs";
    public static final WatchHistoryRepository INSTANCE;
    private static final SharedPreferences prefs;
    private static final Gson gson = new Gson();
    /**
     * Starts empty. loadHistory replaces this value during class initialization only when JSON is
     * stored.
     */
    private static final MutableStateFlow<List<WatchHistoryItem>> _historyFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public static final StateFlow<List<WatchHistoryItem>> historyFlow = FlowKt.asStateFlow(_historyFlow);
    public static final int $stable = 8;

    static {
        // INSTANCE and prefs are assigned before loadHistory runs, because loading reads prefs.
        WatchHistoryRepository watchHistoryRepository = new WatchHistoryRepository();
        INSTANCE = watchHistoryRepository;
        prefs = CoreContext.INSTANCE.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        watchHistoryRepository.loadHistory();
    }

    private WatchHistoryRepository() {
    }

    private final void loadHistory() {
        List historyList;
        String json = prefs.getString(KEY_HISTORY, null);
        if (json != null) {
            Type type = new WatchHistoryRepository$loadHistory$type$1().getType();
            try {
                // Malformed JSON is caught and leaves an empty list rather than failing class
                // initialization.
                historyList = gson.fromJson(json, type);
            } catch (Exception e) {
                historyList = CollectionsKt.emptyList();
            }
            _historyFlow.setValue(historyList);
        }
    }

    private static void saveToPrefs(List<WatchHistoryItem> list) {
        String json = gson.toJson(list);
        // apply writes in the background; the flow already holds the new list by the time this
        // runs.
        prefs.edit().putString(KEY_HISTORY, json).apply();
    }

    public static StateFlow<List<WatchHistoryItem>> getHistoryFlow() {
        return historyFlow;
    }

    public static void saveProgress(TMDBMedia media, long currentPos, long duration) {
        // A zero or negative duration or position records nothing, which also keeps the division
        // below away from zero.
        if (duration > 0 && currentPos > 0) {
            float progressPercent = (float) currentPos / duration;
            // Only positions between 1% and 95% are kept; finished items leave the history.
            if (progressPercent < 0.01f || progressPercent > 0.95f) {
                // With duration 1000, position 960 gives 0.96 and removes the entry. Position 5
                // gives 0.005 and changes nothing, leaving any existing entry as it was.
                if (progressPercent > 0.95f) {
                    removeFromHistory(media.getId());
                    return;
                }
                return;
            }
            List currentList = CollectionsKt.toMutableList(_historyFlow.getValue());
            int index = -1;
            for (int position = 0; position < currentList.size(); position++) {
                // Entries match on media id, and only the first match is replaced.
                if (((WatchHistoryItem) currentList.get(position)).getMedia().getId() == media.getId()) {
                    index = position;
                    break;
                }
            }
            // Gets the current time, so the sort below normally moves this entry to the front.
            WatchHistoryItem newItem = new WatchHistoryItem(media, currentPos, duration, System.currentTimeMillis());
            if (index != -1) {
                currentList.set(index, newItem);
            } else {
                // New items go to the front; the sort still decides the final order.
                currentList.add(0, newItem);
            }
            if (currentList.size() > 1) {
                CollectionsKt.sortWith(currentList, new WatchHistoryRepository$saveProgress$$inlined$sortByDescending$1<>());
            }
            // Keeps at most the 20 newest entries. Adding a 21st drops the one with the oldest
            // timestamp.
            List updatedList = CollectionsKt.take(currentList, 20);
            _historyFlow.setValue(updatedList);
            saveToPrefs(updatedList);
        }
    }

    public static void removeFromHistory(int mediaId) {
        // Removes only the first entry with this id. When none matches, neither the flow nor the
        // file is touched.
        List currentList = CollectionsKt.toMutableList(_historyFlow.getValue());
        int index = -1;
        for (int position = 0; position < currentList.size(); position++) {
            if (((WatchHistoryItem) currentList.get(position)).getMedia().getId() == mediaId) {
                index = position;
                break;
            }
        }
        if (index != -1) {
            currentList.remove(index);
            _historyFlow.setValue(currentList);
            saveToPrefs(currentList);
        }
    }

    public static void clearAllHistory() {
        // Both the flow and the stored JSON are cleared, so a later class load starts with an
        // empty history.
        _historyFlow.setValue(CollectionsKt.emptyList());
        prefs.edit().remove(KEY_HISTORY).apply();
    }
}
