/*
 * Drives the app's start-up screens under Robolectric against a Firebase database loaded from
 * JSON, and checks where each screen leads. Every test begins in reset(), which loads seed(),
 * clears the app_settings preferences and empties the Room tables, so one test's state does not
 * carry into the next. Activities are built directly. nextStarted or idleFor then run the main
 * looper in 100 ms slices and sleep 20 ms of real time between slices, so background threads can
 * post results. The update tests write app_config/userAppUpdate before building SyncActivity, so
 * the record is already in the database when the sync screen starts.
 */
package com.quavelio.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.quavelio.R
import com.quavelio.core.LiaDatabase
import com.quavelio.core.LocalRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Splash -> Sync -> Main from a seeded Firebase stand-in, and the sync screen's gates. */
@RunWith(AndroidJUnit4::class)
class StartFlowTest {
    /**
     * A getter rather than a stored value, so each use asks ApplicationProvider for the current
     * test's application.
     */
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Also a getter: each use returns FirebaseDatabase.getInstance(), the same instance the tests
     * seed and read back.
     */
    private val db get() = FirebaseDatabase.getInstance()

    @Before
    fun reset() {
        // seed() puts System.nanoTime() into app_config/db_version, so each call yields a
        // different version value.
        db.loadJson(seed())
        // commit() writes synchronously, unlike apply(), so the cleared preferences are in place
        // before any activity in the test reads them.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().clear().commit()
        // The Room database outlives a test: each starts from empty tables.
        thread { LiaDatabase.getDatabase(app).clearAllTables() }.join()
    }

    /** Runs the main looper (and lets background work go on) until the activity starts another. */
    private fun nextStarted(activity: Activity, timeoutMs: Long = 25_000): Intent? {
        // The deadline is measured in wall-clock time. The 25 s default leaves room for a full
        // sync, and a null return means nothing was started before it.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Advances Robolectric's main-looper clock by 100 ms and runs every task that falls
            // due, so delayed posts fire as simulated time passes.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // nextStartedActivity removes the intent it returns, so a later call sees only starts
            // made after this one.
            shadowOf(activity).nextStartedActivity?.let { return it }
            // The real sleep lets worker threads finish and post to the looper before the next
            // slice.
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Pumps the looper without looking for a start. For example, ms = 3_000 gives 30 slices, which
     * is 3 s of simulated time and about 0.6 s of real sleeping.
     */
    private fun idleFor(ms: Long) {
        repeat((ms / 100).toInt()) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
    }

    @Test
    fun splashThenSyncThenMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val toSync = nextStarted(splash)!!
        assertEquals(SyncActivity::class.java.name, toSync.component!!.className)
        // Uses the same "unknown_device" fallback when ANDROID_ID is null, so the path matches the
        // user record the splash is expected to write.
        val deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown_device"
        // .result reads the Task without waiting for it, so the value must already be present when
        // the splash hands off.
        assertEquals(true, db.reference.child("users/$deviceId/isOnline").get().result.getValue())

        // Passing toSync gives SyncActivity the exact intent the splash built, extras included.
        val sync = Robolectric.buildActivity(SyncActivity::class.java, toSync).setup().get()
        val toMain = nextStarted(sync)!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // single() below throws unless the stored network has exactly one channel with exactly one
        // source, as in seed().
        val networks = runBlocking { LocalRepository.getLiveNetworks() }
        assertEquals(listOf("News One"), networks.map { it.second.name })
        assertEquals("http://127.0.0.1:1/live.m3u8",
            networks[0].second.channels.values.single().sources.values.single().url)
    }

    @Test
    fun forcedUpdateKeepsTheUserOnTheDialog() {
        // The test expects a blocking dialog, which relies on versionCode 9 counting as newer than
        // the running build.
        db.reference.child("app_config/userAppUpdate").setValue(
            mapOf("versionCode" to 9, "versionName" to "2.0", "updateUrl" to "http://127.0.0.1:1/app.apk", "forceUpdate" to true))
        val sync = Robolectric.buildActivity(SyncActivity::class.java).setup().get()
        // A null result means nothing started within 6 s: the forced dialog holds the flow on the
        // sync screen.
        assertNull(nextStarted(sync, 6_000))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
    }

    @Test
    fun optionalUpdateShowsOncePerVersion() {
        db.reference.child("app_config/userAppUpdate").setValue(
            mapOf("versionCode" to 9, "versionName" to "2.0", "updateUrl" to "http://127.0.0.1:1/app.apk"))
        val first = Robolectric.buildActivity(SyncActivity::class.java).setup().get()
        // Three simulated seconds give the sync time to read the config and show the optional
        // dialog.
        idleFor(3_000)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Declining the optional update lets the flow continue to MainActivity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(first)!!.component!!.className)
        // nextStarted already consumed the MainActivity intent, so a non-null value here would
        // mean a second launch.
        assertNull(shadowOf(first).nextStartedActivity)

        // Clears Robolectric's dialog record, so getLatestDialog stays null unless the second
        // activity shows a dialog.
        ShadowDialog.reset()
        val second = Robolectric.buildActivity(SyncActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(second)!!.component!!.className)
        // Version 9 was already offered and declined, so the second run goes straight to
        // MainActivity.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun updateNowWithoutInstallingOffersTheVersionAgain() {
        db.reference.child("app_config/userAppUpdate").setValue(
            mapOf("versionCode" to 9, "versionName" to "2.0", "updateUrl" to "http://127.0.0.1:1/app.apk"))
        Robolectric.buildActivity(SyncActivity::class.java).setup()
        idleFor(3_000)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Accepting does not install anything in the test, so the version is still not handled
        // when the next SyncActivity starts.
        idleFor(500)

        ShadowDialog.reset()
        Robolectric.buildActivity(SyncActivity::class.java).setup()
        idleFor(3_000)
        // getLatestDialog may return null, hence the nullable cast and the comparison with true.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true)
    }

    @Test
    fun noDataAndAFailingSyncShowsRetry() {
        // Records without children: every section's fetch fails.
        db.loadJson("""{"networks": {"n": "x"}, "movie_categories": {"m": "x"}, "series_categories": {"s": "x"}}""")
        val sync = Robolectric.buildActivity(SyncActivity::class.java).setup().get()
        // No stored data and no successful fetch: nothing starts within 6 s.
        assertNull(nextStarted(sync, 6_000))
        // The retry button is looked up on the still-running sync activity.
        val retry = sync.findViewById<View>(R.id.btnRetrySync)
        assertEquals(View.VISIBLE, retry.visibility)

        // Loading the full seed before the click lets the retried sync succeed and move on to
        // MainActivity from the same activity.
        db.loadJson(seed())
        retry.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(sync)!!.component!!.className)
    }

    /**
     * Holds one network, one movie category and one series category, each nested down to a single
     * source or server with a loopback URL and orderIndex 0.
     */
    private fun seed() = """
        {"app_config": {"db_version": ${System.nanoTime()}},
         "networks": {"n1": {"name": "News One", "orderIndex": 0,
            "channels": {"c1": {"name": "News One HD", "orderIndex": 0,
               "sources": {"s1": {"name": "main", "url": "http://127.0.0.1:1/live.m3u8", "orderIndex": 0}}}}}},
         "movie_categories": {"m1": {"name": "Action", "orderIndex": 0,
            "movies": {"mv1": {"title": "Desert Storm", "orderIndex": 0,
               "servers": {"s1": {"name": "main", "url": "http://127.0.0.1:1/movie.mp4", "orderIndex": 0}}}}}},
         "series_categories": {"c1": {"name": "Drama", "orderIndex": 0,
            "series": {"se1": {"title": "Old Harbour", "orderIndex": 0,
               "seasons": {"sn1": {"name": "S1", "orderIndex": 0,
                  "episodes": {"e1": {"title": "E1", "orderIndex": 0,
                     "servers": {"s1": {"name": "main", "url": "http://127.0.0.1:1/e1.mp4", "orderIndex": 0}}}}}}}}}}}
    """
}
