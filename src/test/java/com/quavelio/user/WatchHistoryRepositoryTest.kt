/*
 * Checks which saved watch positions WatchHistoryRepository keeps and in what order. The history
 * is cleared first so that no earlier saves leak into the list.
 */
package com.quavelio.user

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchHistoryRepositoryTest : UserTest() {
    @Test
    fun progressIsKeptBetweenOneAndNinetyFivePercent() {
        WatchHistoryRepository.clearAllHistory()
        WatchHistoryRepository.saveProgress(movie(1, "Alpha"), 300_000, 600_000)
        // 3,000 of 600,000 ms is 0.5 %, under the 1 % floor, so this entry is not kept.
        WatchHistoryRepository.saveProgress(movie(2, "Barely started"), 3_000, 600_000)
        WatchHistoryRepository.saveProgress(movie(3, "Gamma"), 60_000, 600_000)
        // Gamma, at 10 %, was saved last and leads the list; Alpha, at 50 %, follows.
        assertEquals(listOf(3, 1), WatchHistoryRepository.historyFlow.value.map { it.media.id })

        // Finishing Alpha (past 95 %) takes it out of the history.
        WatchHistoryRepository.saveProgress(movie(1, "Alpha"), 590_000, 600_000)
        assertEquals(listOf(3), WatchHistoryRepository.historyFlow.value.map { it.media.id })
        // The kept entry holds the exact 60,000 ms it was saved with.
        assertEquals(60_000L, WatchHistoryRepository.historyFlow.value[0].progressMs)
    }
}
