package androidx.room

/**
 * Coroutine body run by [InvalidationTracker] when an observer is removed.
 */
internal suspend fun removeObserver(tracker: InvalidationTracker) {
    tracker.c.f()
}
