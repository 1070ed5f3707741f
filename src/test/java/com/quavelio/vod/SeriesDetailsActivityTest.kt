/*
 * Launches SeriesDetailsActivity three ways and checks which activity it starts. Given a
 * series_id, it loads seasons and similar series from CatalogServer. An episode then starts
 * UniversalPlayerActivity with the TMDB id, season and episode, while a similar poster opens
 * another details screen. A local FSeries with no TMDB id is passed through NavigationDataHolder
 * and its title is searched on the catalogue. It then plays through a linked Xtream provider
 * served by a second MockWebServer. Each test calls CoreContext.init and CatalogServer.serve
 * itself before launching.
 */
package com.quavelio.vod

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.quavelio.core.CoreContext
import com.quavelio.core.NavigationDataHolder
import com.quavelio.player.UniversalPlayerActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SeriesDetailsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun listsTheServedSeasonsAndPlaysAnEpisode() {
        CoreContext.init(app)
        // Seasons 1 and 2 of 1399 have bodies, and any other path gets {}.
        CatalogServer.serve(
            mapOf(
                "tv/1399/season/1" to """{"name":"Season One","episodes":[{"episode_number":1,"name":"Pilot"},{"episode_number":2,"name":"Second"}]}""",
                "tv/1399/season/2" to """{"name":"Season Two","episodes":[{"episode_number":1,"name":"Return"}]}""",
            )
        )
        ActivityScenario.launch<SeriesDetailsActivity>(Intent(app, SeriesDetailsActivity::class.java).putExtra("series_id", "1399")).use {
            // Once Season Two shows, both season requests have been answered.
            rule.waitUntil(10_000) { rule.onAllNodes(hasText("Season Two")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Season One").assertExists()
            rule.onNodeWithText("Season Two").performClick()
            // Return is episode 1 of season 2, which the extras below must carry.
            rule.onNodeWithText("Return").performClick()

            rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
            val started = shadowOf(app).nextStartedActivity
            assertEquals(UniversalPlayerActivity::class.java.name, started.component?.className)
            assertEquals(1399, started.getIntExtra("tmdb_id", 0))
            assertEquals("tv", started.getStringExtra("media_type"))
            // The season and episode extras come from the selection, here season 2 and episode 1.
            assertEquals(2, started.getIntExtra("season", 0))
            assertEquals(1, started.getIntExtra("episode", 0))
        }
    }

    @Test
    fun aSimilarSeriesPosterOpensItsDetails() {
        CoreContext.init(app)
        // Only the similar list has a body, and its one entry is Other Valley with id 1400.
        CatalogServer.serve(mapOf("tv/1399/similar" to """{"results":[{"id":1400,"name":"Other Valley","vote_average":7.0}]}"""))
        ActivityScenario.launch<SeriesDetailsActivity>(Intent(app, SeriesDetailsActivity::class.java).putExtra("series_id", "1399")).use {
            rule.waitUntil(10_000) {
                // The scroll throws until the row exists; runCatching turns that into false, so
                // waitUntil keeps retrying.
                runCatching { rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Other Valley")) }.isSuccess
            }
            rule.onNodeWithText("Other Valley").performClick()

            rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
            // A similar series opens another details screen, not the player.
            assertEquals(SeriesDetailsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun withNoTmdbIdAnEpisodePlaysThroughTheLinkedXtreamProvider() {
        CoreContext.init(app)
        // Every catalogue path answers {}, so the title search yields no TMDB id.
        CatalogServer.serve(emptyMap())
        MockWebServer().use { xtream ->
            xtream.enqueue(MockResponse().setBody("""{"episodes":{"1":[{"episode_num":1,"id":"901"},{"episode_num":2,"id":"902"}]}}"""))
            // The trailing slash is trimmed so baseUrl joins /series/... without a double slash.
            val base = xtream.url("").toString().trimEnd('/')
            FirebaseDatabase.getInstance().loadJson(
                """{"content_links":{"tv":{"0":{"tmdbId":0,"type":"tv","providerId":"xt2","streamId":"55"}}},
                   "providers":{"SERIES":{"xt2":{"id":"xt2","name":"Provider B","type":"XTREAM","baseUrl":"$base",
                   "username":"u","password":"p","contentType":"SERIES"}}}}"""
            )
            val episodes = mapOf("e1" to FEpisode("e1", "Opening", 1), "e2" to FEpisode("e2", "Crossing", 2))
            // One season numbered 1 holds episodes 1 and 2, the same numbers the provider lists.
            val series = FSeries(id = "local-show", title = "Local Show", seasons = mutableMapOf("s1" to FSeason("s1", "Season 1", 1, episodes)))
            // The series is stored in NavigationDataHolder, and the intent carries only the key it
            // returns.
            val intent = Intent(app, SeriesDetailsActivity::class.java).putExtra("series_key", NavigationDataHolder.putSeries(series))
            ActivityScenario.launch<SeriesDetailsActivity>(intent).use {
                // The title search that finds no TMDB id comes before the link is read.
                rule.waitUntil(10_000) { CatalogServer.paths.isNotEmpty() }
                // Crossing may lie below the visible area, so the first scrollable container
                // scrolls to it.
                rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Crossing"))
                rule.onNodeWithText("Crossing").performClick()
                rule.waitUntil(10_000) { rule.onAllNodes(hasText("Provider B")).fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Provider B").performClick()

                rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
                val started = shadowOf(app).nextStartedActivity
                // The provider is asked for series 55, the link's streamId, using the provider's
                // credentials.
                assertEquals("/player_api.php?username=u&password=p&action=get_series_info&series_id=55", xtream.takeRequest().path)
                assertEquals(listOf("Provider B"), started.getStringArrayExtra("labels")!!.toList())
                // Local episode 2 maps to provider id 902, giving baseUrl/series/u/p/902.mp4.
                assertEquals(listOf("$base/series/u/p/902.mp4"), started.getStringArrayExtra("urls")!!.toList())
                assertEquals(2, started.getIntExtra("episode", 0))
            }
        }
    }
}
