/*
 * Serves one canned popular-movies page from MockWebServer and checks how TMDBRepository builds
 * the request from the quavelio.catalog.url system property and maps the result into display
 * fields.
 */
package com.quavelio.core

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class TMDBRepositoryTest {
    @Test
    fun readsCatalogueFromConfiguredBaseUrl() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"results":[{"id":550,"title":"Fight Club","vote_average":8.4,"release_date":"1999-10-15","genre_ids":[18]}]}"""))
            // The repository reads its base URL from this property, so it is set before the call.
            System.setProperty("quavelio.catalog.url", server.url("/api/catalog/").toString())

            val movie = TMDBRepository.getPopularMovies(page = 2).single()

            assertEquals("Fight Club", movie.displayName)
            assertEquals("1999", movie.releaseYear)
            // Genre id 18 maps to this label; release_date 1999-10-15 gives the year 1999 above.
            assertEquals("دراما", movie.genresString)
            // The page number is passed through and language=ar-SA is appended after it, both
            // under the configured base path.
            assertEquals("/api/catalog/movie/popular?page=2&language=ar-SA", server.takeRequest().path)
            // A title without images gets no image URLs.
            assertEquals("", TMDBRepository.getPosterUrl(movie.posterPath))
            assertEquals("", TMDBRepository.getBackdropUrl(movie.backdropPath))
        }
    }
}
