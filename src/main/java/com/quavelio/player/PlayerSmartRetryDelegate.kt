/*
 * Runs playback with automatic fallback. It turns the watch response and the server list into an
 * ordered list of playable items. For the chosen item it builds a short queue of candidate URLs,
 * which executeNextSmartRetry tries one at a time. Each attempt goes to PlayerManager directly, or
 * passes through the WebView extractor first, and arms an 8-second buffering watchdog that moves
 * on to the next URL. When a queue runs out, the code first asks for an in-place renewal, then
 * moves to the next item and then the next server, and shows an error once every candidate has
 * been tried. All indices and counters are shared mutable fields, so startPlaybackFromItem or
 * startSmartPlayback must fill retryQueue and reset smartRetryIndex before any retry runs.
 */
package com.quavelio.player

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.quavelio.R
import com.quavelio.core.ResumeManager
import com.quavelio.vod.LiaQualityEntry
import com.quavelio.vod.LiaServer
import com.quavelio.vod.LiaSubtitle
import com.quavelio.vod.VodSource
import com.quavelio.vod.WatchResponse

/**
 * Smart retry and multi-source fallback for the player.
 */
class PlayerSmartRetryDelegate(
    private val activity: Activity,
    private val playerView: PlayerView,
    private val playerManager: PlayerManager,
    private val webViewExtractorDelegate: PlayerWebViewExtractorDelegate,
    private val listener: SmartRetryListener
) {

    /**
     * Callbacks into the hosting screen. The delegate reads playback context through them and
     * hands back the refreshes, error states and panel changes it decides on.
     */
    interface SmartRetryListener {
        fun getWatchResponse(): WatchResponse?
        fun getPlayerListener(): Player.Listener
        fun getEffectiveSubtitles(): List<LiaSubtitle>
        fun getSelectedSubtitleUrl(): String?
        fun setSelectedSubtitleUrl(url: String?)
        fun isLiveMode(): Boolean
        fun getCurrentTitleName(): String
        fun showErrorState(message: String)
        fun showSettingsPanel(tab: UniversalPlayerActivity.SettingsTab)
        fun updateQuickSubtitlesButton()
        /**
         * Called with a resume position when vodExpiresAt has passed, at most once per 60 seconds.
         * The current attempt stops there and the host is expected to reload.
         */
        fun onExpiryRefreshNeeded(resumePos: Long)
        /**
         * Called once retryQueue is exhausted for a VOD item, if no renewal is pending and the
         * last one was more than 20 seconds ago.
         */
        fun onInPlaceRenewalNeeded(resumePos: Long, itemIndex: Int)
    }

    /**
     * Bound to the main looper, so the watchdog runs on the UI thread, where player state is read
     * and playback restarted.
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    /**
     * The pending buffering watchdog. It is stored so that cancelRetryTimer can remove it before a
     * new one is posted, which leaves at most one armed at a time.
     */
    var retryRunnable: Runnable? = null
    /**
     * Index of the next URL to try in retryQueue. The start methods reset it to 0, and each
     * attempt increments it before playing, so it is 1 during the first attempt.
     */
    var smartRetryIndex = 0
    /**
     * Index into serversList. It is kept in step with the active item when that item wraps a
     * server.
     */
    var currentActiveServerIndex = 0
    /**
     * Index into playableItems. It drives the header lookup, the display names and the item
     * rotation.
     */
    var currentActiveItemIndex = 0
    /**
     * Number of item switches since the last success. When it reaches playableItems.size, fallback
     * moves on to servers.
     */
    var itemsAttemptCount = 0
    /**
     * Number of server switches since the last success. When it reaches serversList.size, the
     * error state is shown.
     */
    var serversAttemptCount = 0
    /**
     * Must be assigned before buildPlayableItems, because that method appends one item for each
     * server in this order.
     */
    var serversList: List<LiaServer> = emptyList()
    var playableItems: MutableList<PlayableItem> = mutableListOf()
    var activeSubtitles: MutableList<LiaSubtitle> = mutableListOf()
    /**
     * Consulted only to look up a stream-type hint for the URL being played.
     */
    var vodDirectSources: MutableList<VodSource> = mutableListOf()
    /**
     * Holds at most three distinct, non-blank URLs for the active item or server, in priority
     * order.
     */
    var retryQueue: MutableList<String> = mutableListOf()
    /**
     * Epoch milliseconds of the last expiry refresh request. It enforces the 60-second gap between
     * requests.
     */
    var lastRefreshTime: Long = 0
    /**
     * Expiry time in epoch milliseconds. Once it has passed, it is cleared whether or not a
     * refresh is actually requested.
     */
    var vodExpiresAt: Long? = null
    var lastInPlaceRenewalTime: Long = 0L
    /**
     * Set while an in-place renewal is pending. It blocks a second renewal and is cleared on
     * success or when the exhausted queue falls through to the next item.
     */
    var isRenewingInPlace: Boolean = false

    /**
     * Builds the list in a fixed order: an auto entry first (only when auto has a non-blank
     * playable URL), then the sorted qualities in response order, then one entry per server.
     * Subtitles fall back from the entry's own list to the response list, then to empty. For
     * example, an auto entry, two qualities and three servers give six items, with the servers at
     * indices 3 to 5.
     */
    fun buildPlayableItems(): MutableList<PlayableItem> {
        val items = mutableListOf<PlayableItem>()
        val watchResponse = listener.getWatchResponse()
        val auto = watchResponse?.auto

        if (auto != null && !auto.playableUrl.isNullOrBlank()) {
            // The count shown in meta uses the same fallback chain as the subtitles list assigned
            // below, so the label matches what is attached.
            val count = auto.subtitles?.size ?: watchResponse?.subtitles?.size ?: 0
            val adaptive = auto.adaptive
            items.add(
                PlayableItem(
                    id = "auto",
                    title = if (adaptive) "تلقائي متكيّف (Auto Master)" else "تلقائي (أفضل جودة)",
                    meta = "${auto.source ?: "castletv"} • ${auto.format?.uppercase() ?: "HLS"} • ${if (count > 0) "ترجمات فورية ($count)" else "بدون ترجمة"}",
                    playableUrl = auto.playableUrl,
                    format = auto.format,
                    subtitles = auto.subtitles ?: watchResponse?.subtitles ?: emptyList(),
                    rawQuality = LiaQualityEntry(
                        format = auto.format,
                        quality = "Auto",
                        directUrl = auto.directUrl,
                        source = auto.source ?: "castletv",
                        subtitles = auto.subtitles
                    ),
                    isAuto = true,
                    scraper = auto.source ?: "castletv",
                    qualityBadge = if (adaptive) "متكيّف" else "Auto",
                    rawServer = null
                )
            )
        }

        // Each quality gets the id "quality_<quality>". Two entries with the same quality value
        // therefore share an id.
        val sorted = watchResponse?.sortedQualities ?: emptyList()
        for (qual in sorted) {
            val qSubCount = qual.subtitles?.size ?: watchResponse?.subtitles?.size ?: 0
            items.add(
                PlayableItem(
                    id = "quality_${qual.quality}",
                    title = "جودة ${qual.displayLabel}",
                    meta = "${qual.source ?: "castletv"} • ${qual.format?.uppercase() ?: "HLS"} • ${if (qSubCount > 0) "ترجمات متوفرة ($qSubCount)" else "بدون ترجمة"}",
                    playableUrl = qual.playableUrl,
                    format = qual.format,
                    subtitles = qual.subtitles ?: watchResponse?.subtitles ?: emptyList(),
                    rawQuality = qual,
                    isAuto = false,
                    scraper = qual.source ?: "castletv",
                    qualityBadge = qual.displayLabel,
                    rawServer = null
                )
            )
        }

        // idx is the position in serversList, so "source_2" always corresponds to serversList[2].
        serversList.forEachIndexed { idx, server ->
            val mergedSubs = server.mergedSubtitles
            val subtitlesCount = mergedSubs.size
            val subLabel = when {
                subtitlesCount > 0 -> "ترجمات ($subtitlesCount)"
                else -> "بدون ترجمة"
            }

            // Uses the name, then the scraper, then an empty string. A blank or generic result
            // gets a 1-based numbered label, so the server at idx 0 shows as server 1.
            val rawName = (server.name?.takeIf { it.isNotBlank() } ?: server.scraper ?: "").trim()
            val isNamed = rawName.isNotBlank() && !isGenericServerName(rawName)
            val displayTitle = if (isNamed) rawName else "سيرفر ${idx + 1}"

            // Unnamed servers get the scraper "server_idx_<idx>". getActiveServerDisplayName skips
            // this marker when it picks a label.
            items.add(
                PlayableItem(
                    id = "source_$idx",
                    title = displayTitle,
                    meta = "${if (server.isHls) "HLS" else server.kind?.uppercase() ?: "MP4"} • $subLabel",
                    playableUrl = server.bestMediaUrl,
                    format = server.kind,
                    subtitles = mergedSubs,
                    rawServer = server,
                    isAuto = false,
                    scraper = if (isNamed) rawName else "server_idx_$idx",
                    qualityBadge = PremiumServerAdapter.resolveQuality(server)
                )
            )
        }
        return items
    }

    /**
     * Removes only the runnable stored in retryRunnable. release also clears anything else posted
     * to the handler.
     */
    fun cancelRetryTimer() {
        retryRunnable?.let { retryHandler.removeCallbacks(it) }
        retryRunnable = null
    }

    /**
     * Makes one attempt from retryQueue. It is also the error callback given to setupPlayer with
     * no argument; in that case the position comes from ResumeManager for the current title.
     */
    fun executeNextSmartRetry(resumePos: Long? = null) {
        // A finishing or destroyed activity gets no further attempts, and no watchdog is posted.
        if (activity.isFinishing || activity.isDestroyed) return
        
        val currentPos = resumePos ?: ResumeManager.getResumePosition(activity, listener.getCurrentTitleName())
        
        // The expiry check runs before the queue is touched. A refresh is requested at most once
        // per 60 seconds; inside that window the expiry is only cleared, and the retry goes on
        // with the current queue.
        if (vodExpiresAt != null && System.currentTimeMillis() > (vodExpiresAt ?: 0L)) {
            if (System.currentTimeMillis() - lastRefreshTime > 60000) {
                val livePos = playerManager.currentPosition
                // Prefers the live player position when it is positive. A player reset to 0 after
                // a failure falls back to the saved position.
                val refreshPos = if (livePos > 0) livePos else currentPos
                vodExpiresAt = null
                lastRefreshTime = System.currentTimeMillis()
                listener.onExpiryRefreshNeeded(refreshPos)
                return
            }
            vodExpiresAt = null
        }

        // The queue is exhausted. Renewal is tried only in VOD mode, with no renewal pending and
        // more than 20 seconds since the last one. Otherwise the flag is cleared and the next item
        // is tried.
        if (smartRetryIndex >= retryQueue.size) {
            if (!listener.isLiveMode() && !isRenewingInPlace && (System.currentTimeMillis() - lastInPlaceRenewalTime) > 20000L) {
                isRenewingInPlace = true
                lastInPlaceRenewalTime = System.currentTimeMillis()
                val livePos = playerManager.currentPosition
                val renewalPos = if (livePos > 0) livePos else currentPos
                
                android.util.Log.i("PlayerSmartRetry", "⚡ In-place stream renewal triggered for active item=$currentActiveItemIndex at pos=$renewalPos")
                listener.onInPlaceRenewalNeeded(renewalPos, currentActiveItemIndex)
                return
            }
            isRenewingInPlace = false
            switchToNextItem()
            return
        }

        // The index is advanced before playback starts, so that a re-entry from the watchdog or
        // the error callback picks the following URL.
        val currentUrl = retryQueue[smartRetryIndex]
        smartRetryIndex++

        val effectiveSubs = listener.getEffectiveSubtitles()
        android.util.Log.i("LIASUB", "executeNextSmartRetry idx=$smartRetryIndex activeItem=$currentActiveItemIndex mediaUrl=$currentUrl subs=${effectiveSubs.size}")
        // Headers come from the item itself, else from the item's server referer (sent as both
        // Referer and Origin), else from the active server's referer. If none of these exist they
        // are null.
        val selItem = playableItems.getOrNull(currentActiveItemIndex)
        val headersToPass = selItem?.headers
            ?: selItem?.rawServer?.referer?.let { ref -> mapOf("Referer" to ref, "Origin" to ref) }
            ?: serversList.getOrNull(currentActiveServerIndex)?.referer?.let { ref -> mapOf("Referer" to ref, "Origin" to ref) }

        // Direct media is detected by an extension or path substring, or by the item format.
        // Because it is checked first, a URL containing ".m3u8" plays directly even if it also
        // matches an embed pattern below.
        val isDirectMedia = currentUrl.contains(".m3u8", ignoreCase = true) ||
                            currentUrl.contains(".mp4", ignoreCase = true) ||
                            currentUrl.contains(".mkv", ignoreCase = true) ||
                            currentUrl.contains("/hls/", ignoreCase = true) ||
                            selItem?.format.equals("hls", ignoreCase = true) ||
                            selItem?.format.equals("m3u8", ignoreCase = true) ||
                            selItem?.format.equals("mp4", ignoreCase = true)

        // Embed pages are recognised by the item format or by fixed host substrings and "/e/" or
        // "/embed/" path segments. These go to the WebView extractor instead of the player.
        val isWebView = !isDirectMedia && (
            selItem?.format.equals("webview", ignoreCase = true) ||
            selItem?.format.equals("embed", ignoreCase = true) ||
            currentUrl.contains("vidapi", ignoreCase = true) ||
            currentUrl.contains("peachify", ignoreCase = true) ||
            currentUrl.contains("icefy", ignoreCase = true) ||
            currentUrl.contains("vidsrc", ignoreCase = true) ||
            currentUrl.contains("mixdrop", ignoreCase = true) ||
            currentUrl.contains("cybervynx", ignoreCase = true) ||
            currentUrl.contains("streamtape", ignoreCase = true) ||
            currentUrl.contains("dood", ignoreCase = true) ||
            currentUrl.contains("forafile", ignoreCase = true) ||
            currentUrl.contains("mivalyo", ignoreCase = true) ||
            currentUrl.contains("hglink", ignoreCase = true) ||
            currentUrl.contains("/e/", ignoreCase = true) ||
            currentUrl.contains("/embed/", ignoreCase = true)
        )

        if (isWebView) {
            extractStreamFromWebView(currentUrl, currentPos, effectiveSubs, headersToPass)
        } else {
            val mediaUrl = currentUrl
            // The stream-type hint is taken from a direct source matching by playUrl or url, else
            // the item format, else the server kind, in lowercase. It may be null.
            val mimeType = vodDirectSources.find { it.playUrl == mediaUrl || it.url == mediaUrl }?.streamType
                ?: selItem?.format?.lowercase()
                ?: selItem?.rawServer?.kind?.lowercase()

            val pbType = if (listener.isLiveMode()) PlayerManager.PlaybackType.LIVE else PlayerManager.PlaybackType.VOD
            val selectedUrl = listener.getSelectedSubtitleUrl()
            // A subtitle language is passed only when a subtitle URL is selected. A blank saved
            // language becomes "ar".
            val lang = if (selectedUrl != null) {
                playerManager.savedSubtitleLanguage.ifBlank { "ar" }
            } else null

            playerManager.play(
                url = mediaUrl,
                type = pbType,
                startPositionMs = currentPos,
                subtitlesList = effectiveSubs,
                subtitleUrl = selectedUrl,
                subtitleLang = lang,
                subtitleLabel = "العربية",
                headers = headersToPass,
                lastStreamType = mimeType
            )
        }

        // The watchdog is armed on both paths. After 8 seconds it retries only if the player is
        // still buffering; ready, ended and idle states leave it alone. The captured currentPos is
        // reused, so the next URL starts at the same position.
        cancelRetryTimer()
        retryRunnable = Runnable {
            if (playerManager.player?.playbackState == Player.STATE_BUFFERING) {
                android.util.Log.w("UniversalPlayer", "Buffering timeout (8s) reached for $currentUrl — attempting next source")
                executeNextSmartRetry(currentPos)
            }
        }
        retryHandler.postDelayed(retryRunnable!!, 8000L)
    }

    /**
     * Plays whatever URL the extractor reports, using the headers it discovered rather than
     * headersToPass, and with no stream-type hint. The callback cancels the pending watchdog when
     * it fires.
     */
    private fun extractStreamFromWebView(embedUrl: String, currentPos: Long, effectiveSubs: List<LiaSubtitle>, headersToPass: Map<String, String>?) {
        webViewExtractorDelegate.extractStream(embedUrl, headersToPass) { extractedUrl, discoveredHeaders ->
            cancelRetryTimer()
            val pbType = if (listener.isLiveMode()) PlayerManager.PlaybackType.LIVE else PlayerManager.PlaybackType.VOD
            val selectedUrl = listener.getSelectedSubtitleUrl()
            val lang = if (selectedUrl != null) {
                playerManager.savedSubtitleLanguage.ifBlank { "ar" }
            } else null

            playerManager.play(
                url = extractedUrl,
                type = pbType,
                startPositionMs = currentPos,
                subtitlesList = effectiveSubs,
                subtitleUrl = selectedUrl,
                subtitleLang = lang,
                subtitleLabel = "العربية",
                headers = discoveredHeaders
            )
        }
    }

    /**
     * Resets the attempt counters, so a later failure gets a full round of items and servers
     * again. retryQueue and smartRetryIndex are left as they are.
     */
    fun onPlaybackSuccessful() {
        cancelRetryTimer()
        itemsAttemptCount = 0
        serversAttemptCount = 0
        isRenewingInPlace = false
        updateActiveServerAndQualityUI()
    }

    /**
     * Removes every callback and message on the handler, not just the stored watchdog.
     */
    fun release() {
        cancelRetryTimer()
        retryHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Picks a label in this order: a real scraper name, the server's name, the title without a
     * trailing quality token, and finally a numbered label from the item index. For example, the
     * title "Alpha 1080p" gives "Alpha". Server fields are used only when no item exists at
     * currentActiveItemIndex.
     */
    fun getActiveServerDisplayName(): String {
        val selItem = playableItems.getOrNull(currentActiveItemIndex)
        if (selItem != null) {
            val scraper = selItem.scraper?.trim()
            if (!scraper.isNullOrBlank() && !isGenericServerName(scraper) && !scraper.startsWith("server_idx_")) {
                return scraper
            }
            val rawSrv = selItem.rawServer?.name?.trim()
            if (!rawSrv.isNullOrBlank() && !isGenericServerName(rawSrv)) {
                return rawSrv
            }
            val title = selItem.title.trim()
            if (title.isNotBlank() && !isGenericServerName(title)) {
                // Strips one trailing quality token that follows whitespace, ignoring case. A bare
                // "1080p" has no leading space and so stays unchanged.
                val cleaned = title.replace(Regex("""(?i)\s+(Auto|2160p|1080p|720p|480p|360p|4K|FHD|HD|SD)$"""), "").trim()
                if (cleaned.isNotBlank() && !isGenericServerName(cleaned)) {
                    return cleaned
                }
            }
            return "سيرفر ${currentActiveItemIndex + 1}"
        }
        if (serversList.isNotEmpty() && currentActiveServerIndex in serversList.indices) {
            val server = serversList[currentActiveServerIndex]
            val rawName = server.name?.takeIf { it.isNotBlank() } ?: server.scraper?.takeIf { it.isNotBlank() } ?: ""
            val displayName = rawName.trim()
            if (displayName.isNotBlank() && !isGenericServerName(displayName)) {
                return displayName
            }
            return "سيرفر ${currentActiveServerIndex + 1}"
        }
        // Reached only when there is neither an active item nor a valid server index.
        return "السيرفر الأساسي"
    }

    /**
     * Returns the trimmed name, or a 1-based numbered label when the name is null, blank or
     * generic. For example, index 2 gives server 3.
     */
    fun resolveServerDisplayName(rawName: String?, index: Int = 0): String {
        val name = rawName?.trim() ?: ""
        if (name.isNotBlank() && !isGenericServerName(name)) {
            return name
        }
        return "سيرفر ${index + 1}"
    }

    /**
     * Matches exactly after trimming and lowercasing. "SERVER" counts as generic but "Server 2"
     * does not. Null and blank names always count as generic.
     */
    fun isGenericServerName(name: String?): Boolean {
        if (name.isNullOrBlank()) return true
        val cleaned = name.trim().lowercase()
        val generic = setOf("سيرفر", "سيرفر غير معروف", "سيرفرات", "سيرفر مباشر", "server", "unknown", "unknown server", "default", "source", "null")
        return cleaned in generic
    }

    /**
     * The decoded video height wins when it is known: 2160 or more gives "4K", otherwise
     * "<height>p", so 720 gives "720p". Without it, auto items show "Auto", and a digits-only
     * badge gains a "p", so "1080" gives "1080p".
     */
    fun getActiveQualityDisplayName(): String {
        val exoPlayer = playerManager.exoPlayer
        val videoFormat = exoPlayer?.videoFormat
        val height = videoFormat?.height ?: -1

        if (height > 0) {
            return when {
                height >= 2160 -> "4K"
                else -> "${height}p"
            }
        }

        val selItem = playableItems.getOrNull(currentActiveItemIndex)
        if (selItem?.isAuto == true) return "Auto"

        val rawBadge = selItem?.qualityBadge
        if (selItem != null && !rawBadge.isNullOrBlank()) {
            val clean = rawBadge.trim()
            val isJustNumber = clean.all { it.isDigit() }
            return if (isJustNumber) "${clean}p" else clean
        }
        return "Auto"
    }

    /**
     * Everything runs on the UI thread. A server label that changes fades out over 100 ms, then
     * fades in with the new text over 150 ms, unless it was empty or showed the placeholder, in
     * which case it is set at once.
     */
    fun updateActiveServerAndQualityUI() {
        activity.runOnUiThread {
            val activeServerName = getActiveServerDisplayName()
            val activeQualityName = getActiveQualityDisplayName()

            playerView.findViewById<TextView>(R.id.tv_top_server_name)?.let { tvTitle ->
                if (tvTitle.text == activeServerName) return@let
                if (tvTitle.text.isNullOrBlank() || tvTitle.text == "جاري التحديد...") {
                    tvTitle.text = activeServerName
                    tvTitle.alpha = 1f
                } else {
                    tvTitle.animate().alpha(0f).setDuration(100).withEndAction {
                        fadeInText(tvTitle, activeServerName)
                    }.start()
                }
            }

            playerView.findViewById<TextView>(R.id.tv_capsule_server_name)?.let { tvCapsuleName ->
                if (tvCapsuleName.text == activeServerName) return@let
                if (tvCapsuleName.text.isNullOrBlank() || tvCapsuleName.text == "جاري التحديد...") {
                    tvCapsuleName.text = activeServerName
                    tvCapsuleName.alpha = 1f
                } else {
                    tvCapsuleName.animate().alpha(0f).setDuration(100).withEndAction {
                        fadeInText(tvCapsuleName, activeServerName)
                    }.start()
                }
            }

            // Any casing of "auto" is shown as "Auto". The quality label is set directly, without
            // animation.
            playerView.findViewById<TextView>(R.id.tv_capsule_quality_name)?.let { tvCapsuleQual ->
                val formattedQual = if (activeQualityName.equals("auto", ignoreCase = true)) {
                    "Auto"
                } else {
                    activeQualityName
                }
                if (tvCapsuleQual.text == formattedQual) return@let
                tvCapsuleQual.text = formattedQual
            }
        }
    }

    private fun fadeInText(view: TextView, newText: String) {
        view.text = newText
        view.animate().alpha(1f).setDuration(150).start()
    }

    /**
     * With two or more items it rotates, wrapping modulo the item count. For example, with 4 items
     * starting at item 0, counts 1 to 3 move to items 1 to 3, and count 4 resets the counter and
     * falls back to servers or to the error state. The toast is shown only while the loading
     * overlay is absent or hidden.
     */
    fun switchToNextItem() {
        if (playableItems.size > 1) {
            itemsAttemptCount++
            if (itemsAttemptCount >= playableItems.size) {
                itemsAttemptCount = 0
                if (serversList.isNotEmpty()) {
                    switchToNextServer()
                } else {
                    listener.showErrorState("عذراً، تعذر تشغيل الفيديو من جميع المصادر المتوفرة.")
                    listener.showSettingsPanel(UniversalPlayerActivity.SettingsTab.SERVERS)
                }
                return
            }
            currentActiveItemIndex = (currentActiveItemIndex + 1) % playableItems.size
            val nextItem = playableItems[currentActiveItemIndex]
            updateActiveServerAndQualityUI()

            val overlayLoading = activity.findViewById<View>(R.id.loadingOverlay)
            if (overlayLoading == null || overlayLoading.visibility != View.VISIBLE) {
                val sname = getActiveServerDisplayName()
                Toast.makeText(activity, "التبديل التلقائي إلى: $sname", Toast.LENGTH_SHORT).show()
            }
            // Resumes from the player's current position, not from the saved position.
            startPlaybackFromItem(nextItem, playerManager.currentPosition)
        } else if (serversList.isNotEmpty()) {
            switchToNextServer()
        } else {
            listener.showErrorState("عذراً، تعذر تشغيل الفيديو حالياً. جرب لاحقاً.")
        }
    }

    /**
     * Needs at least two servers; a single server goes straight to the error. For example, with 3
     * servers, counts 1 and 2 advance, and count 3 resets the counter, shows the error and opens
     * the servers panel.
     */
    fun switchToNextServer() {
        if (serversList.isNotEmpty() && serversList.size != 1) {
            serversAttemptCount++
            if (serversAttemptCount >= serversList.size) {
                serversAttemptCount = 0
                listener.showErrorState("عذراً، تعذر تشغيل الفيديو من جميع السيرفرات المتوفرة.")
                listener.showSettingsPanel(UniversalPlayerActivity.SettingsTab.SERVERS)
                return
            }
            currentActiveServerIndex = (currentActiveServerIndex + 1) % serversList.size
            updateActiveServerAndQualityUI()
            val sname = resolveServerDisplayName(serversList[currentActiveServerIndex].name, currentActiveServerIndex)
            Toast.makeText(activity, "التبديل التلقائي إلى: $sname", Toast.LENGTH_SHORT).show()
            startSmartPlayback(serversList[currentActiveServerIndex])
        } else {
            listener.showErrorState("عذراً، جميع السيرفرات معطلة حالياً. جرب لاحقاً.")
        }
    }

    /**
     * Syncs both indices with the item (by equality), re-creates the player with a retry-on-error
     * callback, restyles the subtitles and hides the error overlay. It then picks subtitles,
     * builds the URL queue and makes the first attempt.
     */
    fun startPlaybackFromItem(item: PlayableItem, resumePos: Long? = null) {
        val idxInItems = playableItems.indexOf(item)
        if (idxInItems != -1) {
            currentActiveItemIndex = idxInItems
        }
        item.rawServer?.let { srv ->
            val idxInServers = serversList.indexOf(srv)
            if (idxInServers != -1) {
                currentActiveServerIndex = idxInServers
            }
        }

        updateActiveServerAndQualityUI()
        playerManager.setupPlayer(playerView, listener.getPlayerListener()) { executeNextSmartRetry() }
        SubtitleStyleManager.applyToSubtitleView(activity, playerView.subtitleView)

        activity.findViewById<View>(R.id.errorOverlay)?.visibility = View.GONE
        if (item.subtitles.isNotEmpty()) {
            activeSubtitles = item.subtitles.toMutableList()
        } else {
            // Keep the current subtitles when the response has none
            val responseSubs = listener.getWatchResponse()?.subtitles
            if (!responseSubs.isNullOrEmpty()) {
                activeSubtitles = responseSubs.toMutableList()
            }
        }

        val savedLang = playerManager.savedSubtitleLanguage
        // "off" selects nothing. "fr" and "en" match by language prefix or by name, and select
        // nothing if no track matches. Any other value prefers an Arabic track, then the first
        // track.
        val selectedSub = when (savedLang) {
            "off" -> null
            "fr" -> activeSubtitles.find { it.lang?.lowercase()?.startsWith("fr") == true || it.name?.lowercase()?.contains("french") == true || it.name?.lowercase()?.contains("franc") == true }
            "en" -> activeSubtitles.find { it.lang?.lowercase()?.startsWith("en") == true || it.name?.lowercase()?.contains("eng") == true }
            else -> activeSubtitles.find { it.isArabic } ?: activeSubtitles.firstOrNull()
        }
        listener.setSelectedSubtitleUrl(if (savedLang == "off" || selectedSub == null) null else selectedSub.bestSubtitleUrl)
        listener.updateQuickSubtitlesButton()

        // Only spaces are encoded, as %20; other characters pass through unchanged.
        val mediaUrl = item.playableUrl?.trim()?.replace(" ", "%20") ?: ""
        val directUrl = (item.rawQuality?.directUrl ?: item.rawServer?.directUrl ?: "").trim().replace(" ", "%20")
        val exoUrl = (item.rawServer?.exoUrl ?: "").trim().replace(" ", "%20")

        // The queue order is playable URL, then exo URL, then direct URL, skipping blanks and
        // repeats. If all three are equal, the queue holds a single URL.
        retryQueue.clear()
        if (mediaUrl.isNotBlank()) retryQueue.add(mediaUrl)
        if (exoUrl.isNotBlank() && exoUrl != mediaUrl) retryQueue.add(exoUrl)
        if (directUrl.isNotBlank() && directUrl != mediaUrl && directUrl != exoUrl) retryQueue.add(directUrl)

        if (retryQueue.isEmpty()) {
            listener.showErrorState("عذراً، رابط التشغيل غير متوفر")
            return
        }

        // An explicit resumePos takes priority over the position saved for the current title.
        val initialPos = resumePos ?: ResumeManager.getResumePosition(activity, listener.getCurrentTitleName())
        smartRetryIndex = 0
        executeNextSmartRetry(initialPos)
    }

    /**
     * Same flow as startPlaybackFromItem, but for a server. The item is the first whose rawServer
     * equals the server or whose scraper matches the server name ignoring case. The media URL
     * prefers proxyUrl over bestMediaUrl.
     */
    fun startSmartPlayback(server: LiaServer, resumePos: Long? = null) {
        val idxInServers = serversList.indexOf(server)
        if (idxInServers != -1) {
            currentActiveServerIndex = idxInServers
        }
        val idxInItems = playableItems.indexOfFirst { it.rawServer == server || (it.scraper != null && it.scraper.equals(server.name, ignoreCase = true)) }
        if (idxInItems != -1) {
            currentActiveItemIndex = idxInItems
        }

        updateActiveServerAndQualityUI()
        playerManager.setupPlayer(playerView, listener.getPlayerListener()) { executeNextSmartRetry() }
        SubtitleStyleManager.applyToSubtitleView(activity, playerView.subtitleView)
        activity.findViewById<View>(R.id.errorOverlay)?.visibility = View.GONE

        // Always replaces the subtitles with the server's merged list, even when that list is
        // empty.
        activeSubtitles = server.mergedSubtitles.toMutableList()
        val savedLang = playerManager.savedSubtitleLanguage
        // Unlike startPlaybackFromItem, French is matched here only by the language prefix or the
        // name "french".
        val selectedSub = when (savedLang) {
            "off" -> null
            "fr" -> activeSubtitles.find { it.lang?.lowercase()?.startsWith("fr") == true || it.name?.lowercase()?.contains("french") == true }
            "en" -> activeSubtitles.find { it.lang?.lowercase()?.startsWith("en") == true || it.name?.lowercase()?.contains("eng") == true }
            else -> activeSubtitles.find { it.isArabic } ?: activeSubtitles.firstOrNull()
        }
        listener.setSelectedSubtitleUrl(if (savedLang == "off" || selectedSub == null) null else selectedSub.bestSubtitleUrl)
        listener.updateQuickSubtitlesButton()

        val mediaUrl = (server.proxyUrl ?: server.bestMediaUrl ?: "").trim().replace(" ", "%20")
        val exoUrl = server.exoUrl?.trim()?.replace(" ", "%20")
        val directUrl = server.directUrl?.trim()?.replace(" ", "%20")

        retryQueue.clear()
        if (mediaUrl.isNotBlank()) retryQueue.add(mediaUrl)
        if (!exoUrl.isNullOrBlank() && exoUrl != mediaUrl) retryQueue.add(exoUrl)
        if (!directUrl.isNullOrBlank() && directUrl != mediaUrl && directUrl != exoUrl) retryQueue.add(directUrl)

        if (retryQueue.isEmpty()) {
            listener.showErrorState("عذراً، الرابط غير متوفر")
            return
        }

        val initialPos = resumePos ?: ResumeManager.getResumePosition(activity, listener.getCurrentTitleName())
        smartRetryIndex = 0
        executeNextSmartRetry(initialPos)
    }
}
