package com.quavelio.vod

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quavelio.R
import com.quavelio.core.FSource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MovieDetailsScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun playWithProviderSourcesOffersThemInTheSheetAndPlaysTheChosenOne() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val source = FSource(name = "Provider A", url = "http://127.0.0.1/movie/u/p/7.mp4")
        val played = mutableListOf<List<FSource>>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MovieDetailsScreen(
                FMovie(id = "local-7", title = "Local Film"), emptyList(), emptyList(), emptyList(), false,
                {}, {}, { played += it }, { listOf(source) }, {}
            )
        }

        rule.onNodeWithText(app.getString(R.string.vod_play)).performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Provider A")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Provider A").performClick()

        rule.waitForIdle()
        assertEquals(listOf(listOf(source)), played)
    }
}
