/*
 * Removes the stored observer from the owner's lifecycle when the Compose disposable effect that
 * returned this result is disposed.
 */
package com.quavelio.live

import androidx.compose.runtime.DisposableEffectResult

internal class LifecycleObserverRemover(
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val observer: androidx.lifecycle.LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
