/*
 * Drives the experience picker: choosing live mode and pressing open stores LIVE under
 * experience_mode in the app_settings preferences, starts SyncActivity and finishes the picker.
 */
package com.quavelio.home

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.quavelio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExperienceSelectionTest {
    @Test
    fun chosenModeIsSavedThenSyncStarts() {
        val experience = Robolectric.buildActivity(ExperienceSelectionActivity::class.java).setup().get()
        experience.findViewById<View>(R.id.btnModeLive)!!.performClick()
        experience.findViewById<View>(R.id.btnOpen)!!.performClick()
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        assertEquals("LIVE", prefs.getString("experience_mode", null))
        assertEquals(SyncActivity::class.java.name, shadowOf(experience).nextStartedActivity.component!!.className)
        // isFinishing shows the picker closed itself after starting the sync screen, so it is not
        // left under it.
        assertTrue(experience.isFinishing)
    }
}
