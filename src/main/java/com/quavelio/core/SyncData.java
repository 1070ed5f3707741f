package com.quavelio.core;

import java.util.List;

import unnamed.EmptyList;
import unnamed.Pair;

/**
 * Process-wide holder for the latest synced data, kept in plain static fields with no locking;
 * setters store the given reference as is.
 */
public final class SyncData {
    public static final int $stable = 8;
    private static AppConfig appConfig;
    public static final SyncData INSTANCE = new SyncData();
    /**
     * Lists start empty rather than null, so callers can iterate them before the first sync.
     */
    private static List<Pair<String, FNetwork>> liveCategories = EmptyList.INSTANCE;
    private static List<StreamSource> liveSources = EmptyList.INSTANCE;
    private static List<StreamSource> movieSources = EmptyList.INSTANCE;
    private static List<StreamSource> seriesSources = EmptyList.INSTANCE;

    private SyncData() {
    }

    static {
        // Gives getAppConfig a default object before any sync sets one.
        appConfig = new AppConfig(null, null, null, null, 0L, null, null, null, null, null, null, null, null, 8191, null);
    }

    public final List<Pair<String, FNetwork>> getLiveCategories() {
        return liveCategories;
    }

    public final void setLiveCategories(List<Pair<String, FNetwork>> list) {
        liveCategories = list;
    }

    public final List<StreamSource> getLiveSources() {
        return liveSources;
    }

    public final void setLiveSources(List<StreamSource> list) {
        liveSources = list;
    }

    public final List<StreamSource> getMovieSources() {
        return movieSources;
    }

    public final void setMovieSources(List<StreamSource> list) {
        movieSources = list;
    }

    public final List<StreamSource> getSeriesSources() {
        return seriesSources;
    }

    public final void setSeriesSources(List<StreamSource> list) {
        seriesSources = list;
    }

    public final AppConfig getAppConfig() {
        return appConfig;
    }

    public final void setAppConfig(AppConfig appConfig) {
        SyncData.appConfig = appConfig;
    }
}
