/*
 * Empties and measures the app's caches. clearAllCache runs a fixed sequence: the player cache,
 * Coil's disk and memory caches, the in-memory caches of TMDBRepository and MatchesRepo, then
 * ServerHealthManager's results. The size getters report bytes per cache plus a sum, and the image
 * figure reads the same cache subfolder that LiaApp gives Coil's disk cache.
 */
package com.quavelio.core;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import com.quavelio.matches.MatchesRepo;
import com.quavelio.player.PlayerCacheManager;
import com.quavelio.player.ServerHealthManager;

import java.io.File;

/**
 * المسؤول عن مسح ذاكرة التخزين المؤقت (Cache) داخل التطبيق وفحص حجمها
 */
public final class AppCacheCleaner {

    public static final int $stable = 0;

    public static final AppCacheCleaner INSTANCE = new AppCacheCleaner();

    private AppCacheCleaner() {
        // Singleton
    }
    public static void clearAllCache(Context context) {
        // 1. مسح كاش المشغّل
        PlayerCacheManager.INSTANCE.clearCache();

        // 2. مسح كاش مكتبة الصور (Coil)
        ImageLoader imageLoader = Coil.imageLoader(context);
        // Coil's caches are optional on an ImageLoader and may be null, so each one is cleared
        // only when it is present.
        DiskCache diskCache = imageLoader.getDiskCache();
        if (diskCache != null) {
            diskCache.clear();
        }
        MemoryCache memoryCache = imageLoader.getMemoryCache();
        if (memoryCache != null) {
            memoryCache.clear();
        }

        // 3. مسح بيانات TMDB المؤقتة في الذاكرة (RAM Caches)
        TMDBRepository.INSTANCE.clearCache();
        MatchesRepo.INSTANCE.clearMemoryCache();

        // 4. مسح حالات ونتائج فحص حالة الروابط (Health checks Cache)
        ServerHealthManager.INSTANCE.clearMemoryCache();
    }

    public static long getVideoCacheSizeBytes(Context context) {
        return PlayerCacheManager.INSTANCE.getCacheSizeBytes(context);
    }

    public static long getHttpCacheSizeBytes(Context context) {
        // Reads the folder straight from the cache directory, so a folder that does not exist yet
        // counts as 0 bytes.
        File httpDir = new File(context.getCacheDir(), "tmdb_http_cache");
        return getFolderSize(httpDir);
    }

    public static long getImageCacheSizeBytes(Context context) {
        File imageDir = new File(context.getCacheDir(), "image_cache");
        return getFolderSize(imageDir);
    }

    /**
     * Each part is computed afresh on every call, so this walks both cache folders again.
     */
    public static long getTotalCacheSizeBytes(Context context) {
        return getVideoCacheSizeBytes(context) +
               getImageCacheSizeBytes(context) +
               getHttpCacheSizeBytes(context);
    }

    private static long getFolderSize(File file) {
        if (!file.exists()) return 0L;
        if (file.isFile()) return file.length();
        long size = 0L;
        // Recurses through directories, summing file lengths. A null result from listFiles, for a
        // path that cannot be listed, adds nothing. Example: a folder with files of 10 and 20
        // bytes and a subfolder holding one 5-byte file gives 35.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
