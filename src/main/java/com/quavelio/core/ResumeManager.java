/*
 * Keeps resume state in private SharedPreferences: the last channel's name, labels and URLs in
 * resume_prefs, and per-video positions in vod_resume_prefs. Every method is static and opens the
 * file on each call, so no state is held in memory. Writes use apply(), which returns before the
 * disk write finishes.
 */
package com.quavelio.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import kotlin.Triple;
import kotlin.collections.ArraysKt;

public final class ResumeManager {
    public static final int $stable = 0;
    private static final String KEY_LABELS = "last_labels";
    private static final String KEY_NAME = "last_channel_name";
    private static final String KEY_URLS = "last_urls";
    private static final String PREFS = "resume_prefs";
    public static final ResumeManager INSTANCE = new ResumeManager();

    private ResumeManager() {
    }

    /**
     * The arrays are stored as string sets, so duplicates collapse and order is lost: labels {A,
     * B, A} reads back as two entries in set iteration order.
     */
    public static void saveLastChannel(Context context, String name, String[] labels, String[] urls) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_NAME, name);
        editor.putStringSet(KEY_LABELS, ArraysKt.toSet(labels));
        editor.putStringSet(KEY_URLS, ArraysKt.toSet(urls));
        editor.apply();
    }

    public static Triple<String, String[], String[]> getLastChannelData(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String name = prefs.getString(KEY_NAME, null);
        // If any of the three keys is missing, the result is null rather than a partial triple.
        if (name == null) {
            return null;
        }
        Set<String> labels = prefs.getStringSet(KEY_LABELS, null);
        if (labels == null) {
            return null;
        }
        String[] labelsArray = labels.toArray(new String[0]);
        Set<String> urls = prefs.getStringSet(KEY_URLS, null);
        if (urls == null) {
            return null;
        }
        String[] urlsArray = urls.toArray(new String[0]);
        return new Triple<>(name, labelsArray, urlsArray);
    }

    public static void clearLastChannel(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        // Removes every key in resume_prefs but leaves the positions in vod_resume_prefs
        // untouched.
        editor.clear().apply();
    }

    /**
     * Positions are keyed by video id, and an id that was never saved returns 0.
     */
    public static long getResumePosition(Context context, String videoId) {
        return context.getSharedPreferences("vod_resume_prefs", Context.MODE_PRIVATE).getLong(videoId, 0L);
    }

    public static void saveResumePosition(Context context, String videoId, long position) {
        context.getSharedPreferences("vod_resume_prefs", Context.MODE_PRIVATE).edit().putLong(videoId, position).apply();
    }

    /**
     * Reads only the name key, so it can return a value while getLastChannelData returns null.
     */
    public static String getLastChannelName(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_NAME, null);
    }
}
