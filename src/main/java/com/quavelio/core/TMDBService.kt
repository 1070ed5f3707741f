package com.quavelio.core

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the TMDB API. Each method is a suspend function that resumes with the
 * decoded body. Paths have no leading slash so they resolve under the base URL's path.
 */
interface TMDBService {
    /**
     * Page numbers are passed through unchanged; TMDB pages start at 1.
     */
    @GET("movie/popular")
    suspend fun getPopularMovies(@Query("page") page: Int, @Query("language") language: String): TMDBResponse

    /**
     * Path ids are TMDB movie ids; the TV endpoints below take TMDB series ids, and the two id
     * spaces are separate.
     */
    @GET("movie/{movie_id}")
    suspend fun getMovieDetails(@Path("movie_id") movieId: Int, @Query("language") language: String): TMDBMedia

    @GET("movie/{movie_id}/credits")
    suspend fun getMovieCredits(@Path("movie_id") movieId: Int, @Query("language") language: String): TMDBCreditsResponse

    @GET("movie/{movie_id}/similar")
    suspend fun getSimilarMovies(@Path("movie_id") movieId: Int, @Query("language") language: String): TMDBResponse

    @GET("movie/{movie_id}/recommendations")
    suspend fun getMovieRecommendations(@Path("movie_id") movieId: Int, @Query("language") language: String): TMDBResponse

    @GET("movie/now_playing")
    suspend fun getNowPlayingMovies(@Query("page") page: Int, @Query("language") language: String): TMDBResponse

    @GET("movie/top_rated")
    suspend fun getTopRatedMovies(@Query("page") page: Int, @Query("language") language: String): TMDBResponse

    @GET("movie/upcoming")
    suspend fun getUpcomingMovies(@Query("page") page: Int, @Query("language") language: String): TMDBResponse

    @GET("tv/popular")
    suspend fun getPopularSeries(@Query("page") page: Int, @Query("language") language: String): TMDBResponse

    @GET("tv/{tv_id}")
    suspend fun getSeriesDetails(@Path("tv_id") seriesId: Int, @Query("language") language: String): TMDBMedia

    @GET("tv/{tv_id}/credits")
    suspend fun getSeriesCredits(@Path("tv_id") seriesId: Int, @Query("language") language: String): TMDBCreditsResponse

    @GET("tv/{tv_id}/similar")
    suspend fun getSimilarSeries(@Path("tv_id") seriesId: Int, @Query("language") language: String): TMDBResponse

    @GET("tv/{tv_id}/recommendations")
    suspend fun getSeriesRecommendations(@Path("tv_id") seriesId: Int, @Query("language") language: String): TMDBResponse

    /**
     * Season numbers follow TMDB, where specials are season 0.
     */
    @GET("tv/{tv_id}/season/{season_number}")
    suspend fun getSeasonDetails(@Path("tv_id") seriesId: Int, @Path("season_number") seasonNumber: Int, @Query("language") language: String): TMDBSeasonResponse

    @GET("tv/top_rated")
    suspend fun getTopRatedSeries(@Query("page") page: Int, @Query("language") language: String): TMDBResponse

    @GET("tv/on_the_air")
    suspend fun getOnTheAirSeries(@Query("page") page: Int, @Query("language") language: String): TMDBResponse

    @GET("tv/airing_today")
    suspend fun getAiringTodaySeries(@Query("page") page: Int, @Query("language") language: String): TMDBResponse

    /**
     * Results mix movies, series and people in one TMDBResponse, so each item's media type tells
     * them apart.
     */
    @GET("search/multi")
    suspend fun searchMulti(@Query("query") query: String, @Query("page") page: Int, @Query("language") language: String): TMDBResponse

    /**
     * mediaType and timeWindow are sent as raw path segments, such as "movie" and "week"; TMDB
     * rejects other values.
     */
    @GET("trending/{type}/{time}")
    suspend fun getTrending(@Path("type") mediaType: String, @Path("time") timeWindow: String, @Query("page") page: Int, @Query("language") language: String): TMDBResponse

    /**
     * with_genres gets a single genre id here; movie and TV genre ids differ, so this takes movie
     * ids and the next method TV ids.
     */
    @GET("discover/movie")
    suspend fun getMoviesByGenre(@Query("with_genres") genreId: Int, @Query("page") page: Int, @Query("language") language: String): TMDBResponse

    @GET("discover/tv")
    suspend fun getSeriesByGenre(@Query("with_genres") genreId: Int, @Query("page") page: Int, @Query("language") language: String): TMDBResponse

    /**
     * Returns movie genres only; TV genres come from getTVGenres.
     */
    @GET("genre/movie/list")
    suspend fun getGenres(@Query("language") language: String): GenreResponse

    @GET("genre/tv/list")
    suspend fun getTVGenres(@Query("language") language: String): GenreResponse
}
