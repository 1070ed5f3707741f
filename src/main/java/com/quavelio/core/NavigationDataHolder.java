/*
 * Keeps series and movie objects in static concurrent maps under string keys, plus one volatile
 * list of channels. putSeries and putMovie store an item and return the key to use later with the
 * matching get or remove; get returns null once the key is absent or removed. setPackageChannels
 * replaces the whole list reference, and getPackageChannels returns it as it was stored.
 */
package com.quavelio.core;

import com.quavelio.vod.FMovie;
import com.quavelio.vod.FSeries;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class NavigationDataHolder {
  public static final NavigationDataHolder INSTANCE = new NavigationDataHolder();

  private static final ConcurrentHashMap<String, FSeries> seriesCache = new ConcurrentHashMap<>();

  private static final ConcurrentHashMap<String, FMovie> movieCache = new ConcurrentHashMap<>();

  private static volatile List<FChannel> packageChannels = CollectionsKt.emptyList();

  public static final int $stable;

  private NavigationDataHolder() {
  }

  public static void setPackageChannels(List<FChannel> channels) {
    channels.getClass();
    // Stores the caller's list object itself, not a copy. Writing the volatile field makes the new
    // list visible to readers on other threads.
    packageChannels = channels;
  }

  public static List<FChannel> getPackageChannels() {
    return packageChannels;
  }

  // Stores the series under its id, or a time-based key when the id is blank
  public static String putSeries(FSeries series) {
    series.getClass();
    String key = series.getId();
    if (StringsKt.isBlank(key)) {
      // For example, a series whose id is " " is stored under "series_" followed by the current
      // time in milliseconds, and that key is returned.
      key = "series_" + System.currentTimeMillis();
    }
    seriesCache.put(key, series);
    return key;
  }

  public static FSeries getSeries(String key) {
    key.getClass();
    // Returns null when nothing is stored under the key, including after removeSeries.
    return seriesCache.get(key);
  }

  public static void removeSeries(String key) {
    key.getClass();
    seriesCache.remove(key);
  }

  // Stores the movie under its id, or a time-based key when the id is blank
  public static String putMovie(FMovie movie) {
    movie.getClass();
    String key = movie.getId();
    if (StringsKt.isBlank(key)) {
      // A blank movie id is handled the same way, with the "movie_" prefix.
      key = "movie_" + System.currentTimeMillis();
    }
    movieCache.put(key, movie);
    return key;
  }

  public static FMovie getMovie(String key) {
    key.getClass();
    return movieCache.get(key);
  }

  public static void removeMovie(String key) {
    key.getClass();
    movieCache.remove(key);
  }

  static {
    $stable = 8;
  }
}
