/*
 * The player screen is launched with a TMDB id and media type instead of URLs, against one
 * class-wide server. That server answers VOD link lookups, catalogue details, two TV episode
 * lookups and a ten-second WAV file. The dispatcher matches on the path with its query string
 * removed. The three tests check that the first returned link plays and every link is kept, that
 * the next-episode countdown moves from episode 1 to episode 2, and that pausing writes watch
 * progress for TMDB id 550.
 */
package com.quavelio.player

import android.app.Application
import android.content.Intent
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.quavelio.core.CoreContext
import com.quavelio.user.WatchHistoryRepository
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The player started by TMDB id: links from the VOD backend, details from the catalogue, both on
 * one loopback server. The repositories read their host settings once, so this class runs in its
 * own sandbox (the extra instrumented package only makes its configuration distinct).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.quavelio.player"])
class PlayerVodLookupTest {
    companion object {
        /**
         * The server is held in the companion because the host properties must be set once, before
         * any activity reads them, and they then stay the same for every test in the class.
         */
        private val server = MockWebServer()

        @BeforeClass @JvmStatic
        fun start() {
            // The ten seconds here become the 10_000 ms duration asserted in the watch-history
            // test.
            val wav = UniversalPlayerActivityTest.pcmWav(seconds = 10)
            server.dispatcher = object : Dispatcher() {
                // The query string is dropped before matching, so lookups that add parameters
                // still reach these routes.
                override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringBefore('?')) {
                    "/api/movie/550" -> MockResponse().setBody(
                        """{"tmdbId":"550","type":"movie","directSources":[
                        {"server":"akwam","title":"A","quality":"720p","url":"${server.url("/film.wav")}","streamType":"wav"},
                        {"server":"wecima","title":"B","quality":"1080p","url":"${server.url("/other.wav")}","streamType":"wav"}]}""")
                    "/api/catalog/movie/550" -> MockResponse().setBody(
                        """{"id":550,"title":"Fight Club","vote_average":8.4,"overview":"A film."}""")
                    "/api/tv/1399/1/1" -> MockResponse().setBody(
                        """{"tmdbId":"1399","type":"tv","directSources":[{"server":"akwam","url":"${server.url("/film.wav")}","streamType":"wav"}]}""")
                    "/api/tv/1399/1/2" -> MockResponse().setBody(
                        """{"tmdbId":"1399","type":"tv","directSources":[{"server":"akwam","url":"${server.url("/ep2.wav")}","streamType":"wav"}]}""")
                    "/film.wav", "/ep2.wav" -> MockResponse().setBody(Buffer().write(wav))
                    else -> MockResponse().setResponseCode(404)
                }
            }
            // The server starts before the properties are set, because server.url() needs the port
            // it gets when it starts.
            server.start()
            System.setProperty("quavelio.vod.url", server.url("/").toString())
            // Nothing is served under /movy, so any request there gets the dispatcher's 404.
            System.setProperty("quavelio.movy.url", server.url("/movy").toString())
            System.setProperty("quavelio.catalog.url", server.url("/api/catalog/").toString())
        }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    private fun launchMovie() = Robolectric.buildActivity(
        UniversalPlayerActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), UniversalPlayerActivity::class.java)
            .putExtra("channelName", "Fight Club").putExtra("playbackType", "VOD")
            .putExtra("tmdb_id", 550).putExtra("media_type", "movie").putExtra("overview", "A film."),
    ).setup()

    @Test
    fun tmdbId_playsTheFirstLinkOfTheLookup() {
        val controller = launchMovie()
        val activity = controller.get()
        waitFor("the first link playing") { activity.hasPlayed(server.url("/film.wav").toString()) }
        // The movie lookup returns two directSources, and both are kept as playable items even
        // though only the first is played.
        assertEquals(2, activity.smartRetryDelegate.playableItems.size)
        controller.pause().stop().destroy()
    }

    @Test
    fun nextEpisodeCard_afterItsCountdownPlaysTheNextEpisode() {
        val controller = Robolectric.buildActivity(
            UniversalPlayerActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), UniversalPlayerActivity::class.java)
                .putExtra("channelName", "Series - Pilot").putExtra("playbackType", "VOD").putExtra("overview", "x")
                .putExtra("tmdb_id", 1399).putExtra("media_type", "tv").putExtra("season", 1).putExtra("episode", 1),
        ).setup()
        val activity = controller.get()
        waitFor("episode 1 playing") { activity.hasPlayed(server.url("/film.wav").toString()) }

        // Reports a position 5 s into the 10 s episode, which makes the next-episode card appear.
        // Idling the main looper for 10 s then lets its countdown run to the end.
        activity.nextEpisodeDelegate.onPositionUpdate(5_000L, 10_000L, activity.episodeNum)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)

        waitFor("episode 2 playing") { activity.hasPlayed(server.url("/ep2.wav").toString()) }
        assertEquals(2, activity.episodeNum)
        controller.pause().stop().destroy()
    }

    @Test
    fun playbackWritesTheWatchHistoryOnPause() {
        // The watch-history repository stores entries through CoreContext, so it is initialised
        // before the activity is launched.
        CoreContext.init(ApplicationProvider.getApplicationContext())
        val controller = launchMovie()
        val activity = controller.get()
        waitFor("the first link playing") { activity.hasPlayed(server.url("/film.wav").toString()) }
        val player = activity.playerManager.exoPlayer!!
        // Playback is stopped before the seek, so the position stays at exactly 3_000 ms instead
        // of moving on.
        player.playWhenReady = false
        player.seekTo(3_000L)
        waitFor("the seek") { player.playbackState == Player.STATE_READY && player.currentPosition == 3_000L }

        // Only the lifecycle pause is sent here. The history entry is expected to be written by
        // the activity's own pause handling.
        controller.pause()

        waitFor("the history entry") { WatchHistoryRepository.getHistoryFlow().value.any { it.media.id == 550 } }
        val entry = WatchHistoryRepository.getHistoryFlow().value.first { it.media.id == 550 }
        // The progress is the seek target, and the duration is the length of the ten-second WAV.
        assertEquals(3_000L to 10_000L, entry.progressMs to entry.durationMs)
        controller.stop().destroy()
    }
}
