/*
 * Checks that CryptoManager's stored form of a server list hides the URL and decrypts back to the
 * same text.
 */
package com.quavelio.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CryptoManagerTest {
    @Test
    fun storedServerListRoundTrips() {
        // CoreContext gets the application context before any encrypt or decrypt call.
        CoreContext.init(ApplicationProvider.getApplicationContext())
        val servers = """[{"name":"S1","url":"https://cdn.example/a.m3u8","orderIndex":1}]"""
        val stored = CryptoManager.encrypt(servers)
        // The host must not appear in the stored text.
        assertFalse(stored.contains("cdn.example"))
        assertEquals(servers, CryptoManager.decrypt(stored))
    }
}
