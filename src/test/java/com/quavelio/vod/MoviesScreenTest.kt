/*
 * Renders MoviesScreen with a VODViewModel inside a bare ComponentActivity and checks two states.
 * In the first, titles load from CatalogServer and choosing a genre switches the popular list to
 * that genre's discover list. In the second, app config puts the screen into maintenance. tearDown
 * restores a default AppConfig because SyncData.appConfig is shared, and a maintenance state left
 * by one test would otherwise reach the next.
 */
package com.quavelio.vod

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quavelio.core.AppConfig
import com.quavelio.core.ConfigRepo
import com.quavelio.core.CoreContext
import com.quavelio.core.FirebaseRepo
import com.quavelio.core.SyncData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MoviesScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() {
        CoreContext.init(ApplicationProvider.getApplicationContext())
        CatalogServer.serve(
            mapOf(
                "genre/movie/list" to """{"genres":[{"id":28,"name":"Action"}]}""",
                "movie/popular" to CatalogServer.results(1 to "Popular Hit"),
                "discover/movie" to CatalogServer.results(2 to "Action Hit"),
            )
        )
    }

    @After
    fun tearDown() {
        SyncData.appConfig = AppConfig()
    }

    private fun show(content: @Composable () -> Unit) {
        // The compose rule is created empty, so content is set on a started activity for the rule
        // to find.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    @Test
    fun showsTheTabTitlesThenAGenresTitles() {
        val viewModel = VODViewModel()
        show { MoviesScreen(viewModel, onMovieClick = {}, onShowFullList = {}) }

        // The popular title shows before any genre is chosen.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Popular Hit")).fetchSemanticsNodes().isNotEmpty() }
        // The Action genre comes from genre/movie/list and has id 28.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Action")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Action").performClick()

        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Action Hit")).fetchSemanticsNodes().isNotEmpty() }
        // Picking the genre replaces the tab's list instead of adding to it.
        rule.onNodeWithText("Popular Hit").assertDoesNotExist()
        // Genre 28 must reach a discover request as with_genres=28; the recorded paths serve as
        // the failure message.
        assertTrue(CatalogServer.paths.toString(), CatalogServer.paths.any { it.contains("discover/movie") && it.contains("with_genres=28") })
    }

    @Test
    fun maintenanceInAppConfigShowsTheMaintenanceView() {
        // Writes the movies config to the database, then reads it back through ConfigRepo into the
        // shared SyncData.appConfig before the screen is built.
        FirebaseRepo.db.child("app_config").child("moviesConfig")
            .setValue(mapOf("status" to "MAINTENANCE", "maintenanceMessage" to "Back soon"))
        SyncData.appConfig = runBlocking { ConfigRepo.getConfig() }

        show { MoviesScreen(VODViewModel(), onMovieClick = {}, onShowFullList = {}) }

        rule.onNodeWithText("Back soon").assertExists()
        // The maintenance message replaces the content, so the Popular tab is absent.
        rule.onNodeWithText("Popular").assertDoesNotExist()
    }
}
