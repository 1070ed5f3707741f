package com.quavelio.vod

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quavelio.core.CoreContext
import com.quavelio.player.UniversalPlayerActivity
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

    @Test
    fun listsTheServedSeasonsAndPlaysAnEpisode() {
        val app: Application = ApplicationProvider.getApplicationContext()
        CoreContext.init(app)
        CatalogServer.serve(
            mapOf(
                "tv/1399/season/1" to """{"name":"Season One","episodes":[{"episode_number":1,"name":"Pilot"},{"episode_number":2,"name":"Second"}]}""",
                "tv/1399/season/2" to """{"name":"Season Two","episodes":[{"episode_number":1,"name":"Return"}]}""",
            )
        )
        ActivityScenario.launch<SeriesDetailsActivity>(Intent(app, SeriesDetailsActivity::class.java).putExtra("series_id", "1399")).use {
            rule.waitUntil(10_000) { rule.onAllNodes(hasText("Season Two")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Season One").assertExists()
            rule.onNodeWithText("Season Two").performClick()
            rule.onNodeWithText("Return").performClick()

            rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
            val started = shadowOf(app).nextStartedActivity
            assertEquals(UniversalPlayerActivity::class.java.name, started.component?.className)
            assertEquals(1399, started.getIntExtra("tmdb_id", 0))
            assertEquals("tv", started.getStringExtra("media_type"))
            assertEquals(2, started.getIntExtra("season", 0))
            assertEquals(1, started.getIntExtra("episode", 0))
        }
    }
}
