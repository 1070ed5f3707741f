/*
 * Suspends while reading the total cache size in bytes, then stores it in the given Compose state.
 */
package com.quavelio.user

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quavelio.core.AppCacheCleaner

internal suspend fun loadCacheSize(
    context: Context,
    cacheSizeBytes: MutableState<Long>,
) {
    cacheSizeBytes.value = AppCacheCleaner.getTotalCacheSizeBytes(context)
}
