/*
 * Holds app-wide synced data as static fields: the app configuration, live categories paired with
 * an FNetwork, and live, movie and series stream sources. Accessors on INSTANCE read and replace
 * these static fields, so every caller shares one copy. The lists start empty and the config
 * starts as a fresh AppConfig. Setters swap whole references without locking, and liveCategories
 * and appConfig are also public static, so they can be assigned directly.
 */
package com.quavelio.core;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SyncData {
    public static final int $stable = 8;
    public static AppConfig appConfig;
    public static final SyncData INSTANCE = new SyncData();
    public static List<Pair<String, FNetwork>> liveCategories = CollectionsKt.emptyList();
    private static List<StreamSource> liveSources = CollectionsKt.emptyList();
    private static List<StreamSource> movieSources = CollectionsKt.emptyList();
    private static List<StreamSource> seriesSources = CollectionsKt.emptyList();

    private SyncData() {
    }

    static {
        appConfig = new AppConfig();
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
