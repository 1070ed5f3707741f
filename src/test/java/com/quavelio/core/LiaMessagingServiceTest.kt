/*
 * Feeds data messages to the messaging service and checks where the posted notification leads: an
 * OPEN_URL message opens its target through an ACTION_VIEW intent, and an OPEN_APP message opens
 * the splash screen carrying actionType and targetId as extras. The receive helper builds the
 * service, delivers the message, and returns the intent behind the last notification's content
 * PendingIntent. A last test starts MainActivity with OPEN_URL extras and checks that it launches
 * a view of the URL.
 */
package com.quavelio.core

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.quavelio.home.MainActivity
import com.quavelio.home.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiaMessagingServiceTest {

    private fun receive(vararg data: Pair<String, String>): Intent {
        val service = Robolectric.setupService(LiaMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // last() picks the newest entry if the manager lists more than one notification.
        val notification = shadowOf(manager).allNotifications.last()
        // savedIntent is the Intent the PendingIntent wraps, so the test sees the action and
        // extras a tap would deliver.
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun urlMessageOpensTheUrl() {
        val intent = receive("title" to "News", "actionType" to "OPEN_URL", "targetId" to "https://example.org/page")
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/page", intent.dataString)
    }

    @Test
    fun otherMessageOpensTheSplashWithItsAction() {
        // The title is given under the gcm.notification.title key, the form notification fields
        // take inside a RemoteMessage bundle.
        val intent = receive("gcm.notification.title" to "Hi", "actionType" to "OPEN_APP", "targetId" to "42")
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("OPEN_APP", intent.getStringExtra("actionType"))
        assertEquals("42", intent.getStringExtra("targetId"))
    }

    @Test
    fun mainActivityActsOnOpenUrl() {
        // The test runs with a plain Application, so CoreContext has to be set up by hand before
        // MainActivity is built.
        CoreContext.init(ApplicationProvider.getApplicationContext())
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("actionType", "OPEN_URL").putExtra("targetId", "https://example.org/news")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // MainActivity may start other activities first, so started intents are drained until the
        // first ACTION_VIEW one; first() throws if the queue empties without one.
        val view = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://example.org/news", view.dataString)
    }
}
