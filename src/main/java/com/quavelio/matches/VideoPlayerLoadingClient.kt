/*
 * Tells the caller loading ended whenever a page finishes; this client never reports true itself.
 */
package com.quavelio.matches

import android.webkit.WebView
import android.webkit.WebViewClient

class VideoPlayerLoadingClient(
    private val onLoadingChange: (Boolean) -> Unit
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onLoadingChange(false)
    }
}
