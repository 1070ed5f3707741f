/*
 * Drives SearchActivity end to end. Typed text reaches a class-wide MockWebServer, the served
 * title is shown, and tapping it starts MovieDetailsActivity with that result's id. The server
 * starts once in @BeforeClass and publishes its URL through quavelio.catalog.url before any
 * activity is built. @AfterClass shuts it down.
 */
package com.quavelio.user

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.quavelio.vod.MovieDetailsActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchScreenTest : UserTest() {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun typedQueryShowsServedResultThatOpensItsDetails() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // hasSetTextAction finds the search field, which receives the whole query as one input.
        rule.onNode(hasSetTextAction()).performTextInput("Night")
        // The result shows only after the request is answered, so the test polls for it for up to
        // ten seconds.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Night Train").fetchSemanticsNodes().isNotEmpty() }
        // The first recorded request must carry exactly the typed text as its query parameter.
        assertEquals("Night", server.takeRequest().requestUrl!!.queryParameter("query"))

        rule.onNodeWithText("Night Train").performClick()
        // Robolectric records the started intent on the search activity instead of launching the
        // details screen.
        val details = shadowOf(search).nextStartedActivity
        assertEquals(MovieDetailsActivity::class.java.name, details.component!!.className)
        // The served numeric id 102 travels as the string extra movie_id.
        assertEquals("102", details.getStringExtra("movie_id"))
    }

    companion object {
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startCatalogue() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val url = request.requestUrl!!
                    // Any path other than search/multi gets 404.
                    if (!url.encodedPath.endsWith("/search/multi")) return MockResponse().setResponseCode(404)
                    // Only page 1 carries the result, and every other page returns an empty
                    // results array, so later pages add nothing.
                    val results = if (url.queryParameter("page") == "1")
                        """{"id":102,"media_type":"movie","title":"Night Train","vote_average":6.1,"release_date":"2023-07-01"}""" else ""
                    return MockResponse().setBody("""{"page":1,"results":[$results]}""")
                }
            }
            server.start()
            System.setProperty("quavelio.catalog.url", server.url("/api/catalog/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopCatalogue() = server.shutdown()
    }
}
