package com.quavelio.player

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.media3.common.text.Cue
import androidx.media3.ui.PlayerView
import okhttp3.Request

/**
 * Loads the chosen external subtitle file (SRT or VTT) into [TimedTextCue]s and shows the cue of
 * the current position, shifted by [offsetMs] (positive = later), on the PlayerView's SubtitleView.
 */
class SubtitleSyncEngine(
    private val activity: Activity,
    private val playerView: PlayerView,
    private val isPlayingProvider: () -> Boolean,
    private val positionProvider: () -> Long,
) {
    var offsetMs: Long = 0L
    var cues: List<TimedTextCue> = emptyList()
        private set
    private var loadedUrl: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            render()
            handler.postDelayed(this, 200L)
        }
    }

    fun loadSubtitle(url: String?) {
        loadedUrl = url
        cues = emptyList()
        handler.removeCallbacks(ticker)
        playerView.subtitleView?.setCues(emptyList())
        if (url.isNullOrBlank()) return
        Thread {
            val parsed = try {
                createPlaybackHttpClient().newCall(Request.Builder().url(url).build()).execute()
                    .use { parse(it.body?.string().orEmpty()) }
            } catch (e: Exception) {
                emptyList()
            }
            activity.runOnUiThread {
                if (loadedUrl == url) {
                    cues = parsed
                    handler.post(ticker)
                }
            }
        }.start()
    }

    /** The cue shown at the given player position, after the offset. */
    fun cueAt(positionMs: Long): TimedTextCue? {
        val t = positionMs - offsetMs
        return cues.firstOrNull { t >= it.startMs && t < it.endMs }
    }

    private fun render() {
        if (cues.isEmpty()) return
        val cue = cueAt(positionProvider())
        playerView.subtitleView?.setCues(cue?.let { listOf(Cue.Builder().setText(it.text).build()) } ?: emptyList())
    }

    fun release() {
        handler.removeCallbacks(ticker)
    }

    companion object {
        private val TIME = Regex("""(?:(\d+):)?(\d{1,2}):(\d{2})[.,](\d{3})\s*-->\s*(?:(\d+):)?(\d{1,2}):(\d{2})[.,](\d{3})""")

        /** Parses SRT and WebVTT text: each timing line followed by its text lines. */
        fun parse(text: String): List<TimedTextCue> {
            val out = mutableListOf<TimedTextCue>()
            val lines = text.replace("\r", "").split("\n")
            var i = 0
            while (i < lines.size) {
                val m = TIME.find(lines[i])
                i++
                if (m == null) continue
                val g = m.groupValues
                fun ms(h: String, mi: String, s: String, f: String) =
                    ((h.ifEmpty { "0" }.toLong() * 60 + mi.toLong()) * 60 + s.toLong()) * 1000 + f.toLong()
                val body = StringBuilder()
                while (i < lines.size && lines[i].isNotBlank()) {
                    if (body.isNotEmpty()) body.append('\n')
                    body.append(lines[i].replace(Regex("<[^>]+>"), ""))
                    i++
                }
                out += TimedTextCue(ms(g[1], g[2], g[3], g[4]), ms(g[5], g[6], g[7], g[8]), body.toString())
            }
            return out
        }
    }
}
