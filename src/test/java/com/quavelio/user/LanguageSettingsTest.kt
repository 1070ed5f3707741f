/*
 * With the app language stored as English, the language settings screen starts in English.
 * Choosing the second page and saving stores "ar" and restarts the main activity with new-task and
 * clear-task flags. Building MainActivity from that restart intent must give Arabic strings. The
 * catalogue URL is pointed at a closed loopback port before the class runs, in case the main
 * screen tries to load.
 */
package com.quavelio.user

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.quavelio.R
import com.quavelio.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageSettingsTest : UserTest() {
    @Test
    fun savingArabicRestartsMainInArabic() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the activity built next reads "en".
        prefs.edit().putString("app_lang", "en").commit()
        val settings = Robolectric.buildActivity(LanguageSettingsActivity::class.java).setup().get()
        assertEquals("Back", settings.getString(R.string.back))

        // The page is selected without smooth scrolling, so the choice takes effect before the
        // save click.
        settings.findViewById<ViewPager2>(R.id.pagerLanguages).setCurrentItem(1, false)
        settings.findViewById<View>(R.id.btnSave).performClick()

        assertEquals("ar", prefs.getString("app_lang", null))
        // Robolectric records the intent the activity started, so the restart can be inspected
        // without launching it.
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The exact flag value is compared, so any extra flag would make the test fail.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        // Only create() is run: the strings come from the configuration set while the activity is
        // created.
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).create().get()
        assertEquals("رجوع", main.getString(R.string.back))
    }

    companion object {
        /** The main screen's catalogue stays on loopback (a closed port) should it load. */
        @JvmStatic
        @BeforeClass
        fun loopbackCatalogue() {
            // Port 9 on loopback is expected to be closed, so a catalogue request fails at once
            // instead of reaching out.
            System.setProperty("quavelio.catalog.url", "http://127.0.0.1:9/api/catalog/")
        }
    }
}
