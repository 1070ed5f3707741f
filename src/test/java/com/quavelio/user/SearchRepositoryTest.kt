/*
 * Runs SearchRepository.search against two sources at once. One is a MockWebServer acting as the
 * remote catalogue, found through the quavelio.catalog.url system property. The other is a local
 * catalogue that SyncRepo builds from the loaded database JSON. The assertions fix which titles
 * come back, their order, and the endpoint the remote query used.
 */
package com.quavelio.user

import android.app.Application
import com.google.firebase.database.FirebaseDatabase
import com.quavelio.core.SyncRepo
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRepositoryTest : UserTest() {
    @Test
    fun searchJoinsCatalogueResultsAndNormalisedLocalTitles() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"results":[{"id":77,"name":"مدرسة الروابي","vote_average":7.1,"first_air_date":"2021-08-12"}]}"""))
            // Points the catalogue base URL at the mock server before any search is made.
            System.setProperty("quavelio.catalog.url", server.url("/api/catalog/").toString())
            // The synced catalogue spells the title with hamza and ta marbuta; the query has neither.
            FirebaseDatabase.getInstance().loadJson(
                """{"app_config":{"db_version":5},"movie_categories":{"c1":{"name":"أفلام","orderIndex":0,
                   "movies":{"m1":{"title":"أسطورة المدينة","year":"2020","rating":"6.5","orderIndex":0}}}}}"""
            )
            // The local title exists only after this sync, so the sync must succeed before
            // searching.
            assertTrue(SyncRepo.performFullSync {})

            val results = SearchRepository.search("اسطوره", 1, "ar-SA")

            // The local title matches only in normalised form, yet it comes before the remote
            // result.
            assertEquals(listOf("أسطورة المدينة", "مدرسة الروابي"), results.map { it.displayName })
            // The single recorded request shows the query went to search/multi under the mocked
            // base path.
            assertTrue(server.takeRequest().path!!.startsWith("/api/catalog/search/multi?query="))
        }
    }
}
