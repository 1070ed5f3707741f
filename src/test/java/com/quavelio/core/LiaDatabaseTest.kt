/*
 * Round-trips rows through an in-memory Room database to check that the dao's inserts, ordered and
 * filtered reads, text search and sync-state lookup agree with each other.
 */
package com.quavelio.core

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiaDatabaseTest {
    @Test
    fun insertsAndReadsBack() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LiaDatabase::class.java).build()
        val dao = db.dao()
        dao.insertNetworks(listOf(NetworkEntity("n1", "Sports", "", 2), NetworkEntity("n2", "News", "", 1)))
        dao.insertChannels(listOf(ChannelEntity("c1", "n1", "Beta Sport", "", 0, "{}")))
        dao.insertMovies(listOf(MovieEntity("m1", "cat1", "الأميرة", "", "", "", "2024", "7.1", "", 0, "x")))
        dao.insertSyncState(CatalogSyncState("LIVE", null, 5L))

        // The expected order follows each network's last constructor value ascending (n2 has 1, n1
        // has 2), not insertion order.
        assertEquals(listOf("n2", "n1"), dao.getAllNetworks().map { it.id })
        assertEquals("Beta Sport", dao.getChannelsForNetwork("n1").single().name)
        // Search must match a fragment inside the Arabic title, not only the whole title.
        assertEquals("m1", dao.searchMovies("أمير").single().id)
        val state = dao.getSyncState("LIVE")!!
        // A null version is stored and read back as null rather than replaced with a default.
        assertNull(state.version)
        assertEquals(5L, state.updatedAt)
        assertTrue(dao.hasCachedCatalog())
        db.close()
    }
}
