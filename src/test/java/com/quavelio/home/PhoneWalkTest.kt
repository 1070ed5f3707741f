package com.quavelio.home

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start on a phone of 360 by 740 dp, walked by touch: first run (language, experience), sync,
 * main, details, the player and its settings panel. It fails where a control is 0 px, off the
 * screen or not reached by a finger (StartApp's quavelio.start.touch).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
class PhoneWalkTest : StartApp() {
    @Before
    fun walkByTouch() {
        System.setProperty("quavelio.start.touch", "true")
        System.setProperty("quavelio.start.activity", LanguageSelectionActivity::class.java.name)
        System.setProperty("quavelio.start.clicks", "swipe:DOWN|Next|Everything|Open|Details|Play|جودة 720p • MP4|الترجمة|السرعة|1.5x")
    }
}
