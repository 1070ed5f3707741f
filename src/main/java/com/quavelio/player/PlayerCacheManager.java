/*
 * Owns one process-wide Media3 SimpleCache under the app cache directory and builds
 * CacheDataSource factories that read through it. getCache creates the cache and its database
 * provider lazily on the first call, under the class lock. The size and clear helpers reuse that
 * instance. clearCache does nothing until some call has created the cache.
 */
package com.quavelio.player;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.util.Set;

public final class PlayerCacheManager {
    private static final String CACHE_DIR_NAME = "media3_vod_cache";
    /**
     * 150 MiB (150 × 1024 × 1024). The LRU evictor drops the least recently used content once this
     * size is exceeded.
     */
    private static final long MAX_CACHE_SIZE_BYTES = 157286400L;

    private static volatile SimpleCache simpleCache = null;
    private static volatile StandaloneDatabaseProvider databaseProvider = null;

    public static final PlayerCacheManager INSTANCE = new PlayerCacheManager();

    private PlayerCacheManager() {
    }

    /**
     * Synchronized on the class, the same lock clearCache takes, so creation and clearing never
     * overlap. Media3 allows only one SimpleCache per folder, so the instance is created once and
     * reused. The application context keeps the cache and database from holding an Activity.
     */
    public static synchronized SimpleCache getCache(Context context) {
        File cacheDirectory;
        if (simpleCache == null) {
            File cacheDir = context.getApplicationContext().getCacheDir();
            cacheDirectory = new File(cacheDir, CACHE_DIR_NAME);
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs();
            }

            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE_BYTES);
            StandaloneDatabaseProvider dbProvider = databaseProvider;
            if (dbProvider == null) {
                dbProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
                databaseProvider = dbProvider;
            }

            simpleCache = new SimpleCache(cacheDirectory, evictor, dbProvider);
        }
        return simpleCache;
    }

    public static CacheDataSource.Factory createCacheDataSourceFactory(Context context, DataSource.Factory upstreamDataSourceFactory) {
        SimpleCache cache = getCache(context);
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads fall back to the upstream source when the cache
        // fails, instead of failing playback.
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    /**
     * Creates the cache if it does not exist yet. Any exception is reported as 0 bytes.
     */
    public static long getCacheSizeBytes(Context context) {
        try {
            SimpleCache cache = getCache(context);
            return cache.getCacheSpace();
        } catch (Exception e) {
            return 0L;
        }
    }

    public static void clearCache() {
        synchronized (PlayerCacheManager.class) {
            SimpleCache cache = simpleCache;
            if (cache != null) {
                try {
                    // Removes each cached resource by key. An exception ends the loop and is
                    // printed, which leaves any remaining entries in place.
                    Set<String> keys = cache.getKeys();
                    if (keys != null) {
                        for (String key : keys) {
                            SimpleCache cache2 = simpleCache;
                            if (cache2 != null) {
                                cache2.removeResource(key);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
