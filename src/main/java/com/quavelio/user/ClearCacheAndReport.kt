/*
 * Clears all app cache, re-reads the total size on the caller's dispatcher, then switches to the
 * main thread to publish it and show the toast.
 */
package com.quavelio.user

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quavelio.core.AppCacheCleaner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearCacheAndReport(
    context: Context,
    cacheSizeBytes: MutableState<Long>,
) {
    AppCacheCleaner.clearAllCache(context)
    val updatedSize = AppCacheCleaner.getTotalCacheSizeBytes(context)
    withContext(Dispatchers.Main) {
        showCacheClearedToast(context, cacheSizeBytes, updatedSize)
    }
}
