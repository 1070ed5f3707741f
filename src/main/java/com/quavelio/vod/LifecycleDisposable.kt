package com.quavelio.vod

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Detaches the observer from the owner's lifecycle when the effect leaves composition
class LifecycleDisposable(private val lifecycleOwner: LifecycleOwner, private val observer: LifecycleObserver) : DisposableEffectResult {
    /**
     * Only this observer is removed; other observers on the lifecycle stay attached.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
