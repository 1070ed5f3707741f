/*
 * Fetches movie and series catalogue data through a Retrofit service that is built lazily on an
 * OkHttp client, and turns returned image paths into full URLs. Each request passes the credential
 * policy's interceptors and a user-agent interceptor that falls back to the disk cache when the
 * network call throws, and successful network responses are marked cacheable for two hours. Movie
 * details, series details and movie credits are first looked up in in-memory LRU caches keyed by
 * id and language, and clearCache empties those and the disk cache. Plain list and genre methods
 * let exceptions reach the caller, while the other lookups turn failures into null or an empty
 * list.
 */
package com.quavelio.core

import android.util.LruCache
import com.quavelio.network.ApiCredentialPolicy
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TMDBRepository {

    /**
     * Each cache holds at most 60 entries, because the default sizeOf counts one per entry, and
     * drops the least recently used first; keys look like "550-ar-SA".
     */
    private val movieDetailsCache = LruCache<String, TMDBMedia>(60)
    private val seriesDetailsCache = LruCache<String, TMDBMedia>(60)
    private val movieCreditsCache = LruCache<String, List<TMDBCastMember>>(60)

    /**
     * Reading httpCache here creates the disk cache if it does not exist yet; any failure,
     * including an IOException from evictAll, is printed and not rethrown.
     */
    fun clearCache() {
        try {
            movieDetailsCache.evictAll()
            seriesDetailsCache.evictAll()
            movieCreditsCache.evictAll()
            httpCache?.evictAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The setting quavelio.catalog.url points the catalogue at another server (a loopback one in
    // tests and runs).
    private val BASE_URL = System.getProperty("quavelio.catalog.url", "https://vod.catalog.example/api/catalog/")
    // The setting quavelio.images.url does the same for the image host.
    val IMAGE_URL: String = System.getProperty("quavelio.images.url", "https://image.tmdb.org/t/p/")

    /**
     * 25L * 1024 * 1024 gives 26,214,400 bytes. If the context or directory is unavailable this is
     * null, the client runs without a cache, and the offline fallback has nothing to read.
     */
    private val httpCache by lazy {
        try {
            val cacheDir = File(CoreContext.get().cacheDir, "tmdb_http_cache")
            Cache(cacheDir, 25L * 1024 * 1024)
        } catch (e: Exception) { null }
    }

    /**
     * Application interceptors run in the order added (policy first, then user agent). Network
     * interceptors run below the cache, so the header rewrite there decides how long OkHttp keeps
     * a response.
     */
    private val okHttpClient by lazy {
        val policy = ApiCredentialPolicy.catalog()
        OkHttpClient.Builder()
            .addInterceptor(policy.initialInterceptor)
            .addNetworkInterceptor(policy.networkInterceptor)
            .followSslRedirects(false)
            .dns(SmartDns.INSTANCE)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .apply { httpCache?.let { cache(it) } }
            .addNetworkInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // Error responses pass through unchanged so they are not stored with a two-hour
                // lifetime.
                if (!response.isSuccessful) return@addNetworkInterceptor response
                
                // Aggressive caching for TMDB
                val cacheControl = "public, max-age=7200"
                response.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build()
            }
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("User-Agent", "Mozilla/5.0 (Linux; Android 14; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/128.0.0.0 Mobile Safari/537.36 MediaApp/1.1")
                    .build()
                // The fallback only runs when proceeding throws, such as on a lost connection.
                // HTTP error statuses are returned as they are.
                try {
                    chain.proceed(request)
                } catch (e: Exception) {
                    // Fetch from cache if offline
                    try {
                        // only-if-cached forbids network use, and max-stale of 604,800 seconds
                        // accepts entries up to seven days past their two-hour freshness.
                        val cachedRequest = request.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=${7 * 24 * 3600}")
                            .build()
                        val cachedResponse = chain.proceed(cachedRequest)
                        // A cache miss comes back as an unsuccessful response, so it is dropped
                        // and the original exception is thrown instead.
                        if (cachedResponse.isSuccessful) return@addInterceptor cachedResponse
                    } catch (ignored: Exception) { }
                    throw e
                }
            }
            .build()
    }

    /**
     * Built on first use, which also builds the client. BASE_URL must end with "/" for Retrofit to
     * accept it.
     */
    private val service: TMDBService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TMDBService::class.java)
    }

    /**
     * Trending covers all media types over the last day. Like the other list methods without try,
     * network and parse errors propagate.
     */
    suspend fun getTrendingToday(page: Int = 1, language: String = "ar-SA"):
            List<TMDBMedia> = service.getTrending("all", "day", page, language).results

    suspend fun getPopularMovies(page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> =
            service.getPopularMovies(page, language).results

    suspend fun getPopularSeries(page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> =
            service.getPopularSeries(page, language).results

    suspend fun getTopRatedMovies(page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> =
            service.getTopRatedMovies(page, language).results

    suspend fun getTopRatedSeries(page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> =
            service.getTopRatedSeries(page, language).results

    suspend fun getUpcomingMovies(page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> =
            service.getUpcomingMovies(page, language).results

    suspend fun getNowPlayingMovies(page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> =
            service.getNowPlayingMovies(page, language).results

    suspend fun getAiringTodaySeries(page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> =
            service.getAiringTodaySeries(page, language).results

    suspend fun getOnTheAirSeries(page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> =
            service.getOnTheAirSeries(page, language).results

    /**
     * A hit returns at once. On a miss the result is stored only after a successful fetch, so
     * failures return null and are retried on the next call. Two concurrent misses may both fetch.
     */
    suspend fun getMovieDetails(id: Int, language: String = "ar-SA"): TMDBMedia? {
        val key = "$id-$language"
        movieDetailsCache.get(key)?.let { return it }
        return try {
            val data = service.getMovieDetails(id, language)
            movieDetailsCache.put(key, data)
            data
        } catch (e: Exception) { null }
    }

    /**
     * Same lookup-then-store flow as getMovieDetails, with its own cache, so equal ids for a movie
     * and a series do not collide.
     */
    suspend fun getSeriesDetails(id: Int, language: String = "ar-SA"): TMDBMedia? {
        val key = "$id-$language"
        seriesDetailsCache.get(key)?.let { return it }
        return try {
            val data = service.getSeriesDetails(id, language)
            seriesDetailsCache.put(key, data)
            data
        } catch (e: Exception) { null }
    }

    /**
     * Not cached in memory; every call goes to the service, where the HTTP cache may still answer.
     */
    suspend fun getSeasonDetails(seriesId: Int, seasonNumber: Int, language: String = "ar-SA"): TMDBSeasonResponse? =
            try {
                service.getSeasonDetails(seriesId, seasonNumber, language)
            } catch (e: Exception) { null }

    suspend fun getMovieCredits(id: Int, language: String = "ar-SA"): List<TMDBCastMember> {
        val key = "$id-$language"
        movieCreditsCache.get(key)?.let { return it }
        return try {
            val credits = service.getMovieCredits(id, language).cast
            // An empty cast is not stored, so a later call asks the service again.
            if (credits.isNotEmpty()) movieCreditsCache.put(key, credits)
            credits
        } catch (e: Exception) { emptyList() }
    }

    /**
     * Unlike movie credits, series credits have no in-memory cache.
     */
    suspend fun getSeriesCredits(id: Int, language: String = "ar-SA"): List<TMDBCastMember> =
            try {
                service.getSeriesCredits(id, language).cast
            } catch (e: Exception) { emptyList() }

    /**
     * On failure this and the next three methods return an empty list, which callers cannot tell
     * apart from no results.
     */
    suspend fun getSimilarMovies(id: Int, language: String = "ar-SA"): List<TMDBMedia> =
            try {
                service.getSimilarMovies(id, language).results
            } catch (e: Exception) { emptyList() }

    suspend fun getSimilarSeries(id: Int, language: String = "ar-SA"): List<TMDBMedia> =
            try {
                service.getSimilarSeries(id, language).results
            } catch (e: Exception) { emptyList() }

    suspend fun getMovieRecommendations(id: Int, language: String = "ar-SA"): List<TMDBMedia> =
            try {
                service.getMovieRecommendations(id, language).results
            } catch (e: Exception) { emptyList() }

    suspend fun getSeriesRecommendations(id: Int, language: String = "ar-SA"): List<TMDBMedia> =
            try {
                service.getSeriesRecommendations(id, language).results
            } catch (e: Exception) { emptyList() }

    /**
     * Genre methods do not catch, so failures reach the caller.
     */
    suspend fun getGenres(language: String = "ar-SA"): List<TMDBGenre> =
            service.getGenres(language).genres

    suspend fun getTVGenres(language: String = "ar-SA"): List<TMDBGenre> =
            service.getTVGenres(language).genres

    suspend fun getMoviesByGenre(genreId: Int, page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> =
            service.getMoviesByGenre(genreId, page, language).results

    suspend fun getSeriesByGenre(genreId: Int, page: Int = 1, language: String = "ar-SA"): List<TMDBMedia> =
            service.getSeriesByGenre(genreId, page, language).results

    /**
     * Search errors are swallowed and give an empty list.
     */
    suspend fun searchMulti(query: String, page: Int = 1, language: String = "ar-SA"):
            List<TMDBMedia> = try {
        service.searchMulti(query, page, language).results
    } catch (e: Exception) { emptyList() }

    /**
     * The path is appended right after the size segment, so it needs a leading slash: "/abc.jpg"
     * gives IMAGE_URL + "w500/abc.jpg". A null or blank path gives "".
     */
    fun getPosterUrl(path: String?): String =
            if (!path.isNullOrBlank()) "${IMAGE_URL}w500$path" else ""
    /**
     * Backdrops use the w780 size segment.
     */
    fun getBackdropUrl(path: String?): String =
            if (!path.isNullOrBlank()) "${IMAGE_URL}w780$path" else ""
    /**
     * Profile pictures use the w185 size segment.
     */
    fun getProfileUrl(path: String?): String =
            if (!path.isNullOrBlank()) "${IMAGE_URL}w185$path" else ""
}
