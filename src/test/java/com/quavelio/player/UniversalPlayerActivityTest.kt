/*
 * Robolectric tests for the player activity, launched with the intent extras its callers use and
 * fed media from a MockWebServer. The server serves silent WAV files built by pcmWav and a one-cue
 * WebVTT file, and answers 404 to any other path. waitFor polls a condition while advancing the
 * main looper, because ExoPlayer runs on its own real thread. hasPlayed treats READY or ENDED on
 * the expected URL as playing. The tests cover the first URL, failover, next live channel, resume,
 * speed, subtitle sync, and the contents of the settings tabs.
 */
package com.quavelio.player

import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.quavelio.R
import com.quavelio.core.FChannel
import com.quavelio.core.FSource
import com.quavelio.core.NavigationDataHolder
import com.quavelio.core.ResumeManager
import com.quavelio.vod.LiaSubtitle
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** ExoPlayer's thread is real; Robolectric's main looper only moves when the test moves it. */
internal fun waitFor(what: String, condition: () -> Boolean) {
    // Each pass sleeps 5 ms so the player thread can work, then runs 10 ms of the main looper so
    // its posted callbacks are delivered. After 15 s, check() throws with the name of the awaited
    // condition.
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(5)
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
    }
}

/** READY, or already ENDED: Robolectric's audio sink takes the whole file at once. */
internal fun UniversalPlayerActivity.hasPlayed(url: String) =
    playerManager.exoPlayer?.playbackState in listOf(Player.STATE_READY, Player.STATE_ENDED) && playerManager.currentUrl == url

/** The player screen started the ways its callers start it, against media served on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniversalPlayerActivityTest {
    private val server = MockWebServer()
    /**
     * Kept so tearDown can end whichever activity the test launched.
     */
    private var controller: ActivityController<UniversalPlayerActivity>? = null

    @Before
    fun setUp() {
        val wav = pcmWav(seconds = 10)
        server.dispatcher = object : Dispatcher() {
            // Paths are matched exactly, so any query string added to a URL would get a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/sub.vtt" -> MockResponse().setBody("WEBVTT\n\n00:01.000 --> 00:01.500\nHello\n")
                "/a.wav", "/b.wav", "/resume.wav" -> MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(wav))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        controller?.let {
            // pause() is sent only from RESUMED or later, because the resume test has already
            // paused the activity itself.
            if (it.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
            it.stop().destroy()
        }
        server.shutdown()
    }

    private fun url(path: String) = server.url(path).toString()

    /**
     * setup() takes the activity through create, start and resume before the test touches it.
     */
    private fun launch(extras: Intent.() -> Unit): UniversalPlayerActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), UniversalPlayerActivity::class.java).apply(extras)
        controller = Robolectric.buildActivity(UniversalPlayerActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun UniversalPlayerActivity.isReadyOn(path: String) = hasPlayed(url(path))

    @Test
    fun labelsAndUrls_preparesAndPlaysFirstUrl() {
        val activity = launch {
            putExtra("channelName", "Served film")
            putExtra("playbackType", "VOD")
            putExtra("labels", arrayOf("Alpha", "Beta"))
            putExtra("urls", arrayOf(url("/a.wav"), url("/b.wav")))
        }
        waitFor("READY on the first URL") { activity.isReadyOn("/a.wav") }
        assertTrue(activity.playerManager.exoPlayer!!.playWhenReady)
        // The first recorded request is the first URL, so the second one was not fetched first.
        assertEquals("/a.wav", server.takeRequest().path)
    }

    @Test
    fun failingFirstUrl_movesOnToTheNext() {
        val activity = launch {
            putExtra("channelName", "Failover film")
            putExtra("playbackType", "VOD")
            putExtra("labels", arrayOf("Broken", "Working"))
            // The first URL has no route and gets a 404, so playback has to move on to item index
            // 1.
            putExtra("urls", arrayOf(url("/missing.wav"), url("/b.wav")))
        }
        waitFor("READY on the second URL") { activity.isReadyOn("/b.wav") }
        assertEquals(1, activity.smartRetryDelegate.currentActiveItemIndex)
    }

    @Test
    fun liveNextChannel_playsTheNextChannelOfTheList() {
        // Each channel has a single source under the key "s", named after the channel with " HD"
        // added.
        fun channel(name: String, order: Int, path: String) = FChannel(
            name = name, orderIndex = order,
            sources = mutableMapOf("s" to FSource(name = "$name HD", url = url(path))),
        )
        // The list is set before launch, so the activity can find the LIVE channel named in
        // channelName.
        NavigationDataHolder.setPackageChannels(listOf(channel("Two", 1, "/b.wav"), channel("One", 0, "/a.wav")))
        val activity = launch {
            putExtra("channelName", "One")
            putExtra("playbackType", "LIVE")
        }
        waitFor("channel One playing") { activity.isReadyOn("/a.wav") }

        // The forward button in the player controls moves to the next channel, which is checked
        // both by the URL playing and by the title text.
        activity.binding.vodPlayerView.findViewById<View>(R.id.btn_apple_forward).performClick()

        waitFor("channel Two playing") { activity.isReadyOn("/b.wav") }
        assertEquals("Two", activity.binding.vodPlayerView.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun savedPosition_isOfferedAndResumedWhenTheTitleIsReopened() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The position is saved before launch, so the resume prompt is already visible when the
        // activity is created.
        ResumeManager.saveResumePosition(context, "Resumed film", 4_000L)
        val activity = launch {
            putExtra("channelName", "Resumed film")
            putExtra("playbackType", "VOD")
            putExtra("labels", arrayOf("Alpha"))
            putExtra("urls", arrayOf(url("/resume.wav")))
        }
        val prompt = activity.findViewById<View>(R.id.resumePromptOverlay)
        assertEquals(View.VISIBLE, prompt.visibility)

        activity.findViewById<View>(R.id.btn_resume_playback).performClick()

        waitFor("READY") { activity.isReadyOn("/resume.wav") }
        // At least 4_000 ms, because playback may have moved past the resumed point before this
        // check runs.
        assertTrue(activity.playerManager.currentPosition >= 4_000L)
        controller!!.pause()
        // The lifecycle pause writes the current position back under the title, replacing the
        // 4_000 ms saved earlier.
        assertEquals(activity.playerManager.currentPosition, ResumeManager.getResumePosition(context, "Resumed film"))
    }

    @Test
    fun speedPanel_setsThePlayerSpeed() {
        val activity = launch {
            putExtra("channelName", "Speed film")
            putExtra("playbackType", "VOD")
            putExtra("labels", arrayOf("Alpha"))
            putExtra("urls", arrayOf(url("/a.wav")))
        }
        waitFor("READY") { activity.isReadyOn("/a.wav") }
        activity.showSettingsPanel(UniversalPlayerActivity.SettingsTab.SPEED)
        val recycler = activity.binding.settingsPanel.recyclerSpeed
        val adapter = recycler.adapter!!
        val holder = adapter.createViewHolder(recycler, 0)
        // Binds each position into one holder until the row reads "1.5x". Binding that index again
        // leaves the holder and its click handler on the chosen row.
        val index = (0 until adapter.itemCount).first {
            adapter.bindViewHolder(holder, it)
            (holder.itemView as TextView).text == "1.5x"
        }
        adapter.bindViewHolder(holder, index)

        holder.itemView.performClick()
        // Runs the work the click posted to the main looper before the speed is read.
        ShadowLooper.idleMainLooper()

        assertEquals(1.5f, activity.playerManager.exoPlayer!!.playbackParameters.speed)
    }

    @Test
    fun subtitleSyncPlus_shiftsTheCueTimesBy500ms() {
        val activity = launch {
            putExtra("channelName", "Subtitled film")
            putExtra("playbackType", "VOD")
            putExtra("labels", arrayOf("Alpha"))
            putExtra("urls", arrayOf(url("/a.wav")))
        }
        val engine = activity.subtitleDelegate.syncEngine
        // Setting the URL makes the delegate fetch the VTT file. The test waits until the single
        // cue has been parsed.
        activity.subtitleDelegate.selectedSubtitleUrl = url("/sub.vtt")
        waitFor("the cues") { engine.cues.isNotEmpty() }
        activity.showSettingsPanel(UniversalPlayerActivity.SettingsTab.SUBTITLES)

        activity.binding.settingsPanel.btnSubSyncPlus.performClick()

        // The cue runs from 1_000 to 1_500 ms, so a +500 ms shift moves it to 1_500 to 2_000 ms.
        // Nothing shows at 1_200 ms and "Hello" shows at 1_700 ms.
        assertEquals(500L, engine.offsetMs)
        assertEquals(null, engine.cueAt(1_200L))
        assertEquals("Hello", engine.cueAt(1_700L)?.text)
    }

    @Test
    fun subtitleSyncBar_dpadRightShiftsTheOffsetBy1000ms() {
        val activity = launch {
            putExtra("channelName", "Subtitled film")
            putExtra("playbackType", "VOD")
            putExtra("labels", arrayOf("Alpha"))
            putExtra("urls", arrayOf(url("/a.wav")))
        }
        activity.showSettingsPanel(UniversalPlayerActivity.SettingsTab.SUBTITLES)

        // One DPAD_RIGHT on the sync seekbar moves the offset by 1_000 ms, and that offset reaches
        // both the player manager and the subtitle engine.
        activity.findViewById<View>(R.id.seekbar_sub_sync).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))

        assertEquals(1000L, activity.playerManager.subtitleTimeOffsetMs)
        assertEquals(1000L, activity.subtitleDelegate.syncEngine.offsetMs)
    }

    @Test
    fun settingsTabs_listTheServedServersAndSubtitles_andKeepTheLoudnessProfile() {
        val activity = launch {
            putExtra("channelName", "Panel film")
            putExtra("playbackType", "VOD")
            putExtra("labels", arrayOf("Alpha", "Beta"))
            putExtra("urls", arrayOf(url("/a.wav"), url("/b.wav")))
        }
        waitFor("READY") { activity.isReadyOn("/a.wav") }
        val panel = activity.binding.settingsPanel

        activity.showSettingsPanel(UniversalPlayerActivity.SettingsTab.SERVERS)
        // Two URLs in the intent give two rows in the servers list.
        assertEquals(2, panel.recyclerSettingsServers.adapter!!.itemCount)

        // The subtitle is added straight to the delegate's active list. The grid then shows an
        // entry with no language first and the added subtitle after it.
        activity.smartRetryDelegate.activeSubtitles.add(LiaSubtitle(lang = "de", name = "Deutsch", url = url("/sub.vtt")))
        activity.showSettingsPanel(UniversalPlayerActivity.SettingsTab.SUBTITLES)
        val grid = panel.recyclerSubtitlesGrid.adapter!!
        val names = (0 until grid.itemCount).map { i ->
            grid.createViewHolder(panel.recyclerSubtitlesGrid, 0).also { grid.bindViewHolder(it, i) }
                .itemView.findViewById<TextView>(R.id.tv_sub_lang_name).text.toString()
        }
        assertEquals(listOf("إيقاف", "Deutsch"), names)

        activity.showSettingsPanel(UniversalPlayerActivity.SettingsTab.AUDIO)
        panel.btnAudioModeDialogue.performClick()
        // The dialogue button stores its profile name in player_prefs, where it can be checked
        // directly.
        val prefs = activity.getSharedPreferences("player_prefs", 0)
        assertEquals("DIALOGUE_BOOST", prefs.getString("audio_processing_profile", null))
    }

    companion object {
        /**
         * Builds a 44-byte RIFF/WAVE header followed by zeroed, so silent, 16-bit mono PCM. For
         * the defaults with 10 s, the data is 8000 × 10 × 2 = 160_000 bytes, and at a byte rate of
         * 16_000 per second it plays for exactly 10 s.
         */
        fun pcmWav(seconds: Int, rate: Int = 8000): ByteArray {
            val data = ByteArray(rate * seconds * 2)
            val b = ByteBuffer.allocate(44 + data.size).order(ByteOrder.LITTLE_ENDIAN)
            b.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVE".toByteArray())
            // The fmt chunk is 16 bytes and holds: format 1 (PCM), 1 channel, the sample rate,
            // byte rate rate × 2, block align 2 and 16 bits per sample.
            b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            b.put("data".toByteArray()).putInt(data.size).put(data)
            return b.array()
        }
    }
}
