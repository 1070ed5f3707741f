/*
 * Measures the total app cache size and stores it in the given state holder.
 */
package com.quavelio.user

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quavelio.core.AppCacheCleaner

internal fun loadCacheSize(context: Context, cacheSizeBytes: MutableState<Long>) {
    val sizeBytes = AppCacheCleaner.getTotalCacheSizeBytes(context)
    cacheSizeBytes.value = sizeBytes
}
