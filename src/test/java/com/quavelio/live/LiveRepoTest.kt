/*
 * Checks that LiveRepo.listenNetworks turns the networks node into FNetwork objects and delivers a
 * new map when the node changes. Every delivery is appended to received. The main looper is idled
 * after each write, so listener callbacks have run before the assertions read received.last().
 */
package com.quavelio.live

import android.app.Application
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.quavelio.core.FNetwork
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// LiaApp waits for its messaging part (issue 14); LiveRepo needs none of it.
@Config(application = Application::class)
@RunWith(AndroidJUnit4::class)
class LiveRepoTest {
    /**
     * n1 uses title, abbr and label where other records use name, and n2 has no channels. The
     * assertions below expect these fields to end up in name, abbr and resolvedName.
     */
    private val seed = """
        {"networks": {
          "n1": {"title": "Sports", "abbr": "SP", "orderIndex": 2, "channels": {
            "c1": {"name": "beIN 1", "logoUrl": "http://127.0.0.1/l.png", "orderIndex": 1, "sources": {
              "s1": {"label": "HD", "url": "http://127.0.0.1/a.m3u8", "isExcluded": true, "orderIndex": 3}}}}},
          "n2": {"name": "News", "orderIndex": 1}}}
    """

    @Test
    fun parsesTheNetworksNodeAndFollowsItsChanges() {
        FirebaseDatabase.getInstance().loadJson(seed)
        val received = mutableListOf<Map<String, FNetwork>>()
        LiveRepo.listenNetworks({ received += it })
        // Runs the main looper so the listener's first delivery lands before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        val sports = received.last().getValue("n1")
        assertEquals(setOf("n1", "n2"), received.last().keys)
        assertEquals("Sports" to "SP", sports.name to sports.abbr)
        val channel = sports.channels.getValue("c1")
        assertEquals("beIN 1" to 1, channel.name to channel.orderIndex)
        val source = channel.sources.getValue("s1")
        // type is not in the seed. It comes out as hls for this .m3u8 URL.
        assertEquals(listOf("HD", "http://127.0.0.1/a.m3u8", "hls"), listOf(source.resolvedName, source.url, source.type))
        assertEquals(true to 3, source.isExcluded to source.orderIndex)

        // A write to one child must cause a fresh delivery that carries the renamed n2.
        FirebaseDatabase.getInstance().reference.child("networks/n2/name").setValue("News 24")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("News 24", received.last().getValue("n2").name)
    }
}
