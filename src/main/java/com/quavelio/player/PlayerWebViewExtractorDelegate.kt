package com.quavelio.player

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Opens an embed page in an off-screen WebView and reports the first media request it makes
 * (.m3u8 or .mp4) with the headers the page sent, so the player can play that stream directly.
 */
class PlayerWebViewExtractorDelegate(private val activity: Activity) {
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun extractStream(
        embedUrl: String,
        headers: Map<String, String>?,
        onFound: (extractedUrl: String, discoveredHeaders: Map<String, String>?) -> Unit,
    ) {
        release()
        var found = false
        webView = WebView(activity).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                    val url = request.url.toString()
                    if (!found && (url.contains(".m3u8", true) || url.contains(".mp4", true))) {
                        found = true
                        val sent = request.requestHeaders.orEmpty() + mapOf("Referer" to embedUrl)
                        activity.runOnUiThread {
                            if (webView !== view) return@runOnUiThread
                            release()
                            onFound(url, sent)
                        }
                    }
                    return null
                }
            }
            loadUrl(embedUrl, headers.orEmpty())
        }
    }

    fun release() {
        webView?.destroy()
        webView = null
    }
}
