/*
 * Renders HomeScreen and MainScreen in a bare ComponentActivity and checks them against a
 * MockWebServer catalogue started once per class. The dispatcher answers by path suffix with one
 * title per section, or 500 for every request while the shared failing flag is set, so a test can
 * make the catalogue fail and then recover. Before each test, CoreContext is initialised, Firebase
 * gets a hero config, the TMDBRepository cache is cleared and failing is reset. Because loading is
 * asynchronous, the tests wait for texts to appear before checking or clicking.
 */
package com.quavelio.home

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import androidx.test.core.app.ApplicationProvider
import com.quavelio.core.CoreContext
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The home tab against a loopback catalogue (MockWebServer) and a seeded Firebase stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w1280dp-h2400dp")
class HomeScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun seed() {
        CoreContext.init(ApplicationProvider.getApplicationContext())
        FirebaseDatabase.getInstance().loadJson("""{"app_config":{"heroConfig":{"maxCount":1,"autoSlideEnabled":false}}}""")
        TMDBRepository.clearCache()
        failing = false
    }

    /**
     * A plain ComponentActivity is set up and given the content, so the composable runs outside
     * the app's own activities; the activity is returned for string lookups.
     */
    private fun show(content: @Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent(content = content) }

    /**
     * Polls for up to 10 seconds until some node shows exactly this text; waitUntil throws on
     * timeout.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsSectionsAndItemsAndOpensTheClickedMedia() {
        var clicked: TMDBMedia? = null
        show { HomeScreen(onMediaClick = { clicked = it }, onSectionClick = { _, _ -> }) }
        // Only the series heading is awaited; the loop below then checks the other headings and
        // titles without waiting.
        waitForText("مسلسلات شائعة 📺")
        listOf("رائج اليوم 🔥", "أفلام شائعة 🎬", "Desert Storm", "Night Train", "Old Harbour").forEach {
            // The elvis-throw form turns a missing text into a failure naming it, since a bare
            // boolean expression would be ignored.
            rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() || throw AssertionError("$it not shown")
        }
        rule.onNodeWithContentDescription("Old Harbour").performClick()
        // 201 is the id the dispatcher gives Old Harbour, so the callback received the clicked
        // series.
        assertEquals(201, clicked?.id)
    }

    @Test
    fun catalogueErrorShowsRetry() {
        // Set before the screen is shown, so every catalogue request gets 500 and the retry string
        // must appear.
        failing = true
        val activity = show { HomeScreen(onMediaClick = {}, onSectionClick = { _, _ -> }) }
        val retry = activity.getString(com.quavelio.R.string.retry)
        waitForText(retry)
        // Clearing the flag before the click makes the reload succeed, shown by a movie title
        // appearing.
        failing = false
        rule.onNodeWithText(retry).performClick()
        waitForText("Night Train")
    }

    @Test
    fun mainScreenSwitchesTabsAndOpensSearch() {
        var searched = false
        // The two positional arguments are no-op callbacks; onLiveChannelsSelected supplies the
        // live tab's body, here a plain text to wait for.
        val activity = show {
            MainScreen({}, { _, _ -> }, onSearchClick = { searched = true }, onMediaSelected = {},
                onLiveChannelsSelected = { androidx.compose.material3.Text("live slot") })
        }
        waitForText("Night Train")
        rule.onNodeWithText(activity.getString(com.quavelio.R.string.nav_live)).performClick()
        waitForText("live slot")
        // Once the live tab shows, no home title is left in the tree.
        assertEquals(0, rule.onAllNodesWithText("Night Train").fetchSemanticsNodes().size)
        rule.onNodeWithContentDescription(activity.getString(com.quavelio.R.string.search)).performClick()
        assertEquals(true, searched)
    }

    companion object {
        /**
         * Volatile because the dispatcher reads it on MockWebServer's threads while tests write it
         * on the test thread.
         */
        @Volatile var failing = false
        private val server = MockWebServer()

        /**
         * Wraps result objects into a one-page body shaped like the catalogue's list responses.
         */
        private fun page(vararg items: String) = """{"page":1,"results":[${items.joinToString(",")}]}"""

        @JvmStatic
        @BeforeClass
        fun startCatalogue() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // encodedPath has no query string, so matching its end ignores the
                    // /api/catalog/ prefix and parameters such as page and language.
                    val path = request.requestUrl!!.encodedPath
                    val body = when {
                        // return inside when skips the JSON body: a failing run answers 500 on
                        // every path, and an unknown path gets 404.
                        failing -> return MockResponse().setResponseCode(500)
                        path.endsWith("/trending/all/day") -> page("""{"id":101,"title":"Desert Storm","vote_average":8.4,"release_date":"2024-03-01"}""")
                        path.endsWith("/movie/popular") -> page("""{"id":102,"title":"Night Train","vote_average":6.1,"release_date":"2023-07-01"}""")
                        path.endsWith("/tv/popular") -> page("""{"id":201,"name":"Old Harbour","vote_average":7.0,"first_air_date":"2022-02-02"}""")
                        else -> return MockResponse().setResponseCode(404)
                    }
                    return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
                }
            }
            server.start()
            // Pointing the repository's base URL here before any test runs routes all catalogue
            // calls to this server.
            System.setProperty("quavelio.catalog.url", server.url("/api/catalog/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopCatalogue() = server.shutdown()
    }
}
