/*
 * Disposable handle whose dispose removes the captured observer from lifecycleOwner's lifecycle.
 */
package com.quavelio.vod

import unnamed.hy0
import unnamed.mc2
import unnamed.pc2

class LifecycleObserverDisposable(
    private val lifecycleOwner: pc2,
    private val observer: mc2
) : hy0 {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
