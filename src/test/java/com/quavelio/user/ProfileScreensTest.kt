/*
 * Compose UI tests for three profile screens hosted in real activities. A cleared watch history
 * shows the empty-history message and leaves the repository empty. An edited display name is
 * stored in the profile preferences. Removing the first favourites card removes the newest
 * favourite. An empty compose rule is used because each test builds its own activity and content.
 */
package com.quavelio.user

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.quavelio.core.CoreContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileScreensTest : UserTest() {
    /**
     * The empty rule does not create an activity, so each test's own activity, or a setContent
     * call, provides the UI the rule finds.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Polls for up to 10 s until at least one node shows the text.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun watchHistoryShowsProgressAndClearAllEmptiesIt() {
        // 300_000 of 600_000 ms is shown as 50%, and 150_000 of 600_000 ms as 25%.
        WatchHistoryRepository.saveProgress(movie(1, "Alpha"), 300_000, 600_000)
        WatchHistoryRepository.saveProgress(series(2, "Beta"), 150_000, 600_000)
        Robolectric.buildActivity(WatchHistoryActivity::class.java).setup()
        listOf("Alpha", "50%", "Beta", "25%").forEach { rule.onNodeWithText(it).assertExists() }

        rule.onNodeWithText("مسح الكل").performClick()
        // The label appears twice once the dialog opens, so this click is aimed only at the copy
        // inside the dialog.
        rule.onNode(hasText("مسح الكل") and hasAnyAncestor(isDialog())).performClick()
        waitForText("سجل المشاهدة فارغ")
        // The repository is checked as well as the screen, so the clear reached storage and not
        // just the UI.
        assertEquals(emptyList<WatchHistoryItem>(), WatchHistoryRepository.historyFlow.value)
    }

    @Test
    fun profileNameChangeIsKept() {
        // The profile screen is hosted in a plain ComponentActivity, and "1.1" is passed as it
        // stands.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ProfileScreen("1.1") }
        rule.onNodeWithText("تعديل الملف").performClick()
        // The screen's single settable text field is found by its action instead of by its text.
        rule.onNode(hasSetTextAction()).performTextReplacement("Noor")
        rule.onNodeWithText("حفظ التعديلات").performClick()
        waitForText("Noor")
        // CoreContext keeps the first test's application, whose preferences the app writes.
        val prefs = CoreContext.get().getSharedPreferences("user_profile_prefs", Context.MODE_PRIVATE)
        assertEquals("Noor", prefs.getString("user_display_name", null))
    }

    @Test
    fun favouritesScreenShowsAndRemovesFavourites() {
        FavoritesRepository.toggleFavorite(movie(1, "Alpha"))
        FavoritesRepository.toggleFavorite(series(2, "Beta"))
        Robolectric.buildActivity(FavoritesActivity::class.java).setup()
        waitForText("Beta")
        rule.onNodeWithText("Alpha").assertExists()

        // Newest first: the first card is Beta.
        rule.onAllNodesWithContentDescription("Remove")[0].performClick()
        // Wait until the Beta card has left the screen. Only the earlier favourite, id 1, is then
        // left in the repository.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Beta").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf(1), FavoritesRepository.favoritesFlow.value.map { it.id })
    }
}
