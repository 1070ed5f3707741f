/*
 * Carries the List of WatchHistoryItem type for Gson's history decoding.
 */
package com.quavelio.user;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WatchHistoryRepository$loadHistory$type$1 extends TypeToken<List<? extends WatchHistoryItem>> {
}
