package com.quavelio.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncRepoTest {
    /**
     * Loads a whole database with one network, channel, source, movie category and movie; version
     * goes to app_config.db_version, and network and movie set the names the checks compare.
     */
    private fun seed(version: Int, network: String, movie: String) = FirebaseDatabase.getInstance().loadJson(
        """{"app_config":{"db_version":$version},
            "networks":{"n1":{"name":"$network","orderIndex":1,"channels":{"c1":{"name":"Ch 1","sources":{"s1":{"url":"http://127.0.0.1/1.m3u8"}}}}}},
            "movie_categories":{"k1":{"name":"Action","movies":{"m1":{"title":"$movie","servers":{"a":{"url":"http://127.0.0.1/m.mp4"}}}}}},
            "series_categories":{}}"""
    )

    @Test
    fun replacesASectionOnlyWhenTheVersionChanges() = runBlocking {
        CoreContext.init(ApplicationProvider.getApplicationContext())
        seed(1, "Sports", "First")
        assertTrue(SyncRepo.performFullSync { })
        assertEquals("Sports", LocalRepository.getLiveNetworks().single().second.name)
        assertEquals("Sports", SyncData.liveCategories.single().second.name)
        val movie = LocalRepository.searchMovies("First").single()
        assertEquals("http://127.0.0.1/m.mp4", movie.servers.single().url)

        // Same version 1 with new names: the check below expects the stored network to stay
        // Sports.
        seed(1, "Renamed", "Second")
        assertTrue(SyncRepo.performFullSync { })
        assertEquals("Sports", LocalRepository.getLiveNetworks().single().second.name)

        // Raising db_version to 2 lets the next sync take the new names, and k1 then lists only
        // Second, so the old movie row is dropped rather than kept beside the new one.
        seed(2, "Renamed", "Second")
        assertTrue(SyncRepo.performFullSync { })
        assertEquals("Renamed", LocalRepository.getLiveNetworks().single().second.name)
        assertEquals(listOf("Second"), LocalRepository.getMoviesForCategory("k1").map { it.title })
        assertTrue(SyncRepo.hasLocalData())
    }

    @Test
    fun aMalformedSectionFailsTheSyncAndKeepsItsRows() = runBlocking {
        CoreContext.init(ApplicationProvider.getApplicationContext())
        seed(10, "Sports", "First")
        assertTrue(SyncRepo.performFullSync { })
        // Version 11 with n1 as a plain string instead of an object, so the networks section
        // cannot be parsed.
        FirebaseDatabase.getInstance().loadJson("""{"app_config":{"db_version":11},"networks":{"n1":"broken"}}""")
        assertFalse(SyncRepo.performFullSync { })
        assertEquals("Sports", LocalRepository.getLiveNetworks().single().second.name)
    }
}
