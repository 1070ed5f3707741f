/*
 * Tracks favorites two ways. The Context overloads keep a set of ids in the private
 * favorites_prefs preferences, while the TMDBMedia overloads delegate to FavoritesRepository using
 * the media's id.
 */
package com.quavelio.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavelio.user.FavoritesRepository;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class FavoritesManager {

    public static final int $stable = 0;

    public static final FavoritesManager INSTANCE = new FavoritesManager();

    private FavoritesManager() {}

    private static final String PREFS_NAME = "favorites_prefs";
    private static final String KEY_FAVORITES = "favorite_ids";

    public static Set<String> getFavorites(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Set<String> emptySetOf = SetsKt.emptySet();
        Set<String> stringSet = sharedPreferences.getStringSet(KEY_FAVORITES, emptySetOf);
        // Falls back to an empty set if the stored value comes back null.
        return stringSet != null ? stringSet : emptySetOf;
    }

    public static boolean isFavorite(Context context, String id) {
        id.getClass();
        return getFavorites(context).contains(id);
    }

    public static void toggleFavorite(Context context, String id) {
        id.getClass();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Edits a copy because the set returned by getStringSet must not be modified in place.
        Set<String> currentFavs = CollectionsKt.toMutableSet(getFavorites(context));
        // Toggling flips membership: starting from {a}, toggling b gives {a, b}, and then toggling
        // a gives {b}.
        if (currentFavs.contains(id)) {
            currentFavs.remove(id);
        } else {
            currentFavs.add(id);
        }
        // apply writes to disk in the background, but a getFavorites call right after it already
        // sees the new set.
        prefs.edit().putStringSet(KEY_FAVORITES, currentFavs).apply();
    }

    public static boolean isFavorite(TMDBMedia media) {
        media.getClass();
        return FavoritesRepository.INSTANCE.isFavorite(media.getId());
    }

    public static void toggleFavorite(TMDBMedia media) {
        media.getClass();
        FavoritesRepository.INSTANCE.toggleFavorite(media);
    }
}
