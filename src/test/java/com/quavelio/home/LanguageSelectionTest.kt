/*
 * Drives the language picker in its two entry modes, reading the same app_settings preferences the
 * activity writes. On first run, choosing the first page and pressing next saves en, sets
 * is_first_run to false and opens the experience picker. With the from_settings extra, pressing
 * next saves the language and restarts MainActivity in a new, cleared task.
 */
package com.quavelio.home

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.quavelio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Waits for home/MainActivity in the build; then it goes to src/test/java/com/quavelio/home/.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageSelectionTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    @Test
    fun firstRunSavesTheLanguageThenOpensTheExperiencePicker() {
        val language = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        // Page 0 is selected without animation, so the saved language is that first page's, en.
        language.findViewById<ViewPager2>(R.id.pagerLanguages)!!.setCurrentItem(0, false)
        language.findViewById<View>(R.id.btnNext)!!.performClick()
        assertEquals("en", prefs.getString("app_lang", null))
        assertFalse(prefs.getBoolean("is_first_run", true))
        assertEquals(ExperienceSelectionActivity::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)
    }

    @Test
    fun fromSettingsRestartsMainWithAClearedTask() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LanguageSelectionActivity::class.java).putExtra("from_settings", true)
        val language = Robolectric.buildActivity(LanguageSelectionActivity::class.java, intent).setup().get()
        language.findViewById<View>(R.id.btnNext)!!.performClick()
        val started = shadowOf(language).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Flags are compared exactly, so any extra flag on this intent fails the test; NEW_TASK
        // with CLEAR_TASK leaves MainActivity as the only activity in its task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
        // With no page chosen, the saved language is ar, the one selected when the pager opens.
        assertEquals("ar", prefs.getString("app_lang", null))
    }
}
