/*
 * Fetches playable links for the current movie or episode from VodScraperRepo and turns them into
 * the shared playback state held by smartRetryDelegate: the direct sources, the deduplicated
 * subtitles and the PlayableItem list. A normal fetch drives the loading overlay and the five
 * source chips through loadingDelegate, then starts the first item; a silent fetch fills the same
 * lists without touching the UI or an active player. When the scraper yields nothing or fails,
 * playback falls back to any earlier items or to serversList, and otherwise shows an error through
 * the listener. renewActiveStreamInPlace repeats the fetch with refresh=true and patches one
 * item's URL and headers so playback can resume at the same position. On every path it clears
 * isRenewingInPlace before handing control back to smartRetryDelegate.
 */
package com.quavelio.player

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media3.common.Player
import com.quavelio.R
import com.quavelio.player.PlayerLoadingDelegate.Companion.CHIP_STATE_FAILED
import com.quavelio.player.PlayerLoadingDelegate.Companion.CHIP_STATE_FOUND
import com.quavelio.player.PlayerLoadingDelegate.Companion.CHIP_STATE_SCANNING
import com.quavelio.vod.LiaResult
import com.quavelio.vod.LiaSubtitle
import com.quavelio.vod.VodScraperRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerVodDataDelegate(
    private val activity: AppCompatActivity,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val playerManager: PlayerManager,
    private val loadingDelegate: PlayerLoadingDelegate,
    private val smartRetryDelegate: PlayerSmartRetryDelegate,
    private val listener: VodDataListener
) {
    /**
     * Supplies the media identity and UI callbacks. The delegate reads these values on every call
     * rather than caching them, so a change on the listener side affects the next fetch.
     */
    interface VodDataListener {
        fun getMediaType(): String
        fun getTmdbId(): Int
        fun getSeasonNum(): Int?
        fun getEpisodeNum(): Int?
        fun getCurrentTitleName(): String
        fun getPosterUrl(): String
        fun getSeriesImgUrl(): String
        fun getBackdropUrl(): String
        fun getMediaOverview(): String
        fun setMediaOverview(value: String)
        fun updateServersListUI()
        fun showErrorState(message: String)
    }

    /**
     * Reset to false in the finally block of every fetchVodDataFromScraper run, including
     * cancellation and errors; nothing in this class sets it to true.
     */
    var isRefreshingBackground: Boolean = false

    /**
     * refresh asks the repository for fresh links and keeps the current player running, while
     * silent suppresses all overlay and chip updates. With silent set, failures are only logged
     * and no fallback playback or error state follows.
     */
    fun fetchVodDataFromScraper(resumePos: Long? = null, refresh: Boolean = false, silent: Boolean = false) {
        lifecycleScope.launch {
            try {
                if (!silent) {
                    // Only show the loading overlay if not silent.
                    showLoadingOverlay()
                    
                    // Stop stale playback only for normal loads; a refresh keeps the player running.
                    if (!refresh) {
                        // Stopping before the fetch keeps the previous stream from playing behind
                        // the overlay while new links load.
                        playerManager.exoPlayer?.stop()
                    }

                    // Reset all source chips before scanning
                    loadingDelegate.setChipState(R.id.chip_akwam, CHIP_STATE_SCANNING, "أكوام")
                    loadingDelegate.setChipState(R.id.chip_arabseed, CHIP_STATE_SCANNING, "عرب سيد")
                    loadingDelegate.setChipState(R.id.chip_egydead, CHIP_STATE_SCANNING, "إيجي ديد")
                    loadingDelegate.setChipState(R.id.chip_wecima, CHIP_STATE_SCANNING, "وي سيما")
                    loadingDelegate.setChipState(R.id.chip_global, CHIP_STATE_SCANNING, "سيرفرات عالمية")

                    // Start smooth progress bar simulation
                    loadingDelegate.startSmoothProgressTicker()
                }

                // Media identity is read inside the coroutine when the launch runs, not when
                // fetchVodDataFromScraper is called.
                val type = listener.getMediaType()
                val tmdbId = listener.getTmdbId()
                val seasonNum = listener.getSeasonNum()
                val episodeNum = listener.getEpisodeNum()
                
                val result = if (type == "movie") {
                    VodScraperRepo.getMovieLinks(tmdbId.toString(), refresh = refresh)
                } else {
                    // A missing season or episode defaults to 1, so a TV request always carries
                    // both numbers.
                    VodScraperRepo.getTvLinks(tmdbId.toString(), (seasonNum ?: 1).toString(), (episodeNum ?: 1).toString(), refresh = refresh)
                }

                when (result) {
                    is LiaResult.Success -> {
                        val data = result.data
                        
                        // Store the link expiry time
                        smartRetryDelegate.vodExpiresAt = data.expiresAt

                        // Extract direct sources from scraper
                        smartRetryDelegate.vodDirectSources.clear()
                        // A null source list is treated as empty, and the clear above runs first,
                        // so sources from a previous fetch never mix with the new ones.
                        val sources = data.directSources ?: emptyList()
                        smartRetryDelegate.vodDirectSources.addAll(sources)

                        if (!silent) {
                            // Update the source status indicators to success if they contain sources
                            val sourceServers = sources.mapNotNull { it.server?.lowercase() }.toSet()
                            // Server names are lowercased before these substring tests, so the
                            // matching ignores case; a source with a null server is dropped by
                            // mapNotNull and lights no chip. The global chip counts as found if
                            // any one of three substrings appears.
                            val hasAkwam = sourceServers.any { it.contains("akwam") }
                            val hasArabSeed = sourceServers.any { it.contains("arabseed") }
                            val hasEgyDead = sourceServers.any { it.contains("egydead") }
                            val hasWeCima = sourceServers.any { it.contains("wecima") }
                            val hasGlobal = sourceServers.any { it.contains("vidsrc") || it.contains("vidnest") || it.contains("movy") }

                            loadingDelegate.setChipState(R.id.chip_akwam, if (hasAkwam) CHIP_STATE_FOUND else CHIP_STATE_FAILED, "أكوام")
                            loadingDelegate.setChipState(R.id.chip_arabseed, if (hasArabSeed) CHIP_STATE_FOUND else CHIP_STATE_FAILED, "عرب سيد")
                            loadingDelegate.setChipState(R.id.chip_egydead, if (hasEgyDead) CHIP_STATE_FOUND else CHIP_STATE_FAILED, "إيجي ديد")
                            loadingDelegate.setChipState(R.id.chip_wecima, if (hasWeCima) CHIP_STATE_FOUND else CHIP_STATE_FAILED, "وي سيما")
                            loadingDelegate.setChipState(R.id.chip_global, if (hasGlobal) CHIP_STATE_FOUND else CHIP_STATE_FAILED, "سيرفرات عالمية")
                        }

                        // Collect unique subtitles (by language) from all direct sources
                        smartRetryDelegate.activeSubtitles.clear()
                        // Only the first subtitle seen for each language is kept. For example,
                        // source A with en and ar and source B with en and fr give en from A, ar
                        // from A, and fr from B.
                        smartRetryDelegate.vodDirectSources.forEach { src ->
                            src.subtitles?.forEach { sub ->
                                if (smartRetryDelegate.activeSubtitles.none { it.lang == sub.lang }) {
                                    smartRetryDelegate.activeSubtitles.add(
                                        LiaSubtitle(
                                            lang = sub.lang,
                                            name = sub.displayName,
                                            url = sub.url
                                        )
                                    )
                                }
                            }
                        }

                        // Start playback using PlayableItems!
                        if (smartRetryDelegate.vodDirectSources.isNotEmpty()) {
                            // Items are rebuilt only when at least one direct source exists;
                            // otherwise the items from an earlier fetch are left in place for the
                            // error fallbacks below.
                            smartRetryDelegate.playableItems.clear()
                            
                            smartRetryDelegate.vodDirectSources.forEachIndexed { index, src ->
                                val subs = src.subtitles?.map { sub ->
                                    LiaSubtitle(
                                        lang = sub.lang,
                                        name = sub.displayName,
                                        url = sub.url
                                    )
                                } ?: emptyList()

                                // A blank playUrl falls back to url, and then to an empty string
                                // when url is null.
                                val resolvedUrl = src.playUrl.ifBlank { src.url ?: "" }
                                val quality = src.quality ?: "SD"
                                // Any quality containing "auto" in any case, such as "Auto 1080p",
                                // is shown only as "Auto"; a null quality becomes "SD".
                                val isAuto = quality.contains("auto", ignoreCase = true)
                                val displayLabel = if (isAuto) "Auto" else quality
                                val serverName = src.server?.trim()?.takeIf { it.isNotBlank() }
                                // The name comes from the trimmed server, then the trimmed title,
                                // then a 1-based numbered label, so the source at index 2 becomes
                                // server number 3.
                                val channelName = serverName ?: src.title?.trim()?.takeIf { it.isNotBlank() } ?: "سيرفر ${index + 1}"
                                
                                // Pre-detect the real playback mode for display label
                                val streamMode = when {
                                    // A webview prefix wins over everything, so a webview source
                                    // with a .m3u8 URL is still labeled WebView. A null streamType
                                    // with a URL containing ".m3u8" is labeled HLS; everything
                                    // else is treated as MP4.
                                    src.streamType?.startsWith("webview", true) == true -> "WebView"
                                    src.streamType?.startsWith("hls", true) == true || resolvedUrl.contains(".m3u8") -> "HLS"
                                    else -> "MP4"
                                }
                                // The badge joins the quality label and the stream mode, and
                                // renewActiveStreamInPlace later matches source qualities against
                                // this text.
                                val qualityBadge = if (isAuto) "تلقائي (Auto) • $streamMode" else "جودة $quality • $streamMode"

                                // Sources map to items one to one in order, so item i always
                                // corresponds to vodDirectSources[i].
                                smartRetryDelegate.playableItems.add(
                                    PlayableItem(
                                        id = "source_$index",
                                        title = channelName,
                                        meta = displayLabel,
                                        qualityBadge = qualityBadge,
                                        playableUrl = resolvedUrl,
                                        format = streamMode,
                                        subtitles = subs.ifEmpty { smartRetryDelegate.activeSubtitles.toList() },
                                        headers = src.headers,
                                        isAuto = isAuto,
                                        scraper = serverName ?: "source_server_$index"
                                    )
                                )
                            }

                            // Update UI list
                            listener.updateServersListUI()

                            // Hide loading overlay smoothly
                            if (!silent) {
                                // Once the progress ticker finishes, the overlay waits another 650
                                // ms before hiding, so the completed bar stays visible briefly.
                                loadingDelegate.finishSmoothProgress {
                                    lifecycleScope.launch {
                                        delay(650)
                                        hideLoadingOverlay()
                                    }
                                }
                            }

                            // Start playback ONLY if not loading in the background during an active session
                            val isActive = (playerManager.player?.isPlaying == true || playerManager.player?.playbackState == Player.STATE_READY)
                            if (!silent || !isActive) {
                                // When refresh=true (Link Renewal), only proceed if we are currently idle/ended.
                                val shouldStart = if (refresh) {
                                    // With refresh set, playback restarts only from IDLE or ENDED;
                                    // a null player yields false, so nothing starts.
                                    playerManager.player?.playbackState == Player.STATE_IDLE || playerManager.player?.playbackState == Player.STATE_ENDED
                                } else {
                                    true
                                }
                                
                                if (shouldStart) {
                                    smartRetryDelegate.currentActiveItemIndex = 0
                                    // Index 0 always exists here because at least one direct
                                    // source exists and each source produced one item.
                                    smartRetryDelegate.startPlaybackFromItem(smartRetryDelegate.playableItems[0], resumePos)
                                }
                            }
                            // Returning ends the coroutine and skips the no-source handling below,
                            // while the finally block still runs.
                            return@launch
                        }

                        // No direct sources: mark all chips as empty
                        if (!silent) {
                            // This branch runs only when the fetch succeeded but returned no
                            // direct sources.
                            loadingDelegate.setChipState(R.id.chip_akwam, CHIP_STATE_FAILED, "أكوام")
                            loadingDelegate.setChipState(R.id.chip_arabseed, CHIP_STATE_FAILED, "عرب سيد")
                            loadingDelegate.setChipState(R.id.chip_egydead, CHIP_STATE_FAILED, "إيجي ديد")
                            loadingDelegate.setChipState(R.id.chip_wecima, CHIP_STATE_FAILED, "وي سيما")
                            loadingDelegate.setChipState(R.id.chip_global, CHIP_STATE_FAILED, "سيرفرات عالمية")
                            
                            // Quickly show these empty chips for half a second before showing the error state or moving on
                            delay(450)
                            hideLoadingOverlay()

                            // If scraper has no streams, fall back to the existing servers list
                            if (smartRetryDelegate.serversList.isNotEmpty()) {
                                smartRetryDelegate.currentActiveServerIndex = 0
                                smartRetryDelegate.startSmartPlayback(smartRetryDelegate.serversList[0], resumePos)
                            } else {
                                // A non-blank message from the response is shown as the error;
                                // otherwise a fixed message is used.
                                val err = data.message
                                if (!err.isNullOrBlank()) {
                                    listener.showErrorState(err)
                                } else {
                                    listener.showErrorState("لم يتم العثور على مصادر للمشاهدة")
                                }
                            }
                        }
                    }
                    is LiaResult.Error -> {
                        if (!silent) {
                            loadingDelegate.setChipState(R.id.chip_akwam, CHIP_STATE_FAILED, "أكوام")
                            loadingDelegate.setChipState(R.id.chip_arabseed, CHIP_STATE_FAILED, "عرب سيد")
                            loadingDelegate.setChipState(R.id.chip_egydead, CHIP_STATE_FAILED, "إيجي ديد")
                            loadingDelegate.setChipState(R.id.chip_wecima, CHIP_STATE_FAILED, "وي سيما")
                            loadingDelegate.setChipState(R.id.chip_global, CHIP_STATE_FAILED, "سيرفرات عالمية")
                            
                            delay(450)
                            hideLoadingOverlay()

                            // Because the error path does not clear playableItems, items from an
                            // earlier successful fetch are tried first, then serversList, then the
                            // error message from the result.
                            if (smartRetryDelegate.playableItems.isNotEmpty()) {
                                smartRetryDelegate.currentActiveItemIndex = 0
                                smartRetryDelegate.startPlaybackFromItem(smartRetryDelegate.playableItems[0], resumePos)
                            } else if (smartRetryDelegate.serversList.isNotEmpty()) {
                                smartRetryDelegate.currentActiveServerIndex = 0
                                smartRetryDelegate.startSmartPlayback(smartRetryDelegate.serversList[0], resumePos)
                            } else {
                                listener.showErrorState(result.message)
                            }
                        }
                    }
                    // A Loading result is ignored, leaving the overlay and chips in whatever state
                    // they were set to above.
                    LiaResult.Loading -> {}
                }
            } catch (e: CancellationException) {
                // CancellationException is itself an Exception, so without this rethrow the
                // handler below would swallow lifecycle cancellation and try to start playback.
                throw e
            } catch (e: Exception) {
                // Errors are logged in every mode, but fallback playback and the error state are
                // shown only for non-silent fetches.
                android.util.Log.e("PlayerVodData", "VOD fetch error: ${e.message}", e)
                if (!silent) {
                    hideLoadingOverlay()
                    if (smartRetryDelegate.playableItems.isNotEmpty()) {
                        smartRetryDelegate.currentActiveItemIndex = 0
                        smartRetryDelegate.startPlaybackFromItem(smartRetryDelegate.playableItems[0], resumePos)
                    } else if (smartRetryDelegate.serversList.isNotEmpty()) {
                        smartRetryDelegate.currentActiveServerIndex = 0
                        smartRetryDelegate.startSmartPlayback(smartRetryDelegate.serversList[0], resumePos)
                    } else {
                        listener.showErrorState("حدث خطأ أثناء جلب الروابط")
                    }
                }
            } finally {
                // Running in finally guarantees the flag is cleared on success, early return,
                // error, and cancellation alike.
                isRefreshingBackground = false
            }
        }
    }

    /**
     * targetItemIndex points into smartRetryDelegate.playableItems and resumePos is the position
     * to resume at. Every path ends by clearing isRenewingInPlace, so callers can rely on the flag
     * being released.
     */
    fun renewActiveStreamInPlace(resumePos: Long, targetItemIndex: Int) {
        lifecycleScope.launch {
            try {
                // An out-of-range index gives null, which leaves both targets as empty strings;
                // since every string contains the empty string, the first returned source will
                // then match.
                val itemAtIndex = smartRetryDelegate.playableItems.getOrNull(targetItemIndex)
                val targetScraper = itemAtIndex?.scraper ?: itemAtIndex?.title ?: ""
                // The target is the item's qualityBadge, not its raw quality, so the quality test
                // below checks for containment in both directions.
                val targetQuality = itemAtIndex?.qualityBadge ?: ""

                android.util.Log.i("PlayerVodData", "🔄 In-place renewal: Requesting fresh token for $targetScraper ($targetQuality) at pos=$resumePos")

                val type = listener.getMediaType()
                val tmdbId = listener.getTmdbId()
                val seasonNum = listener.getSeasonNum()
                val episodeNum = listener.getEpisodeNum()

                // refresh=true is always passed here, because renewal needs a fresh link rather
                // than the one that already failed.
                val result = if (type == "movie") {
                    VodScraperRepo.getMovieLinks(tmdbId.toString(), refresh = true)
                } else {
                    VodScraperRepo.getTvLinks(
                        tmdbId.toString(),
                        (seasonNum ?: 1).toString(),
                        (episodeNum ?: 1).toString(),
                        refresh = true
                    )
                }

                if (result is LiaResult.Success) {
                    val data = result.data
                    // The expiry time is updated on any successful response, even when no matching
                    // source is found below.
                    smartRetryDelegate.vodExpiresAt = data.expiresAt

                    val allSources = data.directSources ?: emptyList()

                    // Find the FRESH stream matching target scraper and quality
                    val freshSrc = allSources.firstOrNull { src ->
                        val server = src.server ?: src.title ?: ""
                        val quality = src.quality ?: ""
                        // Server names match by containment in either direction while ignoring
                        // case. For example, a target of "ServerX" matches a server named "serverx
                        // hd", and the reverse also holds. The isNotEmpty guard stops an empty
                        // server name from matching every target.
                        val serverMatch = server.contains(targetScraper, true)
                            || (server.isNotEmpty() && targetScraper.contains(server, true))
                        // A source quality of "720p" matches a badge that contains 720p. A null
                        // quality becomes an empty string, which matches any badge.
                        val qualityMatch = quality.contains(targetQuality, true)
                            || targetQuality.contains(quality, true)
                        serverMatch && qualityMatch
                    } ?: allSources.firstOrNull { src ->
                        val server = src.server ?: src.title ?: ""
                        server.contains(targetScraper, true)
                            || (server.isNotEmpty() && targetScraper.contains(server, true))
                    }

                    if (freshSrc != null) {
                        // The URL is resolved the same way as when the items are built: playUrl,
                        // then url, then an empty string.
                        val freshUrl = freshSrc.playUrl.ifBlank { freshSrc.url ?: "" }
                        android.util.Log.i("PlayerVodData", "✅ In-place renewal SUCCESS: Found fresh token for $targetScraper at pos=$resumePos")

                        // Update the item's url and headers in place (keeps all other attributes)
                        var updatedItem: PlayableItem? = null
                        // The bounds check is repeated on the live list, and only a valid index is
                        // patched in place.
                        if (targetItemIndex >= 0 && targetItemIndex < smartRetryDelegate.playableItems.size) {
                            val existing = smartRetryDelegate.playableItems[targetItemIndex]
                            updatedItem = existing.copy(
                                playableUrl = freshUrl,
                                headers = freshSrc.headers ?: existing.headers
                            )
                            smartRetryDelegate.playableItems[targetItemIndex] = updatedItem
                        }

                        // The flag is cleared before playback restarts, so the new attempt is not
                        // handled as another renewal.
                        smartRetryDelegate.isRenewingInPlace = false
                        
                        if (updatedItem != null) {
                            // Resume playback from the recorded position using the updated item
                            smartRetryDelegate.startPlaybackFromItem(updatedItem, resumePos)
                        } else {
                            // Build a retry queue with the fresh URL for the active player
                            smartRetryDelegate.retryQueue.clear()
                            // Without a valid item to patch, the fresh URL becomes a one-entry
                            // retry queue starting at index 0.
                            smartRetryDelegate.retryQueue.add(freshUrl)
                            smartRetryDelegate.smartRetryIndex = 0
                            smartRetryDelegate.executeNextSmartRetry(resumePos)
                        }
                    } else {
                        // Could not find a fresh URL for this scraper — fall through to switch
                        android.util.Log.w("PlayerVodData", "⚠️ In-place renewal could not find fresh stream for $targetScraper — falling back to next available server")
                        smartRetryDelegate.isRenewingInPlace = false
                        // If no source matches, renewal gives up and moves to the next item.
                        smartRetryDelegate.switchToNextItem()
                    }
                } else {
                    // API failed — fall through to normal item switch
                    android.util.Log.w("PlayerVodData", "⚠️ In-place renewal could not find fresh stream for $targetScraper — falling back to next available server")
                    smartRetryDelegate.isRenewingInPlace = false
                    // Any non-Success result, including Loading, takes the same path as a missing
                    // source.
                    smartRetryDelegate.switchToNextItem()
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of switching items; in
                // that case isRenewingInPlace is not cleared here.
                throw e
            } catch (e: Exception) {
                android.util.Log.e("PlayerVodData", "❌ In-place renewal error: ${e.message}", e)
                // On any other error the flag is still released before moving to the next item.
                smartRetryDelegate.isRenewingInPlace = false
                smartRetryDelegate.switchToNextItem()
            }
        }
    }

    fun hideLoadingOverlay() {
        loadingDelegate.hideLoadingOverlay()
    }

    /**
     * The overlay gets the current title, season, episode and artwork from the listener. When the
     * overlay loads an overview, it is written back through setMediaOverview, so later calls see
     * the new text.
     */
    fun showLoadingOverlay() {
        loadingDelegate.showLoadingOverlay(
            title = listener.getCurrentTitleName(),
            mediaType = listener.getMediaType(),
            season = listener.getSeasonNum(),
            episode = listener.getEpisodeNum(),
            sourceOverview = listener.getMediaOverview(),
            tmdbId = listener.getTmdbId(),
            initialPoster = listener.getPosterUrl(),
            fallbackPoster = listener.getSeriesImgUrl(),
            fallbackBackdrop = listener.getBackdropUrl(),
            onOverviewLoaded = { listener.setMediaOverview(it) }
        )
    }
}
