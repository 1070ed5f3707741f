/*
 * Tests ConfigRepo against a seeded database: one test reads the app_config node once, and the
 * other checks that a removed listener gets no later changes.
 */
package com.quavelio.core

import android.app.Application
import com.google.firebase.database.FirebaseDatabase
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRepoTest {
    @Test
    fun readsAppConfigNode() = runBlocking {
        FirebaseDatabase.getInstance().loadJson(
            """{"app_config":{"db_version":7,"moviesConfig":{"status":"MAINTENANCE"}}}"""
        )
        val config = ConfigRepo.getConfig()
        assertEquals(7L, config.db_version)
        assertEquals(SectionStatus.MAINTENANCE, config.moviesConfig.resolveStatusEnum())
        // seriesConfig is absent from the seeded JSON, so its status resolves to ACTIVE.
        assertEquals(SectionStatus.ACTIVE, config.seriesConfig.resolveStatusEnum())
    }

    @Test
    fun removedListenerHearsNoMoreChanges() {
        val db = FirebaseDatabase.getInstance()
        db.loadJson("""{"app_config":{"db_version":1}}""")
        val versions = mutableListOf<Long>()
        val listener = ConfigRepo.listenConfig { versions.add(it.db_version) }
        // Idling the main looper delivers the first value before the listener is removed.
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseRepo.removeListener(listener)
        db.loadJson("""{"app_config":{"db_version":2}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // Only the value seen before removal is recorded, so version 2 never arrives.
        assertEquals(listOf(1L), versions)
    }
}
