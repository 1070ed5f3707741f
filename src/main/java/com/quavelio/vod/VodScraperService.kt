/*
 * Retrofit interface for the scraper's HTTP API; both suspend calls return the raw Response, so
 * callers check the status before reading the VodScraperResponse body.
 */
package com.quavelio.vod

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VodScraperService {

    /**
     * A null refresh, the default, leaves the refresh query parameter out of the request URL.
     */
    @GET("api/movie/{id}")
    suspend fun getMovieLinks(
        @Path("id") id: String,
        @Query("refresh") refresh: Int? = null
    ): Response<VodScraperResponse>

    @GET("api/tv/{id}/{season}/{episode}")
    suspend fun getTvLinks(
        @Path("id") id: String,
        @Path("season") season: String,
        @Path("episode") episode: String,
        @Query("refresh") refresh: Int? = null
    ): Response<VodScraperResponse>
}
