/*
 * Shared fixtures for the user tests: two builders for TMDBMedia entries and a base class whose
 * @Before initialises CoreContext with the Robolectric application.
 */
package com.quavelio.user

import androidx.test.core.app.ApplicationProvider
import com.quavelio.core.CoreContext
import com.quavelio.core.TMDBMedia
import org.junit.Before

/**
 * The poster path comes from the id, so movie(3, "x") gets /p3.jpg, and series use /s instead.
 */
internal fun movie(id: Int, title: String) =
    TMDBMedia(id, title, null, "/p$id.jpg", null, 7.5, null, "2024-01-01", null, "")

internal fun series(id: Int, name: String) =
    TMDBMedia(id, null, name, "/s$id.jpg", null, 8.0, "2023-05-01", null, null, "")

/** What LiaApp.onCreate does first: the repositories read their preferences through CoreContext. */
abstract class UserTest {
    @Before
    fun initCoreContext() {
        CoreContext.init(ApplicationProvider.getApplicationContext())
    }
}
