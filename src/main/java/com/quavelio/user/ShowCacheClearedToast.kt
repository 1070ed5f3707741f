/*
 * Publishes the new cache size to state, then shows a short success toast; it is called on the
 * main thread.
 */
package com.quavelio.user

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal fun showCacheClearedToast(
    context: Context,
    cacheSizeBytes: MutableState<Long>,
    updatedSize: Long,
) {
    cacheSizeBytes.value = updatedSize
    Toast.makeText(context, "تم مسح الذاكرة المؤقتة بنجاح ✨", Toast.LENGTH_SHORT).show()
}
