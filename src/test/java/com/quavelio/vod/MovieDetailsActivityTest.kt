/*
 * Launches MovieDetailsActivity with an FMovie passed as JSON and follows both paths Play can
 * take. With a numeric id, cast loads from CatalogServer, the favourite toggles in
 * FavoritesManager, and the player starts with the TMDB id. With a non-numeric id, content links
 * and providers come from the loaded database JSON. The linked provider is offered and the player
 * starts with that provider's URL. setUp initialises CoreContext and replaces the catalogue bodies
 * before each test.
 */
package com.quavelio.vod

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.google.firebase.database.FirebaseDatabase
import com.quavelio.R
import com.quavelio.core.CoreContext
import com.quavelio.core.FavoritesManager
import com.quavelio.player.UniversalPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MovieDetailsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    @Before
    fun setUp() {
        CoreContext.init(app)
        // Only the credits path for 550 has a body; CatalogServer answers every other path with
        // {}.
        CatalogServer.serve(mapOf("movie/550/credits" to """{"cast":[{"id":1,"name":"Edward Norton","character":"Narrator"}]}"""))
    }

    @Test
    fun showsTheMovieTogglesTheFavouriteAndPlaysByTmdbId() {
        val movie = FMovie(id = "550", title = "Fight Club", description = "An insomniac office worker.")
        // The whole film goes in as Gson JSON under movie_json.
        val intent = Intent(app, MovieDetailsActivity::class.java).putExtra("movie_json", Gson().toJson(movie))
        ActivityScenario.launch<MovieDetailsActivity>(intent).use {
            rule.onNodeWithText("An insomniac office worker.").assertExists()
            // The cast arrives from the catalogue server after launch, so the test waits for it.
            rule.waitUntil(10_000) { rule.onAllNodes(hasText("Edward Norton")).fetchSemanticsNodes().isNotEmpty() }

            // The button is found by its content description from the string resource, so the
            // lookup follows the app's own text.
            val favourite = rule.onNodeWithContentDescription(app.getString(R.string.vod_favorite))
            favourite.performClick()
            // Two clicks in a row must add the entry and then remove it again.
            assertTrue(FavoritesManager.isFavorite(movie.toTMDBMedia()))
            favourite.performClick()
            assertFalse(FavoritesManager.isFavorite(movie.toTMDBMedia()))

            rule.onNodeWithText(app.getString(R.string.vod_play)).performClick()
            // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can still
            // take it after the wait.
            rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
            val started = shadowOf(app).nextStartedActivity
            assertEquals(UniversalPlayerActivity::class.java.name, started.component?.className)
            // The string id "550" reaches the player as the Int extra 550.
            assertEquals(550, started.getIntExtra("tmdb_id", 0))
            assertEquals("movie", started.getStringExtra("media_type"))
        }
    }

    @Test
    fun withNoTmdbIdPlayOffersTheLinkedProviderAndPlaysItsLink() {
        // Links stream 42 of provider xt1 to tmdbId 0 for the film below, which has no numeric id.
        FirebaseDatabase.getInstance().loadJson(
            """{"content_links":{"movie":{"0":{"tmdbId":0,"type":"movie","providerId":"xt1","streamId":"42"}}},
               "providers":{"MOVIES":{"xt1":{"id":"xt1","name":"Provider A","type":"XTREAM","baseUrl":"http://127.0.0.1:8080",
               "username":"u","password":"p","contentType":"MOVIES"}}}}"""
        )
        val movie = FMovie(id = "local-film", title = "Local Film")
        val intent = Intent(app, MovieDetailsActivity::class.java).putExtra("movie_json", Gson().toJson(movie))
        ActivityScenario.launch<MovieDetailsActivity>(intent).use {
            // Without a TMDB id, Play leads to a provider choice rather than straight to the
            // player.
            rule.onNodeWithText(app.getString(R.string.vod_play)).performClick()
            rule.waitUntil(10_000) { rule.onAllNodes(hasText("Provider A")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Provider A").performClick()

            rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
            val started = shadowOf(app).nextStartedActivity
            assertEquals(listOf("Provider A"), started.getStringArrayExtra("labels")!!.toList())
            // The URL joins baseUrl, movie, username u, password p and stream 42, followed by
            // .mp4.
            assertEquals(listOf("http://127.0.0.1:8080/movie/u/p/42.mp4"), started.getStringArrayExtra("urls")!!.toList())
            // A provider link is played without any tmdb_id extra.
            assertFalse(started.hasExtra("tmdb_id"))
        }
    }
}
