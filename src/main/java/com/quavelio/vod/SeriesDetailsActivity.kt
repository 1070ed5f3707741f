/*
 * Shows a series details screen in Compose and resolves its seasons, related TMDB lists and
 * per-episode playback. onCreate builds an FSeries from a navigation-holder key, a JSON extra or a
 * bare id, checks the favourite flag, then launches two independent coroutines: one for seasons
 * plus provider link, one for cast and related lists. Those coroutines write Compose-observable
 * fields that the screen reads, so each assignment recomposes it. An episode click either opens
 * the player with a TMDB id or, when no numeric id is found, builds a direct URL from the provider
 * link that resolveSmartSeries stored, so that fallback only works after that coroutine finishes.
 */
package com.quavelio.vod

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import com.quavelio.core.ContentLink
import com.quavelio.core.FSource
import com.quavelio.core.QuaveLioTheme
import com.quavelio.core.NavigationDataHolder
import com.quavelio.core.StreamProvider
import com.quavelio.core.TMDBCastMember
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.player.UniversalPlayerActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class SeriesDetailsActivity : ComponentActivity() {
    /**
     * Assigned in onCreate before any other use; its seasons map is also mutated in place by
     * fetchSeason and resolveSmartSeries.
     */
    private lateinit var series: FSeries
    /**
     * Kept apart from series.seasons because changing a map's contents in place does not notify
     * Compose; only assigning a new map here triggers recomposition.
     */
    private var seasonsMapState by mutableStateOf<Map<String, FSeason>>(emptyMap())
    private var isLoadingState by mutableStateOf(false)
    /**
     * True only while handleEpisodeResolution is working, unlike isLoadingState, which
     * resolveSmartSeries and fetchSeason also drive.
     */
    private var isResolvingEpisodeState by mutableStateOf(false)
    
    private var castList by mutableStateOf<List<TMDBCastMember>>(emptyList())
    private var recommendationsList by mutableStateOf<List<TMDBMedia>>(emptyList())
    private var similarList by mutableStateOf<List<TMDBMedia>>(emptyList())

    /**
     * Set only by resolveSmartSeries and read only by the non-TMDB fallback in
     * handleEpisodeResolution; null until a link is found.
     */
    private var currentLink: ContentLink? = null
    private var currentProvider: StreamProvider? = null
    /**
     * Latest episode resolution, so a new click can cancel the previous one and onResume can tell
     * whether one is still running.
     */
    private var episodeResolutionJob: kotlinx.coroutines.Job? = null
    private var isFavorite by mutableStateOf(false)

    private fun checkFavoriteStatus() {
        val tmdbMedia = series.toTMDBMedia()
        isFavorite = com.quavelio.core.FavoritesManager.isFavorite(tmdbMedia)
    }

    /**
     * Re-reads the stored state after toggling instead of flipping the local flag, so the UI shows
     * what FavoritesManager actually holds.
     */
    private fun toggleFavorite() {
        val tmdbMedia = series.toTMDBMedia()
        com.quavelio.core.FavoritesManager.toggleFavorite(tmdbMedia)
        isFavorite = com.quavelio.core.FavoritesManager.isFavorite(tmdbMedia)
        Toast.makeText(
            this,
            if (isFavorite) "تمت الإضافة إلى المفضلة" else "تمت الإزالة من المفضلة",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Force landscape on non-TV devices
        if (!com.quavelio.core.DeviceUtils.isTV(this)) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        
        // Support both holder-based navigation and a JSON extra
        val seriesKey = intent.getStringExtra("series_key")
        val seriesJson = intent.getStringExtra("series_json")
        val seriesId = intent.getStringExtra("series_id")

        // Precedence is key, then JSON, then id; a missing holder entry or unparsable JSON falls
        // back to an id-only series, and only when all three extras are blank does the activity
        // finish before any content is set.
        series = when {
            !seriesKey.isNullOrBlank() -> NavigationDataHolder.getSeries(seriesKey) ?: FSeries(id = seriesId ?: "")
            !seriesJson.isNullOrBlank() -> {
                try { com.google.gson.Gson().fromJson(seriesJson, FSeries::class.java) ?: FSeries(id = seriesId ?: "") }
                catch (e: Exception) { FSeries(id = seriesId ?: "") }
            }
            !seriesId.isNullOrBlank() -> FSeries(id = seriesId)
            else -> { finish(); return }
        }

        // Seeds the screen with any seasons that came with the series, until resolveSmartSeries
        // replaces them.
        seasonsMapState = series.seasons
        setContent { QuaveLioTheme { SeriesDetailsScreen(
            series = series, seasonsMap = seasonsMapState, castList = castList, recommendationsList = recommendationsList, 
            similarList = similarList, isLoading = isLoadingState, isResolvingEpisode = isResolvingEpisodeState,
            isFavorite = isFavorite, onToggleFavorite = { toggleFavorite() },
            onBackClick = { finish() },
            onEpisodeClick = { s, e, onLinksFetched -> handleEpisodeResolution(s, e, onLinksFetched) },
            onLinkClick = { e, resolved -> launchPlayer(e, resolved) },
            onMediaClick = { media -> openMediaDetails(media) }) } }
        
        checkFavoriteStatus()
        // Both calls launch on lifecycleScope and return at once, so season and metadata loading
        // run concurrently.
        resolveSmartSeries()
        loadSeriesMetadata()
    }

    override fun onResume() {
        super.onResume()
        if (!com.quavelio.core.DeviceUtils.isTV(this)) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Returning from the player, no job is active, so leftover spinners are cleared; a
        // resolution still in flight keeps its flags.
        if (episodeResolutionJob?.isActive != true) {
            isLoadingState = false
            isResolvingEpisodeState = false
        }
    }

    /**
     * TMDB language code for the current locale
     */
    private val currentLang: String
        get() = com.quavelio.core.LocaleUtils.getTmdbLanguage(this@SeriesDetailsActivity)

    /**
     * Requires the whole id to parse as an Int, unlike the digit-stripping used elsewhere; the
     * three requests run one after another on IO and the lists are published together afterwards.
     */
    private fun loadSeriesMetadata() {
        // Load TMDB metadata when the series id is a TMDB id
        series.id.toIntOrNull()?.let { sId ->
            lifecycleScope.launch {
                val cast = withContext(kotlinx.coroutines.Dispatchers.IO) { TMDBRepository.getSeriesCredits(sId, currentLang) }
                val recs = withContext(kotlinx.coroutines.Dispatchers.IO) { TMDBRepository.getSeriesRecommendations(sId, currentLang) }
                val sim = withContext(kotlinx.coroutines.Dispatchers.IO) { TMDBRepository.getSimilarSeries(sId, currentLang) }
                castList = cast
                recommendationsList = recs
                similarList = sim
            }
        }
    }

    private fun fetchSeason(tmdbId: Int, number: Int) {
        lifecycleScope.launch {
            val tmdbSeason = TMDBRepository.getSeasonDetails(tmdbId, number)
            if (tmdbSeason != null) {
                // Keys follow the "s<n>"/"e<n>" scheme used by resolveSmartSeries, e.g. season 2
                // episode 5 gives "s2" and "e5", so both paths write compatible entries.
                val sTag = "s$number"
                val eps = tmdbSeason.episodes.associate { ep ->
                    val eTag = "e${ep.episodeNumber}"
                    eTag to FEpisode(eTag, ep.name, ep.episodeNumber)
                }.toMutableMap()
                val season = FSeason(sTag, tmdbSeason.name, number, eps)
                series.seasons[season.id] = season
            }
            // Cleared whether or not the season was found.
            isLoadingState = false
        }
    }

    private fun handleEpisodeResolution(season: FSeason, episode: FEpisode, onLinksFetched: (List<FSource>) -> Unit) {
        // Cancel any previous ongoing resolution
        episodeResolutionJob?.cancel()
        
        episodeResolutionJob = lifecycleScope.launch {
            isLoadingState = true
            isResolvingEpisodeState = true
            // Set once the callback got its result; otherwise it receives an empty list at the end
            var linksDelivered = false
        try {
            // Numeric TMDB id from the series id, else from a title search
            var tId = series.id.replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0
            if (tId <= 0 && !series.title.isNullOrBlank()) {
                val searchRes = withContext(kotlinx.coroutines.Dispatchers.IO) { TMDBRepository.searchMulti(series.title) }
                tId = searchRes.firstOrNull()?.id ?: 0
            }
            
            if (tId > 0) {
                // Play through the TMDB id
                isLoadingState = false
                isResolvingEpisodeState = false
                linksDelivered = true
                // The screen gets an empty list because playback goes straight to the player;
                // linksDelivered stops finally from calling the callback a second time.
                onLinksFetched(emptyList())
                
                val playerIntent = Intent(this@SeriesDetailsActivity, UniversalPlayerActivity::class.java).apply {
                    putExtra("channelName", "${series.title} - ${episode.title}")
                    putExtra("playbackType", "VOD")
                    putExtra("tmdb_id", tId)
                    putExtra("media_type", "tv")
                    // orderIndex values double as the season and episode numbers the player
                    // receives.
                    putExtra("season", season.orderIndex)
                    putExtra("episode", episode.orderIndex)
                    putExtra("poster_path", series.logoUrl)
                    putExtra("backdrop_path", series.backdropUrl)
                    putExtra("overview", series.description)
                }
                startActivity(playerIntent)
            } else {
                // Fallback for non-TMDB series
                val provider = currentProvider
                val link = currentLink
                // Without a stored provider and link, the user gets a toast; finally then clears
                // the flags and delivers an empty list.
                if (provider == null || link == null) {
                    Toast.makeText(this@SeriesDetailsActivity, "الرابط غير متوفر حالياً، جرب لاحقاً", Toast.LENGTH_SHORT).show()
                    return@launch
                }

                val seriesInfo = com.quavelio.core.StreamSyncRepo.fetchXtreamSeriesInfo(provider, link.streamId)
                // Episodes are grouped by season number as a string; each pair's first value is
                // matched as an Int episode number, and a non-numeric one throws into the generic
                // catch below.
                val episodesInSeason = seriesInfo[season.orderIndex.toString()]
                val selectedEp = episodesInSeason?.find { it.first.toInt() == episode.orderIndex }
                val extension = selectedEp?.second
                
                if (extension != null) {
                    // Built as "<baseUrl>/series/<username>/<password>/<second value>.mp4" from
                    // the matched episode pair.
                    val directUrl = "${provider.baseUrl}/series/${provider.username}/${provider.password}/$extension.mp4"
                    isLoadingState = false
                    isResolvingEpisodeState = false
                    linksDelivered = true
                    onLinksFetched(listOf(FSource(provider.name, url = directUrl)))
                } else {
                    Toast.makeText(this@SeriesDetailsActivity, "رابط الحلقة غير متوفر في السيرفر", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so cancellation by a newer click propagates instead of being reported as an
            // error toast by the next catch.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this@SeriesDetailsActivity, "حدث خطأ أثناء جلب السيرفرات", Toast.LENGTH_SHORT).show()
        } finally {
            // Skipped for cancelled jobs so they cannot overwrite the state of the job that
            // replaced them.
            if (isActive) {
                isLoadingState = false
                isResolvingEpisodeState = false
                if (!linksDelivered) {
                    onLinksFetched(emptyList())
                }
            }
        }
        }
    }

    private fun launchPlayer(episode: FEpisode, resolvedLinks: List<FSource>) {
        val tId = series.id.replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0
        val playerIntent = Intent(this, UniversalPlayerActivity::class.java).apply {
            putExtra("channelName", "${series.title} - ${episode.title}")
            // Labels and URLs are parallel arrays in the same order as resolvedLinks; unlike the
            // TMDB path, no season number is passed.
            putExtra("labels", resolvedLinks.map { it.name }.toTypedArray())
            putExtra("urls", resolvedLinks.map { it.url }.toTypedArray())
            putExtra("playbackType", "VOD")
            if (tId > 0) {
                putExtra("tmdb_id", tId)
            }
            putExtra("media_type", "tv")
            putExtra("episode", episode.orderIndex)
            putExtra("poster_path", series.logoUrl)
            putExtra("backdrop_path", series.backdropUrl)
            putExtra("overview", series.description)
        }
        startActivity(playerIntent)
    }

    /**
     * Opens a recommended or similar title as a new instance of this activity stacked on top.
     */
    private fun openMediaDetails(media: TMDBMedia) {
        val smartSeries = FSeries(
            id = media.id.toString(),
            title = media.displayName,
            description = media.overview ?: "",
            logoUrl = TMDBRepository.getPosterUrl(media.posterPath),
            backdropUrl = TMDBRepository.getBackdropUrl(media.backdropPath),
            media.releaseYear,
            rating = String.format(Locale.US, "%.1f", media.rating),
            "",
            0,
            LinkedHashMap()
        )
        // Pass the series through the navigation holder
        val key = NavigationDataHolder.putSeries(smartSeries)
        val nextIntent = Intent(this, SeriesDetailsActivity::class.java).apply {
            putExtra("series_key", key)
            // The id is sent alongside the key so onCreate can still build an id-only series if
            // the holder entry is gone.
            putExtra("series_id", smartSeries.id)
        }
        startActivity(nextIntent)
    }

    private fun resolveSmartSeries() {
        lifecycleScope.launch {
            isLoadingState = true
            
            // Same id derivation as in handleEpisodeResolution, so both paths agree on which TMDB
            // id to use.
            var tId = series.id.replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0
            if (tId <= 0 && !series.title.isNullOrBlank()) {
                val searchRes = withContext(kotlinx.coroutines.Dispatchers.IO) { TMDBRepository.searchMulti(series.title) }
                tId = searchRes.firstOrNull()?.id ?: 0
            }
            
            if (tId > 0) {
                // Fetch seasons 1 to 10 in parallel
                val seasons = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    // Seasons 1 to 10 are requested concurrently; missing seasons or ones with no
                    // episodes become null and are dropped, and sorting by orderIndex keeps map
                    // insertion order by season number.
                    coroutineScope {
                        (1..10).map { i ->
                            async {
                                val tmdbSeason = TMDBRepository.getSeasonDetails(tId, i, currentLang)
                                if (tmdbSeason != null && tmdbSeason.episodes.isNotEmpty()) {
                                    val sTag = "s$i"
                                    val sName = tmdbSeason.name.ifBlank { "الموسم $i" }
                                    val eps = tmdbSeason.episodes.associate { ep ->
                                        val eTag = "e${ep.episodeNumber}"
                                        eTag to FEpisode(eTag, ep.name, ep.episodeNumber)
                                    }.toMutableMap()
                                    FSeason(sTag, sName, i, eps)
                                } else null
                            }
                        }.awaitAll().filterNotNull().sortedBy { it.orderIndex }
                    }
                }

                // Existing seasons are replaced only when at least one was found, so a failed
                // lookup keeps whatever came with the series.
                if (seasons.isNotEmpty()) {
                    series.seasons.clear()
                    val tempMap = mutableMapOf<String, FSeason>()
                    seasons.forEach { season ->
                        series.seasons[season.id] = season
                        tempMap[season.id] = season
                    }
                    // A fresh map is assigned so the state reference changes and the screen
                    // recomposes.
                    seasonsMapState = tempMap
                }
            }
            
            // Find the linked provider stream for this series
            val link = com.quavelio.core.LinkingRepo.getLinkForContent(tId, "tv")
            if (link == null) {
                isLoadingState = false
                return@launch
            }
            currentLink = link
            // The provider comes from the "SERIES" list matched by the link's provider id; if none
            // matches it stays null and the episode fallback reports the link as unavailable.
            val provider = com.quavelio.core.LinkingRepo.getProviders("SERIES").find { it.id == link.providerId }
            currentProvider = provider
            
            isLoadingState = false
        }
    }
}
