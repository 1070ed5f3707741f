package com.quavelio.home

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.database.FirebaseDatabase
import loopback.LoopbackHttpServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Properties
import java.util.concurrent.TimeUnit

/**
 * The start command (README), not a test: `mvn -B test -Dtest=StartApp`. It serves each host of
 * stubs/data/hosts.properties (setting=folder/base-path; `port.N=folder/` on port N) on loopback
 * with its setting pointed there,
 * `${setting}` in the data's file names and texts replaced by its value (`${start.day-1}`, `day0`,
 * `day1`: yesterday, today, tomorrow), and seeds the Firebase stand-in from stubs/data/firebase.json,
 * starts the app's launcher activity (or -Dquavelio.start.activity, with extras from
 * -Dquavelio.start.extras="k=v,..."), follows each activity the app starts, and writes
 * target/start/N-Activity.png and .txt (the screen and its visible texts).
 * -Dquavelio.start.clicks="A|B|..." clicks, in turn, what shows a text starting with A (or
 * description A), B, ... (`key:DPAD_DOWN` presses that key of the remote instead, `swipe:UP` drags
 * a finger up, `type:words` types into the text field shown). An activity that asks for landscape
 * (or portrait) is turned to it, as a phone turns. -Dquavelio.start.touch=true taps each click with
 * a finger instead, and fails where the control is 0 px, off the screen or not reached by the touch,
 * where a screen shows a control of 0 px or off the screen, or where a click is not found.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
open class StartApp {
    private val touch get() = System.getProperty("quavelio.start.touch").toBoolean()

    @Test
    fun start() {
        ShadowChoreographer.setPaused(true) // frames only as the looper idles: endless animations don't hold it
        val source = File(System.getProperty("quavelio.start.data", "stubs/data"))
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        val data = File(out, "data")
        val hosts = Properties().apply { File(source, "hosts.properties").reader().use { load(it) } }
        val servers = hosts.map { (setting, target) ->
            val (folder, path) = target.toString().split("/", limit = 2)
            LoopbackHttpServer.start(File(data, folder).toPath(), setting.toString().removePrefix("port.").toIntOrNull() ?: 0)
                .also { System.setProperty(setting.toString(), "http://127.0.0.1:${it.address.port}/$path") }
        }
        (-1..1).forEach { day ->
            val date = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, day) }.time
            System.setProperty("start.day$day", java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(date))
        }
        // The served copy of the data: ${name} in file names and texts becomes the system property's value.
        val values = { text: String -> text.replace(Regex("""\$\{([\w.+-]+)}""")) { System.getProperty(it.groupValues[1], it.value) } }
        source.walkTopDown().filter { it.isFile }.forEach { file ->
            val copy = File(data, values(file.relativeTo(source).path)).apply { parentFile.mkdirs() }
            copy.writeText(values(file.readText(Charsets.ISO_8859_1)), Charsets.ISO_8859_1)
        }
        FirebaseDatabase.getInstance().loadJson(File(data, "firebase.json").readText())
        val clicks = ArrayDeque(System.getProperty("quavelio.start.clicks", "").split('|').filter { it.isNotBlank() })
        val app = ApplicationProvider.getApplicationContext<Context>()
        var intent: Intent? = System.getProperty("quavelio.start.activity")?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        System.getProperty("quavelio.start.extras", "").split(',').filter { '=' in it }
            .forEach { intent!!.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        var n = 0
        // The back stack: the one below a started activity stops, a finished one is destroyed and the
        // one before resumes.
        val activities = ArrayList<ActivityController<out Activity>>()
        while (true) {
            if (intent?.component != null) {
                val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activities.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()
                var started: ActivityController<out Activity> = Robolectric.buildActivity(type, intent).setup()
                val asked = started.get().requestedOrientation
                val landscape = started.get().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                if ((asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !landscape) || (asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && landscape)) {
                    RuntimeEnvironment.setQualifiers(if (landscape) "+port" else "+land")
                    started.pause().stop().destroy()
                    started = Robolectric.buildActivity(type, intent).setup()
                }
                activities += started
            }
            intent = null
            if (activities.size > 1) for (done in activities.filter { it.get().isFinishing }) {
                val wasTop = done === activities.last()
                done.pause().also { repeat(10) { tick() } }
                activities -= done.stop().destroy()
                if (wasTop) activities.last().restart().resume()
            }
            val current = activities.lastOrNull()?.get() ?: break
            val end = System.currentTimeMillis() + 15_000
            var target: (() -> Unit)? = null
            while (intent == null && target == null && System.currentTimeMillis() < end) {
                tick()
                intent = shadowOf(current).nextStartedActivity
                target = clicks.firstOrNull()?.let { step ->
                    if (step.startsWith("type:")) typeable(current, step.removePrefix("type:"))
                    else if (!step.startsWith("key:") && !step.startsWith("swipe:")) clickable(current, step)
                    else if (System.currentTimeMillis() < end - 12_000) null // keys and swipes go after 3 s of settling
                    else if (step.startsWith("swipe:")) { { swipe(roots(current).last(), step.removePrefix("swipe:")) } }
                    else KeyEvent.keyCodeFromString("KEYCODE_" + step.removePrefix("key:")).let { code ->
                        { roots(current).last().let { it.dispatchKeyEvent(KeyEvent(0, code)); it.dispatchKeyEvent(KeyEvent(1, code)) }; Unit }
                    }
                }
            }
            shot(roots(current).ifEmpty { listOf(current.window.decorView) }, File(out, "${++n}-${current.javaClass.simpleName}"))
            if (touch) roots(current).forEach { checkControls(it) }
            if (intent != null) {
                if (intent.component == null) println("START not followed (no activity class): $intent").also { intent = null }
                continue
            }
            val click = target ?: break
            println("START click: ${clicks.removeFirst()}")
            click()
        }
        clicks.firstOrNull()?.let { println("START not found: $it"); check(!touch) { "not found: $it" } }
        servers.forEach { it.stop(0) }
    }

    /** Lets the main looper run 100 ms and the app's other threads a moment. */
    private fun tick() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    /** The activity's shown window roots, the top one last (its dialogs and popups too). */
    private fun roots(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().filter { view ->
            view.isShown && (view === activity.window.decorView ||
                generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity })
        }
    }

    /** What clicks the shown element whose text or description is [label], if one is shown. */
    @OptIn(InternalComposeUiApi::class)
    private fun clickable(activity: Activity, label: String): (() -> Unit)? {
        for (root in roots(activity).reversed()) {
            val found = find(root) { view ->
                if (view is RootForTest) view.also { (it as Owner).measureAndLayout() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        ((node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(label) } ?: false) ||
                            (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) ?: false))
                }?.let { node -> tap(root, { node.boundsInWindow.run { Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()) } }, null) { node.config[SemanticsActions.OnClick].action?.invoke() } }
                else if ((view as? TextView)?.text?.startsWith(label) == true || view.contentDescription?.toString() == label)
                    generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.let { v -> tap(root, { bounds(v) }, v) { v.performClick() } }
                else null
            }
            if (found != null) return found
        }
        return null
    }

    /**
     * What clicks the control at [place] (in [root]'s window): [click], or with quavelio.start.touch a
     * finger's tap at its middle, which the control (when it is a [view]) has to be pressed by.
     */
    private fun tap(root: View, place: () -> Rect, view: View?, click: () -> Unit): () -> Unit = tap@{
        if (!touch) return@tap click()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // a control shown just now is laid out first
        val box = place()
        check(!box.isEmpty && box.intersect(0, 0, root.width, root.height)) { "0 px or off the screen: $view $box" }
        val (x, y) = box.exactCenterX() to box.exactCenterY()
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // a tap inside a list presses after 100 ms
        val pressed = view?.isPressed ?: true
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y, 0))
        check(pressed) { "the touch at $x,$y did not reach $view" }
    }

    private fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { (x, y) -> Rect(x, y, x + view.width, y + view.height) }

    /** Fails where a shown control, outside lists that scroll, is 0 px or lies off the screen. */
    private fun checkControls(root: View, view: View = root) {
        if (!view.isShown || !view.isLaidOut || view is RecyclerView || view is ScrollView || view is ViewPager2) return
        val box = bounds(view)
        check(!view.isClickable || !box.isEmpty && Rect.intersects(box, Rect(0, 0, root.width, root.height))) {
            "0 px or off the screen: $view $box in ${root.width}x${root.height}"
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) checkControls(root, view.getChildAt(i))
    }

    /** What types [text] into the first shown text field, if one is shown. */
    private fun typeable(activity: Activity, text: String): (() -> Unit)? = roots(activity).reversed().firstNotNullOfOrNull { root ->
        find(root) { view ->
            if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText)?.action }
                ?.let { setText -> { setText(AnnotatedString(text)); Unit } }
            else (view as? EditText)?.let { edit -> { edit.setText(text) } }
        }
    }

    /** Drags a finger a third of the screen from its middle, UP/DOWN/LEFT/RIGHT. */
    private fun swipe(root: View, direction: String) {
        val (x, y) = root.width / 2f to root.height / 2f
        val (dx, dy) = mapOf("UP" to (0f to -y), "DOWN" to (0f to y), "LEFT" to (-x to 0f), "RIGHT" to (x to 0f))[direction]!!
        val start = SystemClock.uptimeMillis()
        for (i in 0..10) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20L, action, x + dx * i / 15, y + dy * i / 15, 0))
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    private fun <T> find(view: View, match: (View) -> T?): T? {
        if (!view.isShown) return null
        match(view)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun shot(roots: List<View>, file: File) {
        val root = roots.last()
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
        roots.forEach { collect(it) }
        File("$file.txt").writeText(texts.joinToString("\n"))
        println("START ${file.name}: ${texts.joinToString(" | ")}")
    }
}
