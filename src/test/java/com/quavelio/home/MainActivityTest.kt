package com.quavelio.home

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.quavelio.R
import com.quavelio.core.NavigationDataHolder
import com.quavelio.player.UniversalPlayerActivity
import com.quavelio.vod.CatalogServer
import com.quavelio.vod.MovieDetailsActivity
import com.quavelio.vod.SeriesDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen's tabs as MainActivity joins them: each click starts the activity with the extras it reads. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h2400dp")
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Result objects for the served movie and series lists; ids 101 and 201 are what the extras
     * are checked against.
     */
    private val movie = """{"id":101,"title":"Desert Storm","vote_average":8.4,"release_date":"2024-03-01"}"""
    private val series = """{"id":201,"name":"Old Harbour","vote_average":7.0,"first_air_date":"2022-02-02"}"""

    @Before
    fun seed() {
        // Only n2's channel has a source, so it is the channel the live test plays and whose URL
        // it compares.
        FirebaseDatabase.getInstance().loadJson(
            """{"networks": {"n1": {"name": "Sports", "orderIndex": 0, "channels": {"c1": {"name": "beIN 1", "orderIndex": 0}}},
                 "n2": {"name": "News One", "orderIndex": 1, "channels": {"c2": {"name": "News One HD", "orderIndex": 0,
                   "sources": {"s1": {"name": "main", "url": "http://127.0.0.1:1/live.m3u8", "orderIndex": 0}}}}}}}""")
        // Nothing trending, so no hero: each title shows once, on its card.
        CatalogServer.serve(mapOf("movie/popular" to "{\"results\":[$movie]}",
            "tv/popular" to "{\"results\":[$series]}"))
        // Built after seeding, so the activity's first loads see this data.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private lateinit var activity: MainActivity

    private fun click(text: String, description: Boolean = false) {
        // A lambda rather than a value, so every call queries the tree again after recomposition.
        val nodes = { if (description) rule.onAllNodesWithContentDescription(text) else rule.onAllNodesWithText(text) }
        rule.waitUntil(10_000) { nodes().fetchSemanticsNodes().isNotEmpty() }
        // onFirst takes the first match when a label appears more than once.
        nodes().onFirst().performClick()
        // Waiting for idle lets the click's effects, such as a started activity, settle before the
        // caller checks.
        rule.waitForIdle()
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each call checks the next
     * launch in order.
     */
    private fun started(expected: Class<*>): Intent =
        shadowOf(activity).nextStartedActivity!!.also { assertEquals(expected.name, it.component!!.className) }

    @Test
    fun homeCardsOpenTheirDetails() {
        click("Desert Storm", description = true)
        // The extra holds only a key; the movie object itself is looked up in
        // NavigationDataHolder.
        val movieKey = started(MovieDetailsActivity::class.java).getStringExtra("movie_key")!!
        assertEquals("Desert Storm", NavigationDataHolder.getMovie(movieKey)!!.title)

        click("Old Harbour", description = true)
        val opened = started(SeriesDetailsActivity::class.java)
        // series_id carries the numeric id as a string, 201 for Old Harbour.
        assertEquals("201", opened.getStringExtra("series_id"))
        assertEquals("Old Harbour", NavigationDataHolder.getSeries(opened.getStringExtra("series_key")!!)!!.title)
    }

    @Test
    fun liveChannelClickStartsThePlayerWithTheNetworksChannels() {
        // Tab labels come from string resources, so the clicks do not depend on the translated
        // text.
        click(activity.getString(R.string.nav_live))
        click("News One")
        click("News One HD") // plays in the preview
        click("News One HD") // the playing row opens the player
        val opened = started(UniversalPlayerActivity::class.java)
        assertEquals("News One HD", opened.getStringExtra("channelName"))
        assertEquals("LIVE", opened.getStringExtra("playbackType"))
        // The player takes the channel's sources (and its zapping list) from the package channels.
        val channel = NavigationDataHolder.getPackageChannels().single { it.name == "News One HD" }
        // The seeded channel's single source must reach the player's channel list unchanged.
        assertEquals("http://127.0.0.1:1/live.m3u8", channel.sources.values.single().url)
    }

    @Test
    fun moviesAndSeriesPostersOpenTheirDetails() {
        click(activity.getString(R.string.nav_movies))
        click("Desert Storm", description = true)
        assertEquals("101", started(MovieDetailsActivity::class.java).getStringExtra("movie_id"))

        click(activity.getString(R.string.nav_series))
        click("Old Harbour", description = true)
        assertEquals("201", started(SeriesDetailsActivity::class.java).getStringExtra("series_id"))
    }
}
