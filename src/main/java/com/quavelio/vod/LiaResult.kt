/*
 * Wraps an outcome as loading, success with data, or error; out T lets Error and Loading fit any
 * LiaResult.
 */
package com.quavelio.vod

// ─── RESULT WRAPPER ──────────────────────────────────────────────────────────
sealed class LiaResult<out T> {
    data class Success<T>(val data: T) : LiaResult<T>()
    data class Error(val message: String, val code: Int? = null) : LiaResult<Nothing>()
    object Loading : LiaResult<Nothing>()
}
