/*
 * Captures List of TMDBMedia as a runtime Type, so Gson can parse the stored favorites.
 */
package com.quavelio.user;

import com.google.gson.reflect.TypeToken;
import com.quavelio.core.TMDBMedia;

import java.util.List;

public final class FavoritesRepository$loadFavorites$type$1 extends TypeToken<List<? extends TMDBMedia>> {
}
