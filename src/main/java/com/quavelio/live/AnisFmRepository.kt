/*
 * Reads the bundled playlist asset on the IO dispatcher and turns it into AnisAudioTrack entries,
 * then keeps the list in memory for later calls. Lines are scanned in order: an #EXTINF title is
 * held until the next http or https line, which it is paired with.
 */
package com.quavelio.live

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AnisFmRepository {
    private var cachedTracks: List<AnisAudioTrack>? = null

    suspend fun getAnisAudioTracks(context: Context): List<AnisAudioTrack> = withContext(Dispatchers.IO) {
        // The cache is set only after a full parse, so a failed read is retried on the next call.
        cachedTracks?.let { return@withContext it }

        val tracks = mutableListOf<AnisAudioTrack>()
        try {
            val inputStream = context.assets.open("Anis-FM-Playlist.m3u8")
            val lines = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).readLines()
            var currentTitle: String? = null

            for (line in lines) {
                val l = line.trim()
                if (l.startsWith("#EXTINF:")) {
                    // If there is no comma, the whole trimmed line becomes the title.
                    currentTitle = l.substringAfter(",", l).trim()
                } else if (l.startsWith("http://") || l.startsWith("https://")) {
                    if (currentTitle != null && currentTitle.isNotBlank()) {
                        // The id counts only kept tracks, so URLs without a title use no number.
                        // For example, the third kept track gets "anis_3".
                        tracks.add(
                            AnisAudioTrack(
                                id = "anis_${tracks.size + 1}",
                                title = currentTitle,
                                streamUrl = l
                            )
                        )
                    }
                    // A title applies only to the stream line that follows it
                    currentTitle = null
                }
            }
            cachedTracks = tracks
        } catch (e: Exception) {
            // On failure, the tracks gathered so far are returned but not cached.
            e.printStackTrace()
        }
        tracks
    }
}
