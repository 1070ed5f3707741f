package com.quavelio.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavelio.user.FavoritesRepository;

import java.util.Set;

import unnamed.EmptySet;
import unnamed.ListElementsKt;

public final class FavoritesManager {

    public static final int $stable = 0;

    public static final FavoritesManager INSTANCE = new FavoritesManager();

    private FavoritesManager() {}

    private static final String PREFS_NAME = "favorites_prefs";
    private static final String KEY_FAVORITES = "favorite_ids";

    public Set<String> getFavorites(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        EmptySet emptySetOf = EmptySet.INSTANCE;
        Set<String> stringSet = sharedPreferences.getStringSet(KEY_FAVORITES, emptySetOf);
        return stringSet != null ? stringSet : emptySetOf;
    }

    public boolean isFavorite(Context context, String id) {
        id.getClass();
        return getFavorites(context).contains(id);
    }

    public void toggleFavorite(Context context, String id) {
        id.getClass();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Set<String> currentFavs = ListElementsKt.toMutableSet(getFavorites(context));
        if (currentFavs.contains(id)) {
            currentFavs.remove(id);
        } else {
            currentFavs.add(id);
        }
        prefs.edit().putStringSet(KEY_FAVORITES, currentFavs).apply();
    }

    public boolean isFavorite(TMDBMedia media) {
        media.getClass();
        return FavoritesRepository.INSTANCE.isFavorite(media.getId());
    }

    public void toggleFavorite(TMDBMedia media) {
        media.getClass();
        FavoritesRepository.INSTANCE.toggleFavorite(media);
    }
}
