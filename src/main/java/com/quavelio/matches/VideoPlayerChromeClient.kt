/*
 * Passes WebView fullscreen video show and hide events to caller-supplied callbacks and turns down
 * web permission requests.
 */
package com.quavelio.matches

import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

class VideoPlayerChromeClient(
    private val showCustomView: (View, WebChromeClient.CustomViewCallback) -> Unit,
    private val hideCustomView: () -> Unit
) : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest?) {
        // Every request is denied; a null request is ignored.
        request?.deny()
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // Fullscreen is handed over only when both view and callback are non-null.
        if (view != null && callback != null) {
            showCustomView(view, callback)
        }
    }

    override fun onHideCustomView() {
        hideCustomView()
    }
}
