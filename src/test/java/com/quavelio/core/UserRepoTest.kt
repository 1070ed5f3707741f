package com.quavelio.core

import android.app.Application
import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepoTest {
    @Test
    fun presenceMarksDeviceOnlineAndKeepsFirstSeen() {
        val db = FirebaseDatabase.getInstance()
        // firstSeen is seeded as 1000 so the test can see it is not overwritten.
        db.loadJson("""{"users":{"dev1":{"firstSeen":1000}}}""")
        UserRepo.updatePresence("dev1")
        // Idling the main looper lets work queued by updatePresence run before the node is read
        // back.
        shadowOf(Looper.getMainLooper()).idle()
        val user = db.reference.child("users/dev1").get().result
        assertEquals(true, user.child("isOnline").value)
        assertEquals("dev1", user.child("deviceId").value)
        assertEquals(1000L, user.child("firstSeen").getValue(Long::class.java))
        assertNotNull(user.child("lastSeen").value)
    }
}
