/*
 * Declares the TMDB calls used by the app: paged movie and series lists, trending, multi-search
 * and genre discovery, plus details, credits, similar titles and recommendations for one title,
 * season details and the genre lists. Paths are relative, so the base URL set on the Retrofit
 * builder is put in front of each one. Every call sends a language query value. Each method ends
 * with a Continuation typed with its response model and is declared to return Object.
 */
package com.quavelio.core;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.Continuation;

public abstract interface TMDBService {
    /**
     * Paged list endpoints take a page number and deliver a TMDBResponse through the continuation.
     */
    @GET(value = "movie/popular")
    public abstract Object getPopularMovies(@Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    /**
     * movieId fills the {movie_id} segment, e.g. 550 gives movie/550 followed by the language
     * query.
     */
    @GET(value = "movie/{movie_id}")
    public abstract Object getMovieDetails(@Path(value = "movie_id") int movieId, @Query(value = "language") String language, Continuation<? super TMDBMedia> continuation);

    @GET(value = "movie/{movie_id}/credits")
    public abstract Object getMovieCredits(@Path(value = "movie_id") int movieId, @Query(value = "language") String language, Continuation<? super TMDBCreditsResponse> continuation);

    @GET(value = "movie/{movie_id}/similar")
    public abstract Object getSimilarMovies(@Path(value = "movie_id") int movieId, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    @GET(value = "movie/{movie_id}/recommendations")
    public abstract Object getMovieRecommendations(@Path(value = "movie_id") int movieId, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    @GET(value = "movie/now_playing")
    public abstract Object getNowPlayingMovies(@Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    @GET(value = "movie/top_rated")
    public abstract Object getTopRatedMovies(@Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    @GET(value = "movie/upcoming")
    public abstract Object getUpcomingMovies(@Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    @GET(value = "tv/popular")
    public abstract Object getPopularSeries(@Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    /**
     * The TV endpoints mirror the movie ones under tv/ and reuse the TMDBMedia,
     * TMDBCreditsResponse and TMDBResponse models.
     */
    @GET(value = "tv/{tv_id}")
    public abstract Object getSeriesDetails(@Path(value = "tv_id") int seriesId, @Query(value = "language") String language, Continuation<? super TMDBMedia> continuation);

    @GET(value = "tv/{tv_id}/credits")
    public abstract Object getSeriesCredits(@Path(value = "tv_id") int seriesId, @Query(value = "language") String language, Continuation<? super TMDBCreditsResponse> continuation);

    @GET(value = "tv/{tv_id}/similar")
    public abstract Object getSimilarSeries(@Path(value = "tv_id") int seriesId, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    @GET(value = "tv/{tv_id}/recommendations")
    public abstract Object getSeriesRecommendations(@Path(value = "tv_id") int seriesId, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    /**
     * Both path values are filled, e.g. series 1399 and season 2 give tv/1399/season/2.
     */
    @GET(value = "tv/{tv_id}/season/{season_number}")
    public abstract Object getSeasonDetails(@Path(value = "tv_id") int seriesId, @Path(value = "season_number") int seasonNumber, @Query(value = "language") String language, Continuation<? super TMDBSeasonResponse> continuation);

    @GET(value = "tv/top_rated")
    public abstract Object getTopRatedSeries(@Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    @GET(value = "tv/on_the_air")
    public abstract Object getOnTheAirSeries(@Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    @GET(value = "tv/airing_today")
    public abstract Object getAiringTodaySeries(@Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    /**
     * Retrofit encodes the query text as a query parameter, and all results come back in a single
     * TMDBResponse.
     */
    @GET(value = "search/multi")
    public abstract Object searchMulti(@Query(value = "query") String query, @Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    /**
     * mediaType and timeWindow become path segments, e.g. "movie" and "week" give
     * trending/movie/week.
     */
    @GET(value = "trending/{type}/{time}")
    public abstract Object getTrending(@Path(value = "type") String mediaType, @Path(value = "time") String timeWindow, @Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    /**
     * genreId is sent as with_genres, e.g. 28 lists movies tagged with that id, the same ids used
     * as keys in TMDBGenresMap.
     */
    @GET(value = "discover/movie")
    public abstract Object getMoviesByGenre(@Query(value = "with_genres") int genreId, @Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    @GET(value = "discover/tv")
    public abstract Object getSeriesByGenre(@Query(value = "with_genres") int genreId, @Query(value = "page") int page, @Query(value = "language") String language, Continuation<? super TMDBResponse> continuation);

    /**
     * Movie and TV genre lists come from separate endpoints, and both return GenreResponse.
     */
    @GET(value = "genre/movie/list")
    public abstract Object getGenres(@Query(value = "language") String language, Continuation<? super GenreResponse> continuation);

    @GET(value = "genre/tv/list")
    public abstract Object getTVGenres(@Query(value = "language") String language, Continuation<? super GenreResponse> continuation);
}
