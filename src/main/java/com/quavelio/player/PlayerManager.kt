/*
 * Wraps a single Media3 ExoPlayer for live and on-demand streams, adding automatic reconnects,
 * server failover, HTTP header shaping, VOD caching and subtitle handling. setupPlayer must run
 * first: it builds the player and installs an internal listener that drives recovery. play()
 * records every argument in the last* fields so that scheduleReconnect can replay the same request
 * later. Recovery is driven by three things: an 8-second buffering timer, the playback state and
 * error callbacks, and a retry budget in autoRetryCount. When that budget runs out, the URL is
 * reported to ServerHealthManager and onFailoverTriggered is invoked so the caller can pick
 * another source. All timers and reconnects are posted to a main-looper Handler.
 */
package com.quavelio.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.net.toUri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.ui.PlayerView
import com.quavelio.core.FChannel
import com.quavelio.vod.LiaSubtitle
import okhttp3.OkHttpClient
import java.io.File
import java.util.Locale

class PlayerManager(private val context: Context) {
    /**
     * Builds the load-error policy shared by every media source factory, passing maxRetries to
     * Media3's default policy as its retry count.
     */
    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    private fun streamLoadErrorPolicy(maxRetries: Int): LoadErrorHandlingPolicy {
        return object : DefaultLoadErrorHandlingPolicy(maxRetries) {
            override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
                // A non-HTTP exception, or one that is not an InvalidResponseCodeException, gives
                // a null statusCode, which never matches the list below and so falls through to
                // the default delay.
                val statusCode = (loadErrorInfo.exception as? HttpDataSource.InvalidResponseCodeException)?.responseCode
                if (statusCode in listOf(401, 403, 404, 410)) {
                    // In Media3, returning C.TIME_UNSET means the load is not retried. The error
                    // therefore reaches onPlayerError at once, and that handler fails over for
                    // these same four codes.
                    return C.TIME_UNSET
                }
                return super.getRetryDelayMsFor(loadErrorInfo)
            }
        }
    }
    /**
     * Receives the player's audio session id whenever it becomes known or changes, and is released
     * together with the player.
     */
    val audioEffectsManager = PlayerAudioEffectsManager(context)
    /**
     * Null before setupPlayer and after release. Every public accessor and control then falls back
     * to a default or does nothing.
     */
    var exoPlayer: ExoPlayer? = null
        private set
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * The process-wide meter is handed to the player in setupPlayer, so the listener below sees
     * the estimates from the player's own transfers.
     */
    private val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
    
    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    private var httpDataSourceFactory: DataSource.Factory? = null

    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    private var cacheDataSourceFactory: DataSource.Factory? = null
    
    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    private var liveMediaSourceFactory: DefaultMediaSourceFactory? = null

    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    private var vodMediaSourceFactory: DefaultMediaSourceFactory? = null
    
    /**
     * Last bandwidth estimate in bits per second. It is written only by bandwidthListener and read
     * by downloadSpeedKbps.
     */
    private var currentBitrate: Long = 0L
    /**
     * Delivers bandwidth events and runs the reconnect and failover runnables on the main thread,
     * the same thread that calls play().
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single lazily built client is reused by the setup factory and by every per-play factory,
     * so all of them share its connection pool.
     */
    private val playbackHttpClient: OkHttpClient by lazy { createPlaybackHttpClient() }
    /**
     * Holds at most one pending reconnect, because scheduleReconnect cancels the previous one
     * before posting.
     */
    private var reconnectRunnable: Runnable? = null
    private var failoverRunnable: Runnable? = null

    /**
     * Set by setupPlayer. It is invoked whenever retries are exhausted or a response code rules
     * out retrying.
     */
    internal var onFailoverTriggered: (() -> Unit)? = null
    /**
     * The trimmed, space-escaped URL that is actually being played. It is the key passed to
     * ServerHealthManager for success and failure reports.
     */
    internal var currentUrl: String? = null
    internal var currentType: PlaybackType = PlaybackType.LIVE
    /**
     * Raw URL from the last play() call. play() compares against it to decide whether the retry
     * budget resets, and pending reconnects check it to detect a stream switch.
     */
    private var lastUrl: String? = null
    /**
     * MIME type chosen by the last play(), or null if none was chosen. onPlayerError reads it to
     * decide whether a progressive fallback is worth trying.
     */
    internal var lastAttemptedMimeType: String? = null
    private var lastType: PlaybackType = PlaybackType.LIVE

    enum class PlaybackType { LIVE, VOD }
    /**
     * Start position passed to the last play(). It is used as the resume point when the player
     * reports no usable position.
     */
    private var lastStartPosition: Long = 0L
    private var lastSubtitlesList: List<LiaSubtitle> = emptyList()
    private var lastSubtitleUrl: String? = null
    private var lastSubtitleLang: String? = "ar"
    private var lastSubtitleLabel: String? = "العربية"
    private var lastHeaders: Map<String, String>? = null
    private var lastStreamType: String? = null
    /**
     * Counts reconnect attempts for the current URL. It is reset on STATE_READY and when play()
     * receives a different URL.
     */
    internal var autoRetryCount = 0
    private var playbackStartTimeMs: Long = 0L
    /**
     * With a limit of 3, attemptAutoReconnect schedules attempts 1, 2 and 3, and the fourth call
     * returns false.
     */
    internal val MAX_AUTO_RETRIES = 3

    // Keeps the latest bitrate estimate reported by the bandwidth meter.
    private val bandwidthListener = BandwidthMeter.EventListener { _, _, bitrateEstimate ->
        currentBitrate = bitrateEstimate
    }

    init {
        // Registers the listener at construction so that estimates are captured even before
        // setupPlayer runs. setupPlayer removes the listener and adds it again so that it is never
        // registered twice.
        bandwidthMeter.addEventListener(handler, bandwidthListener)
    }

    /**
     * Schedules a reconnect to the same URL after 500ms, keeping the current
     * stream format and resume position.
     *
     * Returns true if a retry is scheduled, false if all retries are exhausted.
     */
    internal fun attemptAutoReconnect(): Boolean {
        // Once the budget is spent, callers fall through to markFailed and the failover callback.
        if (autoRetryCount >= MAX_AUTO_RETRIES) return false
        val cleanUrl = lastUrl
        // Without a URL recorded by an earlier play() there is nothing to replay.
        if (cleanUrl.isNullOrBlank()) return false

        // ظل محايد داخل تطبيق Lia، ويعيد المحاولة بنفس صيغة التشغيل
        // الأصلية بدون إجبار مزأة أو تغيير نوع Loader.
        autoRetryCount++

        val retryFormat = "the current stream format"

        Log.w("PlayerManager",
            "Reconnect attempt $autoRetryCount/$MAX_AUTO_RETRIES using $retryFormat")

        // Smart Resume — save position from the dead player
        val resumePosition = exoPlayer?.currentPosition?.takeIf { it > 0L } ?: lastStartPosition

        val delayMs = 500L

        // Passing lastStreamType keeps any forced container. After the mp4 fallback, for example,
        // a later reconnect still plays the stream as mp4.
        scheduleReconnect(resumePosition, lastStreamType, delayMs)
        return true
    }

    internal fun cancelReconnect() {
        reconnectRunnable?.let { handler.removeCallbacks(it) }
        reconnectRunnable = null
    }

    internal fun scheduleReconnect(resumePosition: Long, forcedStreamType: String?, delayMs: Long) {
        // Clears any earlier pending reconnect so that only the newest one can fire.
        cancelReconnect()
        // Nothing is scheduled if play() has never recorded a URL.
        val url = lastUrl ?: return
        reconnectRunnable = Runnable {
            reconnectRunnable = null
            // Skips the replay if the player has been released, or if play() has since switched to
            // another URL. This stops a stale reconnect from overriding the user's new choice.
            if (exoPlayer != null && url == lastUrl) {
                play(
                    url, lastType, resumePosition,
                    lastSubtitlesList, lastSubtitleUrl, lastSubtitleLang,
                    lastSubtitleLabel, lastHeaders, lastStreamType = forcedStreamType
                )
            }
        }.also { handler.postDelayed(it, delayMs) }
    }

    /**
     * Started when buffering begins and at the end of play(). Reaching STATE_READY, STATE_IDLE, an
     * error or STATE_ENDED stops it.
     */
    private fun startAdaptiveFailoverTimer() {
        stopFailoverTimer()

        // Runs only if the player stays out of READY for 8000 ms. Each firing spends one retry,
        // and the stream fails over once the budget is gone.
        failoverRunnable = Runnable {
            Log.w("PlayerManager", "Failover timer triggered after 8000ms")
            if (!attemptAutoReconnect()) {
                // Retries exhausted: mark the host so ServerHealthManager
                // deprioritizes it, then hand over to the failover callback.
                currentUrl?.let { ServerHealthManager.markFailed(it) }
                onFailoverTriggered?.invoke()
            }
        }.also { handler.postDelayed(it, 8000) }
    }

    private fun stopFailoverTimer() {
        // removeCallbacks does nothing if the runnable is not pending, so calling this repeatedly
        // has no effect.
        failoverRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * User-tunable subtitle clock offset (ms), fed in microseconds to the
     * SyncSubtitleParserFactory used by the media source factories.
     */
    private var subtitleOffsetMs: Long = 0L

    /**
     * The setter only stores the value. Both subtitle parser factories read subtitleOffsetMs
     * through a lambda on each use, so a change takes effect without rebuilding the player. play()
     * resets the offset to 0 whenever the URL changes.
     */
    var subtitleTimeOffsetMs: Long
        get() = subtitleOffsetMs
        set(value) {
            subtitleOffsetMs = value
            Log.i("LIASUB", "setSubtitleTimeOffsetMs: ${value} ms (zero-stutter)")
        }

    /**
     * Stores the chosen language under a fixed key in the private "player_prefs" file.
     * disableSubtitles stores "off", which play() treats as a sentinel.
     */
    fun saveSubtitleLanguage(languageCode: String) {
        val prefs = context.getSharedPreferences("player_prefs", Context.MODE_PRIVATE)
        prefs.edit().putString("subtitle_pref_lang", languageCode).apply()
    }

    val savedSubtitleLanguage: String
        get() {
            val prefs = context.getSharedPreferences("player_prefs", Context.MODE_PRIVATE)
            // Returns "ar" when nothing has been saved yet.
            return prefs.getString("subtitle_pref_lang", "ar") ?: "ar"
        }

    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    fun enableSubtitles(targetLang: String = "ar") {
        // The word "arabic" is normalised to the code "ar"; every other value is passed through
        // unchanged.
        val lang = if (targetLang == "arabic") "ar" else targetLang
        Log.i("LIASUB", "enableSubtitles(targetLang=$lang)")
        exoPlayer?.let { player ->
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setPreferredTextLanguage(lang)
                .build()
        }
        // The preference is saved even when no player exists, so the next play() still applies it.
        saveSubtitleLanguage(lang)
    }

    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    fun disableSubtitles() {
        exoPlayer?.let { player ->
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build()
        }
        // Persisting "off" makes every later play() keep text tracks disabled until
        // enableSubtitles is called.
        saveSubtitleLanguage("off")
    }

    val player: ExoPlayer?
        get() = exoPlayer

    val duration: Long
        get() = exoPlayer?.duration ?: 0L

    /**
     * Moves relative to the current position, clamped to the media's range.
     */
    fun seekBy(milliseconds: Long) {
        exoPlayer?.let { player ->
            val duration = if (player.duration > 0L) player.duration else Long.MAX_VALUE
            val target = (player.currentPosition + milliseconds).coerceIn(0L, duration)
            player.seekTo(target)
        }
    }

    val currentPosition: Long
        get() = exoPlayer?.currentPosition ?: 0L

    val isPlaying: Boolean
        get() = exoPlayer?.isPlaying == true

    val videoFormatInfo: String
        get() {
            // Returns the same fixed label when there is no player or the video size is not yet
            // known.
            val p = exoPlayer ?: return "HD • 1080p"
            val width = p.videoFormat?.width ?: 0
            val height = p.videoFormat?.height ?: 0
            return if (width > 0 && height > 0) {
                "${width}x${height}"
            } else {
                "HD • 1080p"
            }
        }

    /**
     * Download speed derived from the last bitrate estimate reported by
     * Media3's DefaultBandwidthMeter (bits per second divided by 8000).
     */
    val downloadSpeedKbps: Long
        get() = (currentBitrate / 8000L).coerceAtLeast(0L)

    /**
     * Builds a fresh player and replaces any earlier one. It must run before play() can load
     * media, because play() only acts on an existing player.
     */
    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    fun setupPlayer(playerView: PlayerView, listener: Player.Listener, onFailover: () -> Unit) {
        onFailoverTriggered = onFailover

        // release() sets exoPlayer to null and removes the bandwidth listener. The listener is
        // therefore added back on the next lines before the new player is built.
        release()
        bandwidthMeter.removeEventListener(bandwidthListener)
        bandwidthMeter.addEventListener(handler, bandwidthListener)

        // 1. Track Selector — tunneling enabled, video up to 4096x2160
        trackSelector = DefaultTrackSelector(context).apply {
            // Caps video at 4096x2160, enables audio/video tunneling, and turns text tracks on
            // with Arabic preferred as the starting selection.
            setParameters(buildUponParameters()
                .setMaxVideoSize(4096, 2160)
                .setTunnelingEnabled(true)
                .setForceHighestSupportedBitrate(false)
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setPreferredTextLanguage("ar"))
        }

        // 2. Renderers Factory
        val renderersFactory = DefaultRenderersFactory(context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        // 3. Data Source Factory — HttpDataSource with User-Agent and headers
        httpDataSourceFactory = OkHttpDataSource.Factory(playbackHttpClient)
            .setDefaultRequestProperties(mapOf(
                "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/128.0.0.0 Safari/537.36",
                "Accept" to "*/*"
            ))
        // VOD cache layered over the HTTP data source
        cacheDataSourceFactory = PlayerCacheManager.createCacheDataSourceFactory(
            context,
            httpDataSourceFactory!!
        )

        // Standard subtitle factory, wrapped with SyncSubtitleParserFactory
        // to apply the subtitle clock offset (in microseconds).
        val standardSubtitleFactory = DefaultSubtitleParserFactory()
        // The lambda converts the offset at call time. For example, 250 ms becomes 250000
        // microseconds.
        val syncParserFactory = SyncSubtitleParserFactory(
            standardSubtitleFactory,
            { subtitleOffsetMs * 1000L },
        )

        // This factory is the player's default. play() builds its own factory and sets a media
        // source directly, with its own headers and 5 retries.
        liveMediaSourceFactory = DefaultMediaSourceFactory(context)
            .setDataSourceFactory(httpDataSourceFactory!!)
            .setSubtitleParserFactory(syncParserFactory)
            .setLoadErrorHandlingPolicy(streamLoadErrorPolicy(3))

        vodMediaSourceFactory = DefaultMediaSourceFactory(context)
            .setDataSourceFactory(cacheDataSourceFactory!!)
            .setSubtitleParserFactory(syncParserFactory)
            .setLoadErrorHandlingPolicy(streamLoadErrorPolicy(3))

        // 4. Load Control
        val loadControl = IPTVLoadControl.create()

        // Movie content with media usage. The true flag passed to setAudioAttributes lets the
        // player handle audio focus.
        val audioAttributes = androidx.media3.common.AudioAttributes.Builder()
            .setContentType(androidx.media3.common.C.AUDIO_CONTENT_TYPE_MOVIE)
            .setUsage(androidx.media3.common.C.USAGE_MEDIA)
            .build()

        // 5. Build ExoPlayer
        exoPlayer = ExoPlayer.Builder(context, renderersFactory)
            .setMediaSourceFactory(liveMediaSourceFactory!!)
            .setTrackSelector(trackSelector!!)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .setAudioAttributes(audioAttributes, true)
            .setSeekBackIncrementMs(10_000L)
            .setSeekForwardIncrementMs(10_000L)
            .build().apply {
                // Initial text selection. play() overrides it on every call from the saved
                // preference.
                trackSelectionParameters = trackSelectionParameters
                    .buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setPreferredTextLanguage("ar")
                    .build()

                addListener(listener)
                // The internal listener is added after the caller's listener. It drives timers,
                // retries, health reports and audio-session hookup.
                addListener(object : Player.Listener {
                    override fun onCues(cueGroup: CueGroup) {
                        if (cueGroup.cues.isNotEmpty()) {
                            val texts = cueGroup.cues.joinToString(" | ") {
                                // Each cue text is cut to 24 characters to keep the log line
                                // short.
                                it.text.toString().take(24)
                            }
                            Log.i("LIASUB", "onCues count=${cueGroup.cues.size} " +
                                "presentUs=${cueGroup.presentationTimeUs} " +
                                "posUs=${currentPosition * 1000L} " +
                                "texts=[$texts]")
                        }
                    }

                    override fun onAudioSessionIdChanged(audioSessionId: Int) {
                        audioEffectsManager.attachAudioSession(audioSessionId)
                    }

                    override fun onTracksChanged(tracks: Tracks) {
                        Log.i("LIASUB", "onTracksChanged groups=${tracks.groups.size}")
                        tracks.groups.forEachIndexed { groupIdx, group ->
                            if (group.isTrackSupported(0)) {
                                for (i in 0 until group.length) {
                                    if (group.isTrackSelected(i)) {
                                        val f = group.getTrackFormat(i)
                                        Log.i("LIASUB", "  group=$groupIdx SELECTED " +
                                            "lang=${f.language} mime=${f.sampleMimeType} " +
                                            "id=${f.id} label=${f.label}")
                                    }
                                }
                            }
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_IDLE -> stopFailoverTimer()
                            // Entering buffering, whether initially or mid-stream, restarts the
                            // 8-second watchdog.
                            Player.STATE_BUFFERING -> startAdaptiveFailoverTimer()
                            Player.STATE_READY -> {
                                stopFailoverTimer()
                                cancelReconnect()
                                // Reaching READY ends the recovery cycle, so a later failure
                                // starts again with the full budget of 3.
                                autoRetryCount = 0 // Reset retry counter on successful playback
                                // Record the connection time with ServerHealthManager.
                                val connMs = if (playbackStartTimeMs > 0L)
                                    System.currentTimeMillis() - playbackStartTimeMs
                                else -1L
                                currentUrl?.let { url -> ServerHealthManager.markSuccess(url, connMs) }
                            }
                            Player.STATE_ENDED -> {
                                stopFailoverTimer()
                                // A live stream is not expected to end, so ENDED is treated as a
                                // dropped connection and retried. VOD that ends is left alone.
                                if (currentType == PlaybackType.LIVE) {
                                    if (!attemptAutoReconnect()) {
                                        currentUrl?.let { url ->
                                            ServerHealthManager.markFailed(url)
                                        }
                                        onFailoverTriggered?.invoke()
                                    }
                                }
                            }
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        // Treats a parser cause, a malformed container or manifest code, or an
                        // "#EXTM3U" mention in either message as a sign that the manifest could
                        // not be parsed.
                        val mustBeManifest = error.cause is ParserException ||
                            error.errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED ||
                            error.errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED ||
                            error.message?.contains("#EXTM3U", ignoreCase = true) == true ||
                            error.cause?.message?.contains("#EXTM3U", ignoreCase = true) == true

                        // استخراج كود HTTP إن وجد
                        val httpException = error.cause as? HttpDataSource.InvalidResponseCodeException
                        if (httpException != null) {
                            // Logs only the host; Uri.parse of an empty string yields a null host.
                            Log.e("PlayerManager", "HTTP Error ${httpException.responseCode} from ${Uri.parse(currentUrl ?: "").host}")
                        } else {
                            Log.e("PlayerManager", "Playback Error: ${error.message} (code=${error.errorCode})")
                        }

                        // Both are cleared before branching, so a pending timer or reconnect
                        // cannot fire alongside the path chosen below.
                        stopFailoverTimer()
                        cancelReconnect()

                        // للأخطاء 401/403/404/410 — لا نعيد المحاولة، انتقل فوراً للسيرفر التالي
                        if (httpException != null && httpException.responseCode in listOf(401, 403, 404, 410)) {
                            currentUrl?.let { url ->
                                ServerHealthManager.markFailed(url)
                            }
                            // These codes fail over at once without spending retries, which
                            // matches streamLoadErrorPolicy refusing to retry them.
                            onFailoverTriggered?.invoke()
                        } else if (
                            mustBeManifest &&
                            lastAttemptedMimeType == MimeTypes.APPLICATION_M3U8 &&
                            autoRetryCount == 0
                        ) {
                            // This runs only on the first error after an HLS attempt. Exhausting
                            // the budget gives the progressive attempt exactly one chance, and its
                            // own failure goes straight to failover.
                            autoRetryCount = MAX_AUTO_RETRIES
                            Log.w("PlayerManager", "Manifest is not HLS; trying progressive playback once")
                            val resumePosition = exoPlayer?.currentPosition?.takeIf { it > 0L } ?: lastStartPosition
                            // Reconnects immediately with the stream type forced to "mp4", which
                            // makes play() set video/mp4 instead of guessing from the URL.
                            scheduleReconnect(resumePosition, "mp4", delayMs = 0L)
                        } else if (!attemptAutoReconnect()) {
                            currentUrl?.let { url ->
                                ServerHealthManager.markFailed(url)
                            }
                            onFailoverTriggered?.invoke()
                        }
                    }
                })
            }

        // Binds the view only after the listeners are installed, so no early state change is
        // missed.
        playerView.player = exoPlayer
        exoPlayer?.let { p ->
            if (p.audioSessionId > 0) audioEffectsManager.attachAudioSession(p.audioSessionId)
        }
    }

    /**
     * Picks the subtitle MIME type from substrings of the URL. For example, "a.ass" gives
     * text/x-ssa, "a.srt" gives application/x-subrip, and "a.srt?f=vtt" gives text/vtt because it
     * contains "vtt". Anything unmatched is treated as WebVTT.
     */
    private fun resolveSubtitleMimeType(url: String): String {
        val lowerUrl = url.lowercase(Locale.ROOT)
        if (lowerUrl.contains(".ass") || lowerUrl.contains(".ssa")) {
            return "text/x-ssa"
        }
        if (!lowerUrl.contains("vtt") && !lowerUrl.contains("subfile") && !lowerUrl.contains("text/vtt") &&
            (lowerUrl.contains(".srt") || lowerUrl.contains("format=srt") || lowerUrl.contains("vidy.st"))
        ) {
            return "application/x-subrip"
        }
        return "text/vtt"
    }

    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    fun play(
        url: String,
        type: PlaybackType,
        startPositionMs: Long = 0L,
        subtitlesList: List<LiaSubtitle> = emptyList(),
        subtitleUrl: String? = null,
        subtitleLang: String? = "ar",
        subtitleLabel: String? = "العربية",
        headers: Map<String, String>? = null,
        lastStreamType: String? = null
    ) {
        // Any pending watchdog or reconnect belongs to the previous request and is cancelled
        // first.
        stopFailoverTimer()
        cancelReconnect()

        // A user-selected server or a genuinely new stream resets the auto-retry
        // budget while automatic reconnects keep the same URL and their counter.
        if (url != lastUrl) {
            // An automatic reconnect calls play() with the same URL, so it keeps the running
            // count.
            autoRetryCount = 0
            // Subtitle sync offset is per-stream
            subtitleOffsetMs = 0L
        }

        // Every argument is stored so that scheduleReconnect can repeat this exact call, including
        // subtitles, headers and the forced stream type.
        lastUrl = url
        lastType = type
        lastStartPosition = startPositionMs
        lastSubtitlesList = subtitlesList
        lastSubtitleUrl = subtitleUrl
        lastSubtitleLang = subtitleLang
        lastSubtitleLabel = subtitleLabel
        lastHeaders = headers
        this.lastStreamType = lastStreamType
        
        // Stops and clears the current item before the new source is set.
        exoPlayer?.let { player ->
            player.stop()
            player.clearMediaItems()
        }

        val originalStr = url.trim()
        // Spaces are escaped only for network URLs, so "a b.m3u8" is played as "a%20b.m3u8". A
        // local path keeps the raw trimmed string.
        val sanitizedUrlStr = originalStr.replace(" ", "%20")
        currentUrl = sanitizedUrlStr
        currentType = type

        // Start of the connection-time measurement that STATE_READY reports.
        playbackStartTimeMs = System.currentTimeMillis()

        val uri = when {
            // A leading slash is treated as an absolute local file path.
            originalStr.startsWith("/") -> Uri.fromFile(File(originalStr))
            else -> sanitizedUrlStr.toUri()
        }
        val mediaItemBuilder = MediaItem.Builder().setUri(uri)

        // An explicit stream type wins; otherwise guess the container from the URL.
        val lowerUrl = sanitizedUrlStr.lowercase(Locale.ROOT)
        val streamType = lastStreamType?.lowercase(Locale.ROOT)?.trim()
        // For example, stream type "HLS " is trimmed and lowercased to "hls" and mapped to HLS.
        // With a null type, a URL containing ".m3u8" is HLS even if it also contains ".ts",
        // because the checks run in order.
        val mime = when (streamType) {
            "mp4" -> "video/mp4"
            "hls", "m3u8" -> "application/x-mpegURL"
            "mkv" -> "video/x-matroska"
            "webm" -> "video/webm"
            "ts" -> "video/mp2t"
            else -> when {
                lowerUrl.contains(".m3u8") || lowerUrl.contains("index.m3u8") ||
                    lowerUrl.contains("master.m3u8") || lowerUrl.contains("type=m3u8") ||
                    lowerUrl.contains("format=hls") -> "application/x-mpegURL"
                lowerUrl.contains(".mp4") -> "video/mp4"
                lowerUrl.contains(".mkv") -> "video/x-matroska"
                lowerUrl.contains(".webm") -> "video/webm"
                lowerUrl.contains(".ts") -> "video/mp2t"
                else -> null
            }
        }

        // "application/x-mpegURL" is the value of MimeTypes.APPLICATION_M3U8, so an HLS guess here
        // enables the progressive fallback in onPlayerError.
        lastAttemptedMimeType = mime
        mime?.let(mediaItemBuilder::setMimeType)

        // Subtitle Configurations (multiple + default picker)
        val mediaSubtitles = mutableListOf<MediaItem.SubtitleConfiguration>()

        // 1. Add all subtitles from the list
        if (subtitlesList.isNotEmpty()) {
            subtitlesList.forEach { sub ->
                val subBestUrl = sub.bestSubtitleUrl
                if (subBestUrl != null) {
                    // Arabic entries always get the code "ar" and the default selection flag.
                    // Entries with no language become "en".
                    val lang = if (sub.isArabic) "ar" else (sub.lang ?: "en")
                    val label = sub.displayName

                    val sanitizedSubUrl = subBestUrl
                    val mimeSub = resolveSubtitleMimeType(sanitizedSubUrl)

                    val subUri = when {
                        subBestUrl.startsWith("/") -> Uri.fromFile(File(subBestUrl))
                        else -> subBestUrl.toUri()
                    }

                    val subConfig = MediaItem.SubtitleConfiguration.Builder(subUri)
                        .setMimeType(mimeSub)
                        .setLanguage(lang)
                        .setLabel(label)
                        .setSelectionFlags(if (sub.isArabic) C.SELECTION_FLAG_DEFAULT else 0)
                        .setRoleFlags(C.ROLE_FLAG_SUBTITLE)
                        .build()
                    mediaSubtitles.add(subConfig)
                }
            }
        }

        // 2. If a separate regular subtitle is supplied, add it too as a default track
        if (!subtitleUrl.isNullOrBlank()) {
            // Check if the primary subtitle is already among the list
            val alreadyInList = mediaSubtitles.any { it.uri.toString() == subtitleUrl }
            // The raw string is compared with each config's URI text. A subtitle that already came
            // from the list is therefore not added a second time.
            if (!alreadyInList) {
                // A failure while building this extra subtitle only drops it; the video still
                // plays.
                try {
                    val sanitizedSub = subtitleUrl
                    val mimeType = resolveSubtitleMimeType(sanitizedSub)

                    val subUri = when {
                        subtitleUrl.startsWith("/") -> Uri.fromFile(File(subtitleUrl))
                        else -> subtitleUrl.toUri()
                    }

                    val subConfig = MediaItem.SubtitleConfiguration.Builder(subUri)
                        .setMimeType(mimeType)
                        .setLanguage(subtitleLang ?: "ar")
                        .setLabel(subtitleLabel ?: "العربية")
                        // Default track
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .setRoleFlags(C.ROLE_FLAG_SUBTITLE)
                        .build()
                    mediaSubtitles.add(subConfig)
                } catch (e: Exception) {
                    Log.e("PlayerManager", "Subtitle setup failed gracefully: ${e.message}")
                }
            }
        }

        // Subtitle configurations are attached only when at least one was built.
        if (mediaSubtitles.isNotEmpty()) {
            mediaItemBuilder.setSubtitleConfigurations(mediaSubtitles)
            Log.i("LIASUB", "play() attached ${mediaSubtitles.size} sub configs:")
            mediaSubtitles.forEach { cfg ->
                Log.i("LIASUB", "  cfg lang=${cfg.language} label=${cfg.label} " +
                    "mime=${cfg.mimeType} url=${cfg.uri.lastPathSegment})")
            }
        } else {
            Log.i("LIASUB", "play() NO SUBTITLE CONFIGS")
        }

        val mediaItem = mediaItemBuilder.build()

        // HTTP Headers — browser profile first, then caller-supplied headers
        // are added on top of it.
        val requestHeaders = linkedMapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/128.0.0.0 Safari/537.36",
            "Accept" to "*/*",
            "Connection" to "keep-alive"
        )

        // Caller headers are added over the defaults, so a caller-supplied "User-Agent" or
        // "Accept" replaces the built-in one.
        if (!headers.isNullOrEmpty()) {
            requestHeaders.putAll(headers)
        } else {
            // Fallback Referer/Origin for specific hosts when no headers were supplied
            if (sanitizedUrlStr.contains("stillhaven.top") || sanitizedUrlStr.contains("quietridge.top") || sanitizedUrlStr.contains("movy.bz")) {
                // The fallback Referer and Origin are added only when the caller supplied no
                // headers.
                requestHeaders["Referer"] = "https://www.movy.bz/"
                requestHeaders["Origin"] = "https://www.movy.bz"
            }
        }

        // Ensure Referer for akamaized/mycima/akwam streams
        if (!requestHeaders.containsKey("Referer") &&
            (sanitizedUrlStr.contains("akamaized") || sanitizedUrlStr.contains("mycima") || sanitizedUrlStr.contains("akwam"))) {
            // For the listed host patterns, the stream's own URL is used as the Referer, but only
            // if no Referer was set above.
            requestHeaders["Referer"] = sanitizedUrlStr
        }

        // Logs the host and the header names only, never the header values.
        Log.i("PlayerManager", "Preparing media source (host=${Uri.parse(sanitizedUrlStr).host}) headers=${requestHeaders.keys}")

        // 5. Data Source & Media Source Factory
        // ترويسات فقط على طلبات HTTP. تمرير ترويسات عالمية إلى DataSource.Factory
        // قد يلوث طلبات ASSET/RTMP/UDP بقيم لا يعرفها مشغلها.
        var actualDataSourceFactory: DataSource.Factory =
            OkHttpDataSource.Factory(playbackHttpClient)
                .setDefaultRequestProperties(requestHeaders)
        // DefaultDataSource routes requests by URI scheme and sends only HTTP(S) requests to the
        // OkHttp factory holding the headers. File and other local schemes use their own readers.
        actualDataSourceFactory = DefaultDataSource.Factory(
            context,
            actualDataSourceFactory
        )

        // ═════════════════════════════════════════════════════════════════
        // [CACHE_ROUTING]
        // ═════════════════════════════════════════════════════════════════
        // Wrap in cache only for VOD + non-file (not offline) playback
        // ═════════════════════════════════════════════════════════════════
        if (type == PlaybackType.VOD &&
            !sanitizedUrlStr.startsWith("/") &&
            !sanitizedUrlStr.startsWith("file://")
        ) {
            // The cache wraps the whole scheme-routing factory, and only for VOD that is not a
            // local path or file URI.
            actualDataSourceFactory = PlayerCacheManager.createCacheDataSourceFactory(
                context,
                actualDataSourceFactory
            )
        }

        // Build a per-play media source factory
        val tempMediaSourceFactory = DefaultMediaSourceFactory(context)
            .setDataSourceFactory(actualDataSourceFactory)
            .setSubtitleParserFactory(
                SyncSubtitleParserFactory(
                    DefaultSubtitleParserFactory(),
                    { subtitleOffsetMs * 1000L },
                )
            )
            .setLoadErrorHandlingPolicy(streamLoadErrorPolicy(5))

        // Create MediaSource
        val mediaSource = tempMediaSourceFactory.createMediaSource(mediaItem)

        // Session Memory: determine effective subtitle language
        val savedLang = savedSubtitleLanguage
        // A saved "off" always wins. Otherwise the explicit subtitleLang is used, falling back to
        // the saved language. For example, a saved "en" with a null subtitleLang gives "en".
        val langToApply = if (savedLang == "off") "off" else (subtitleLang ?: savedLang)

        // Nothing below runs without a player, but the failover timer is still started after this
        // block.
        exoPlayer?.let { player ->
            // Apply track selection
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, langToApply == "off")
                .setPreferredTextLanguage(if (langToApply == "off") "ar" else langToApply)
                .build()

            // The start position is applied here, so both resumes and fresh starts go through this
            // call.
            player.setMediaSource(mediaSource, startPositionMs)
            player.prepare()
            player.playWhenReady = true
        }

        // Arms the watchdog for this attempt. STATE_READY cancels it.
        startAdaptiveFailoverTimer()
    }

    /** Plays a live channel from its first usable source: excluded and blank ones skipped, lowest orderIndex first. */
    fun play(channel: FChannel) {
        // Excluded sources and sources with blank URLs are dropped, and the lowest orderIndex is
        // played. For example, of indices 2 and 0, index 0 is chosen. If none remain, nothing
        // happens.
        val source = channel.sources.values.filter { !it.isExcluded && it.url.isNotBlank() }.minByOrNull { it.orderIndex } ?: return
        // The channel source plays as LIVE with no start position, subtitles or custom headers.
        play(source.url, PlaybackType.LIVE)
    }

    /**
     * Cancels timers and pending reconnects before releasing, so none of them fire against a dead
     * player.
     */
    fun release() {
        stopFailoverTimer()
        cancelReconnect()
        audioEffectsManager.release()
        bandwidthMeter.removeEventListener(bandwidthListener)
        exoPlayer?.let { p ->
            p.stop()
            p.release()
        }
        // Clearing the reference makes a pending reconnect runnable skip its replay, and makes the
        // accessors return their defaults.
        exoPlayer = null
    }
}

/** OkHttp client for media and subtitle requests: redirects followed, long read timeout for streams. */
internal fun createPlaybackHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
    .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
    .followRedirects(true)
    .followSslRedirects(true)
    .build()
