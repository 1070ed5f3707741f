/*
 * Renders ProLiveScreen in a plain ComponentActivity and checks how focus and clicks behave.
 * selected is Compose state, so the selection callback that sets it recomposes the screen with the
 * other network's channels. opened records each channel the screen hands on. The rule is an empty
 * compose rule, because the test builds and sets up the activity itself.
 */
package com.quavelio.live

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.requestFocus
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quavelio.core.FChannel
import com.quavelio.core.FNetwork
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

// LiaApp waits for its messaging part (issue 14); the screen needs none of it.
@Config(application = Application::class)
@RunWith(AndroidJUnit4::class)
class ProLiveScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun listsNetworksAndChannelsAndHandsOnThePlayingChannel() {
        // Kept in a variable so the final assertion compares against this same channel object.
        val news = FChannel("Al Jazeera")
        val networks = listOf(
            "n1" to FNetwork("Sports", channels = mapOf("c1" to FChannel("beIN 1"))),
            "n2" to FNetwork("News", channels = mapOf("c2" to news)),
        )
        // Starts on n1, so the first frame shows the Sports channels.
        var selected by mutableStateOf("n1")
        val opened = mutableListOf<FChannel>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The channel list is recomputed from selected on every recomposition, so changing
            // selected swaps the list.
            ProLiveScreen(networks, selected, networks.toMap().getValue(selected).channels.values.toList(), { selected = it }, { opened += it })
        }
        rule.onNodeWithText("Sports").assertExists()
        rule.onNodeWithText("beIN 1").assertExists()

        // Focus on a network row selects it.
        rule.onNodeWithText("News").requestFocus()
        // beIN 1 disappearing shows that focus alone called the selection callback and the list
        // was rebuilt for n2.
        rule.onNodeWithText("beIN 1").assertDoesNotExist()
        // The first click plays the channel in the preview, a click on the playing row opens it.
        rule.onNodeWithText("Al Jazeera").performClick()
        // The first click only previews the channel, so nothing has been handed on yet.
        assertEquals(emptyList<FChannel>(), opened)
        // The name may now appear in more than one node, so the first match is clicked.
        rule.onAllNodesWithText("Al Jazeera").onFirst().performClick()
        assertEquals(listOf(news), opened)
    }
}
