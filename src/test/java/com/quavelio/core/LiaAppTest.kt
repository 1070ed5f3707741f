/*
 * Checks under Robolectric that the image loader built by the application keeps its disk cache in
 * the image_cache folder inside the app's cache directory.
 */
package com.quavelio.core

import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiaAppTest {
    @Test
    fun startGivesTheImageLoaderTheMeasuredCacheFolder() {
        // The cast to LiaApp works because this class, unlike the others, sets no @Config
        // application, so the app's own application class runs.
        val app = ApplicationProvider.getApplicationContext<LiaApp>()
        // AppCacheCleaner measures the image cache in this folder
        assertEquals(File(app.cacheDir, "image_cache"), app.newImageLoader().diskCache!!.directory.toFile())
    }
}
