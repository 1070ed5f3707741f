/*
 * Checks that SearchViewModel keeps a capped, newest-first history of saved queries and that a
 * fresh view model reads the same list back from preferences. CoreContext is set up by UserTest
 * before the test runs.
 */
package com.quavelio.user

import android.app.Application
import android.content.Context
import com.quavelio.core.CoreContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryTest : UserTest() {
    @Test
    fun historyKeepsTheTenNewestQueries() {
        val viewModel = SearchViewModel()
        (1..11).forEach { viewModel.saveToHistory("q$it") }

        // Eleven saves, q1 to q11, under a cap of ten drop q1, and the newest query comes first,
        // so the list runs q11 down to q2.
        val expected = (11 downTo 2).map { "q$it" }
        assertEquals(expected, viewModel.searchHistory.value)
        // A new view model reads the same order back from search_prefs.
        assertEquals(expected, SearchViewModel().searchHistory.value)
        // The preference is stored as a string set, which keeps no order, so only its size of ten
        // is checked here.
        val stored = CoreContext.get()
            .getSharedPreferences("search_prefs", Context.MODE_PRIVATE).getStringSet("history", null)
        assertEquals(10, stored!!.size)
    }
}
