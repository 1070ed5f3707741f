/*
 * Keeps the favorite media list in memory as a StateFlow and mirrors it to SharedPreferences as
 * one JSON string. The stored list is loaded once during static initialization. toggleFavorite
 * copies, edits and republishes the list, then saves it. isFavorite scans the current value by id.
 * All state is static and shared, so CoreContext must return a Context by the time the class is
 * first used.
 */
package com.quavelio.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavelio.core.CoreContext;
import com.quavelio.core.TMDBMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FavoritesRepository {

    public static final FavoritesRepository INSTANCE = new FavoritesRepository();

    private static final String PREFS_NAME = "royal_favorites_prefs";
    private static final String KEY_FAVORITES = "fav_items_json";
    private static final SharedPreferences prefs = CoreContext.INSTANCE.get()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    private static final Gson gson = new Gson();

    private static final MutableStateFlow<List<TMDBMedia>> _favoritesFlow =
            StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public static final StateFlow<List<TMDBMedia>> favoritesFlow =
            FlowKt.asStateFlow(_favoritesFlow);
    public static final int $stable;

    private FavoritesRepository() { /* singleton */ }

    static {
        // Static initializers run in textual order, so this runs after prefs, gson and the flow
        // fields are set. Moving the block above them would run loadFavorites while they are still
        // null.
        INSTANCE.loadFavorites();
        $stable = 8;
    }

    private final void loadFavorites() {
        // When nothing is stored, the flow keeps its initial empty list.
        String json = prefs.getString(KEY_FAVORITES, null);
        if (json != null) {
            Type listType = new FavoritesRepository$loadFavorites$type$1().getType();
            Object list = gson.fromJson(json, listType);
            // getClass() rejects a null parse result with NullPointerException before it reaches
            // the flow.
            list.getClass();
            _favoritesFlow.setValue((List<TMDBMedia>) list);
        }
    }

    private static void saveToPrefs(List<TMDBMedia> list) {
        String json = gson.toJson(list);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        prefs.edit().putString(KEY_FAVORITES, json).apply();
    }

    public static StateFlow<List<TMDBMedia>> getFavoritesFlow() {
        return favoritesFlow;
    }

    public static boolean isFavorite(int mediaId) {
        Iterable value = _favoritesFlow.getValue();
        // An empty list returns false without creating an iterator. Otherwise the scan stops at
        // the first matching id.
        if (value instanceof Collection && ((Collection) value).isEmpty()) return false;
        Iterator it = value.iterator();
        while (it.hasNext()) {
            if (((TMDBMedia) it.next()).getId() == mediaId) return true;
        }
        return false;
    }

    public static void toggleFavorite(TMDBMedia media) {
        media.getClass();
        List value = _favoritesFlow.getValue();
        // Editing a copy leaves the current flow value untouched and gives setValue a new list
        // instance to publish.
        ArrayList mutableFavorites = new ArrayList(value);
        int index = -1;
        int mediaId = media.getId();
        int size = mutableFavorites.size();
        for (int i = 0; i < size; i++) {
            // Only the first entry with this id is found, so one toggle removes at most one entry.
            if (((TMDBMedia) mutableFavorites.get(i)).getId() == mediaId) { index = i; break; }
        }
        if (index != -1) {
            mutableFavorites.remove(index);
        } else {
            // Example: with [A(1), B(2)], toggling id 2 gives [A(1)], and toggling C(3) gives
            // [C(3), A(1), B(2)], newest first.
            mutableFavorites.add(0, media);
        }
        // The flow is updated before the save, so collectors see the change while the write may
        // still be pending.
        _favoritesFlow.setValue(mutableFavorites);
        saveToPrefs(mutableFavorites);
    }
}
