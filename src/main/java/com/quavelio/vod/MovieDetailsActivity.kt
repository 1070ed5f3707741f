/*
 * Shows one movie's details. onCreate rebuilds the FMovie from a navigation-holder key, a JSON
 * extra or a bare id, then hands it to MovieDetailsScreen along with Compose state fields and
 * callbacks. It then reads the favorite flag and loads cast, recommendations and similar titles.
 * The Compose state fields hold those lists and the favorite flag, so reassigning them recomposes
 * the screen. For playback, resolveDynamicServers either opens UniversalPlayerActivity itself with
 * a TMDB id or resolves one linked source, and startHybridPlayer launches the player from a list
 * of sources.
 */
package com.quavelio.vod

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.quavelio.core.DeviceUtils
import com.quavelio.core.FSource
import com.quavelio.core.FavoritesManager
import com.quavelio.core.QuaveLioTheme
import com.quavelio.core.LinkingRepo
import com.quavelio.core.LocaleUtils
import com.quavelio.core.NavigationDataHolder
import com.quavelio.core.StreamProvider
import com.quavelio.core.TMDBCastMember
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.player.UniversalPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieDetailsActivity : ComponentActivity() {
    /**
     * Assigned in onCreate before setContent and before the loaders run; any earlier read throws
     * because the property is lateinit.
     */
    private lateinit var movie: FMovie
    private var castList by mutableStateOf<List<TMDBCastMember>>(emptyList())
    private var recommendationsList by mutableStateOf<List<TMDBMedia>>(emptyList())
    private var similarList by mutableStateOf<List<TMDBMedia>>(emptyList())
    private var isFavorite by mutableStateOf(false)

    /**
     * Converts to TMDBMedia the same way toggleFavorite does, so both check the same favorites
     * entry.
     */
    private fun checkFavoriteStatus() {
        val tmdbMedia = movie.toTMDBMedia()
        isFavorite = FavoritesManager.isFavorite(tmdbMedia)
    }

    /**
     * For an "XTREAM" provider, stream id "123" gives baseUrl/movie/username/password/123.mp4. Any
     * other provider type uses the stream id itself as the URL.
     */
    private fun generateStreamUrl(provider: StreamProvider, streamId: String): String {
        return if (provider.type == "XTREAM") {
            "${provider.baseUrl}/movie/${provider.username}/${provider.password}/$streamId.mp4"
        } else streamId
    }

    internal fun getCurrentLang(): String {
        return LocaleUtils.getTmdbLanguage(this)
    }

    private fun loadMovieMetadata() {
        // Only a fully numeric id starts the lookups, so "m550" leaves all three lists empty.
        // resolveDynamicServers strips non-digits instead.
        val tmdbIdInt = movie.id.toIntOrNull() ?: return
        lifecycleScope.launch {
            // The three requests run one after another on IO. The lists are assigned together on
            // the main thread only after all three return.
            val cast = withContext(Dispatchers.IO) { TMDBRepository.getMovieCredits(tmdbIdInt, getCurrentLang()) }
            val recs = withContext(Dispatchers.IO) { TMDBRepository.getMovieRecommendations(tmdbIdInt, getCurrentLang()) }
            val similar = withContext(Dispatchers.IO) { TMDBRepository.getSimilarMovies(tmdbIdInt, getCurrentLang()) }
            castList = cast
            recommendationsList = recs
            similarList = similar
        }
    }

    private fun openMediaDetails(media: TMDBMedia) {
        // Counts as a movie only when tvName is blank and title is present; everything else opens
        // as a series.
        if (media.tvName.isNullOrBlank() && !media.title.isNullOrBlank()) {
            val movie = media.toFMovie()
            // The holder key lets the new activity recover the full object, and the id extra is
            // its fallback when the holder has nothing.
            val movieKey = NavigationDataHolder.putMovie(movie)
            val intent = Intent(this, MovieDetailsActivity::class.java).apply {
                putExtra("movie_key", movieKey)
                putExtra("movie_id", movie.id)
            }
            startActivity(intent)
        } else {
            val series = media.toFSeries()
            val seriesKey = NavigationDataHolder.putSeries(series)
            val intent = Intent(this, SeriesDetailsActivity::class.java).apply {
                putExtra("series_key", seriesKey)
                putExtra("series_id", series.id)
            }
            startActivity(intent)
        }
    }

    /**
     * Returns an empty list when it has already started the player, null when no server was found
     * (a message is shown), or one linked source.
     */
    internal suspend fun resolveDynamicServers(): List<FSource>? {
        return try {
            // 1. استخراج الـ TMDB ID: الأولوية للـ ID المباشر، ثم البحث بالاسم
            var tmdbIdInt = movie.id.replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0
            
            // Falls back to a title search only when the id holds no usable digits; the first
            // result's id is taken.
            if (tmdbIdInt <= 0 && movie.title.isNotBlank()) {
                val searchResult = withContext(Dispatchers.IO) {
                    TMDBRepository.searchMulti(movie.title)
                }
                tmdbIdInt = searchResult.firstOrNull()?.id ?: 0
            }

            // 2. عند توفر المعرّف نفتح المشغل مباشرة
            if (tmdbIdInt > 0) {
                // The player gets a TMDB id rather than URLs, so no labels or urls extras are sent
                // on this path.
                val intent = Intent(this@MovieDetailsActivity, UniversalPlayerActivity::class.java).apply {
                    putExtra("channelName", movie.title)
                    putExtra("playbackType", "VOD")
                    putExtra("tmdb_id", tmdbIdInt)
                    putExtra("media_type", "movie")
                    putExtra("poster_path", movie.logoUrl)
                    putExtra("backdrop_path", movie.backdropUrl)
                    putExtra("overview", movie.description)
                }
                startActivity(intent)
                return emptyList() // نرجع قائمة فارغة لأن المشغل فُتح مباشرة
            }

            // 3. المحاولة الثانية: LinkingRepo
            val link = LinkingRepo.getLinkForContent(tmdbIdInt, "movie") ?: run {
                // This point is reached only with tmdbIdInt equal to 0, since every positive id
                // returned above.
                showNoServerMessage()
                return null
            }

            // The link's providerId must match one of the "MOVIES" providers, otherwise null is
            // returned.
            val providers = LinkingRepo.getProviders("MOVIES")
            val provider = providers.find { it.id == link.providerId } ?: run {
                showNoServerMessage()
                return null
            }

            return listOf(FSource(name = provider.name, url = generateStreamUrl(provider, link.streamId)))
        } catch (e: Exception) {
            // Any failure, including a failed search, ends with the message and null.
            e.printStackTrace()
            showNoServerMessage()
            null
        }
    }

    private fun showNoServerMessage() {
        // Posted to the UI thread because the caller is a suspend function whose thread is not
        // fixed here.
        runOnUiThread {
            Toast.makeText(this, "عذراً، لا تتوفر سيرفرات تشغيل حالياً", Toast.LENGTH_SHORT).show()
        }
    }

    private fun startHybridPlayer(sources: List<FSource>) {
        try {
            // Same digit stripping as resolveDynamicServers: "m-27205" gives 27205. When the
            // result is 0, tmdb_id is left out.
            val tmdbIdInt = movie.id.replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0
            val intent = Intent(this, UniversalPlayerActivity::class.java).apply {
                putExtra("channelName", movie.title)
                // Labels and urls are parallel arrays; index i of each describes the same source.
                putExtra("labels", sources.map { it.name }.toTypedArray())
                putExtra("urls", sources.map { it.url }.toTypedArray())
                putExtra("playbackType", "VOD")
                if (tmdbIdInt > 0) putExtra("tmdb_id", tmdbIdInt)
                putExtra("poster_path", movie.logoUrl)
                putExtra("backdrop_path", movie.backdropUrl)
                putExtra("overview", movie.description)
            }
            startActivity(intent)
        } catch (e: Exception) { 
            Log.e("QuaveLio", "Player Launch Failed", e)
            Toast.makeText(this, "عذراً، فشل تشغيل المشغل", Toast.LENGTH_SHORT).show() 
        }
    }

    private fun toggleFavorite() {
        val tmdbMedia = movie.toTMDBMedia()
        FavoritesManager.toggleFavorite(tmdbMedia)
        // Re-reads the state after toggling instead of negating it, so the flag matches what the
        // manager stored.
        isFavorite = FavoritesManager.isFavorite(tmdbMedia)
        val msg = if (isFavorite) "تمت الإضافة إلى المفضلة" else "تمت الإزالة من المفضلة"
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // على غير أجهزة التلفاز نفرض الوضع الأفقي
        if (!DeviceUtils.isTV(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        val movieKey = intent.getStringExtra("movie_key")
        val movieJson = intent.getStringExtra("movie_json")
        val movieId = intent.getStringExtra("movie_id")

        // Priority is key, then JSON, then id, then an empty movie. A key the holder no longer
        // knows gives FMovie(id = movieId) or an empty id.
        movie = when {
            !movieKey.isNullOrBlank() -> {
                NavigationDataHolder.getMovie(movieKey) ?: FMovie(id = movieId ?: "")
            }
            !movieJson.isNullOrBlank() -> {
                // Malformed JSON, or JSON that parses to null, falls back to an id-only movie.
                try { Gson().fromJson(movieJson, FMovie::class.java) ?: FMovie(id = movieId ?: "") } catch (e: Exception) { FMovie(id = movieId ?: "") }
            }
            !movieId.isNullOrBlank() -> FMovie(id = movieId)
            else -> FMovie()
        }
        
        setContent {
            QuaveLioTheme {
                // Arguments are positional, so the callback order must match MovieDetailsScreen's
                // parameter order.
                MovieDetailsScreen(
                    movie,
                    castList,
                    recommendationsList,
                    similarList,
                    isFavorite,
                    { toggleFavorite() },
                    { finish() },
                    { startHybridPlayer(it) },
                    { resolveDynamicServers() },
                    { openMediaDetails(it) }
                )
            }
        }
        // Runs after movie is assigned. Results land in state fields that the composition already
        // reads.
        checkFavoriteStatus()
        loadMovieMetadata()
    }

    override fun onResume() {
        super.onResume()
        // Repeats onCreate's landscape request each time the activity resumes on non-TV devices.
        if (!DeviceUtils.isTV(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
