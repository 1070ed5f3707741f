/*
 * Drives SettingsActivity and SubtitleSettingsActivity through their Compose UI and checks what
 * each choice leaves behind. The font test checks the saved font key, the family FontThemeManager
 * returns, and that clearing the cache empties the cache directory. The subtitle test checks the
 * colour and size SubtitleStyleManager reports. Both rely on UserTest having initialised
 * CoreContext.
 */
package com.quavelio.user

import android.app.Application
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.quavelio.core.CoreContext
import com.quavelio.core.FontThemeManager
import com.quavelio.player.SubtitleStyleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest : UserTest() {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Polls for up to ten seconds until some node shows exactly this text. It is used where the
     * screen changes after the action that caused the change.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun fontChoiceIsSavedAndClearCacheEmptiesTheCacheDir() {
        // Writes 2 × 1048576 bytes into a subfolder of the cache directory, so the screen has a
        // non-empty size to report before clearing.
        File(app.cacheDir, "img/poster.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(2 * 1048576))
        Robolectric.buildActivity(SettingsActivity::class.java).setup()

        // Opens the font setting by its label, then picks the Alexandria option by its full text.
        rule.onNodeWithText("خط التطبيق").performClick()
        rule.onNodeWithText("Alexandria (الإسكندرية - هندسي ملكي فاخر)").performClick()
        // Once chosen, the setting shows the shorter name.
        waitForText("Alexandria (الإسكندرية)")
        // FontThemeManager writes through CoreContext (the first test's application).
        assertEquals("alexandria", CoreContext.get().getSharedPreferences("app_settings", Context.MODE_PRIVATE).getString("app_selected_font", null))
        assertSame(FontThemeManager.AlexandriaFontFamily, FontThemeManager.getFontFamily())

        waitForText("الحجم الحالي: 2.0 MB")
        // performScrollTo brings the entry into view first, because a click needs the node to be
        // on screen.
        rule.onNodeWithText("مسح الذاكرة المؤقتة").performScrollTo().performClick()
        // The second click confirms the clear.
        rule.onNodeWithText("مسح").performClick()
        waitForText("الحجم الحالي: 0.0 MB")
        // The whole directory is emptied, including the img subfolder, not just the file inside
        // it.
        assertEquals(0, app.cacheDir.listFiles()!!.size)
    }

    @Test
    fun subtitleColourAndSizeReachTheStyleManager() {
        Robolectric.buildActivity(SubtitleSettingsActivity::class.java).setup()
        rule.onNodeWithText("لون الترجمة").performClick()
        // Picks the option whose text equals SubtitleStyleManager.COLOR_YELLOW.
        rule.onNodeWithText(SubtitleStyleManager.COLOR_YELLOW).performClick()
        // The first slider is the text size.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(80f) }
        // Lets the slider change settle before the stored values are read.
        rule.waitForIdle()

        // 0xFFFFE600 does not fit in an Int, so it is a Long literal, and toInt turns it into the
        // signed packed ARGB value.
        assertEquals(0xFFFFE600.toInt(), SubtitleStyleManager.getTextColorInt(app))
        assertEquals(80, SubtitleStyleManager.getSizeProgress(app))
        // Progress 80 must give a size fraction of 0.078, within 1e-4.
        assertEquals(0.078f, SubtitleStyleManager.getTextSizeFraction(app), 1e-4f)
    }
}
