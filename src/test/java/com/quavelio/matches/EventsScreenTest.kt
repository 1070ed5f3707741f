/*
 * Runs EventsScreen over a real EventsViewModel and checks each tab through the text it shows.
 * setUp starts a fresh YsFixture for every test. tearDown cancels the view model's scope before it
 * shuts the server, so no coroutine outlives its test. Data comes from network calls off the test
 * thread, so checks go through waitFor, which polls the semantics tree for up to 10 s. The
 * callback passed to EventsScreen collects each watched match in watched.
 */
package com.quavelio.matches

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The sports centre as the main screen hosts it: EventsScreen over a real EventsViewModel and the loopback site. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w800dp-h1600dp")
class EventsScreenTest {
    // createComposeRule starts ComponentActivity, which the app's manifest does not declare.
    @get:Rule(order = 0) val registerHost = object : ExternalResource() {
        // Runs before the compose rule because of its lower order, so the activity that rule
        // launches resolves.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }
    @get:Rule(order = 1) val rule = createComposeRule()
    private lateinit var ys: YsFixture
    /**
     * Nullable, so tearDown works even when a test never calls show().
     */
    private var vm: EventsViewModel? = null
    private val watched = mutableListOf<FMatch>()

    @Before fun setUp() { ys = YsFixture().start() }
    @After fun tearDown() { vm?.viewModelScope?.cancel(); ys.server.shutdown() }

    private fun show() {
        // A new view model for each show(), stored so tearDown can cancel its scope.
        val model = EventsViewModel().also { vm = it }
        rule.setContent { EventsScreen(model) { watched += it } }
    }

    /**
     * Passes once at least one node carries the text. waitUntil throws after 10 s.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Limits the match to clickable nodes inside a dialog, so labels that also appear on the
     * screen behind it are not picked.
     */
    private fun inDialog(text: String) = rule.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(isDialog()))

    @Test fun matchesTabShowsTodayGroupedByCompetitionAndSwitchesDay() {
        show()
        // This team name appearing means today's list has arrived.
        waitFor("أرسنال")
        rule.onNodeWithText("الدوري الإنجليزي").assertExists()
        rule.onNodeWithText("الدوري الإسباني").assertExists()
        rule.onNodeWithText("2 - 1").assertExists()
        rule.onNodeWithText("برشلونة").assertExists()
        rule.onNodeWithText("67'").assertExists()
        // Switching the day tab must replace the whole list, so today's team disappears.
        rule.onNodeWithText("أمس").performClick()
        waitFor("يوفنتوس")
        rule.onNodeWithText("الدوري الإيطالي").assertExists()
        rule.onNodeWithText("أرسنال").assertDoesNotExist()
    }

    @Test fun standingsTabShowsTableThenTopScorers() {
        show()
        rule.onNodeWithText("الترتيب").performClick()
        waitFor("مانشستر سيتي")
        // 39 is the first team's points in the fixture's table, as MatchesRepoTest parses it.
        rule.onNodeWithText("39").assertExists()
        rule.onNodeWithText("⚽ الهدافين").performClick()
        waitFor("إرلينغ هالاند")
        rule.onNodeWithText("18 أهداف").assertExists()
    }

    @Test fun newsTabOpensTheArticle() {
        show()
        rule.onNodeWithText("الأخبار").performClick()
        waitFor("أرسنال يهزم تشيلسي")
        rule.onNodeWithText("أرسنال يهزم تشيلسي").performClick()
        waitFor("سجل ساكا هدف الفوز.")
    }

    @Test fun failingNewsShowsRetryThatReloads() {
        // Requests to the news path fail until the entry is cleared, so the empty-state text shows
        // first.
        ys.failing += "/ar/news"
        show()
        rule.onNodeWithText("الأخبار").performClick()
        waitFor("لا توجد أخبار متاحة حالياً")
        ys.failing.clear()
        // The retry must fetch again, now with the path working.
        rule.onNodeWithText("تحديث 🔄").performClick()
        waitFor("أرسنال يهزم تشيلسي")
    }

    @Test fun detailsShowEventsBothLineupsAndWatchHandsTheChannelOn() {
        show()
        waitFor("أرسنال")
        rule.onNodeWithText("أرسنال").performClick()
        waitFor("بوكايو ساكا")
        rule.onNodeWithText("كول بالمر").assertExists()
        // Both lineup taps go through inDialog because the same labels can also exist outside the
        // details dialog.
        inDialog("التشكيلة").performClick()
        waitFor("ديفيد رايا")
        rule.onNodeWithText("لياندرو تروسار").assertExists()
        inDialog("تشيلسي").performClick()
        waitFor("روبرت سانشيز")
        // Several watch buttons may exist. watched then records the FMatch handed on, whose
        // videoUrl carries the channel name.
        rule.onAllNodesWithText("مشاهدة").onFirst().performClick()
        rule.waitForIdle()
        assertEquals(listOf("beIN SPORTS 1"), watched.map { it.videoUrl })
    }

    @Test fun highlightsDialogLoadsTheServedLinkInItsWebView() {
        show()
        waitFor("🎙️ ملخص عربي")
        rule.onNodeWithText("🎙️ ملخص عربي").performClick()
        waitFor("أرسنال 2 - 1 تشيلسي")
        var url: String? = null
        // The WebView is looked up in the latest dialog on each poll, because the dialog and its
        // page load arrive asynchronously. lastLoadedUrl is the URL recorded by Robolectric's
        // shadow.
        rule.waitUntil(10_000) {
            url = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::findWebView)?.let { shadowOf(it).lastLoadedUrl }
            url != null
        }
        assertEquals("${ys.base}/video/bein-101", url)
    }

    /**
     * Depth-first search through the view tree that returns the first WebView it finds, or null.
     */
    private fun findWebView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }
}
