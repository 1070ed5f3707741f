package com.quavelio.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import loopback.LoopbackHttpServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Properties
import java.util.concurrent.TimeUnit

/**
 * The start command (README), not a test: `mvn -B test -Dtest=StartApp`. It seeds the Firebase
 * stand-in from stubs/data/firebase.json, serves each host of stubs/data/hosts.properties
 * (setting=folder/base-path) on loopback with its setting pointed there, starts the app's launcher
 * activity, follows each activity the app starts, and writes target/start/N-Activity.png and .txt
 * (the screen and its visible texts).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class StartApp {
    @Test
    fun start() {
        val data = File(System.getProperty("quavelio.start.data", "stubs/data"))
        FirebaseDatabase.getInstance().loadJson(File(data, "firebase.json").readText())
        val hosts = Properties().apply { File(data, "hosts.properties").reader().use { load(it) } }
        val servers = hosts.map { (setting, target) ->
            val (folder, path) = target.toString().split("/", limit = 2)
            LoopbackHttpServer.start(File(data, folder).toPath(), 0)
                .also { System.setProperty(setting.toString(), "http://127.0.0.1:${it.address.port}/$path") }
        }
        val app = ApplicationProvider.getApplicationContext<Context>()
        val out = File("target/start").apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var n = 0
        while (intent?.component != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = null
            val end = System.currentTimeMillis() + 15_000
            while (intent == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                intent = shadowOf(activity).nextStartedActivity
            }
            shot(activity.window.decorView, File(out, "${++n}-${type.simpleName}"))
        }
        intent?.let { println("START not followed (no activity class): $it") }
        servers.forEach { it.stop(0) }
    }

    private fun shot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("$file.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        File("$file.txt").writeText(texts.joinToString("\n"))
        println("START ${file.name}: ${texts.joinToString(" | ")}")
    }
}
