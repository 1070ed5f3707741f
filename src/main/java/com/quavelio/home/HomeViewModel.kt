/*
 * Builds the home screen state from a live app config and TMDB lists. Each config delivery from
 * ConfigRepo is stored in SyncData.appConfig and starts a new load, which cancels the one before
 * it. A load fetches trending, popular movies and popular series in parallel and gets hero content
 * from DashboardRepository. It then resolves every active section concurrently, either reusing
 * those three lists or fetching a type-specific list with a fallback. Results and errors are
 * published through one StateFlow, and the config listener is removed when the ViewModel is
 * cleared.
 */
package com.quavelio.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.ValueEventListener
import com.quavelio.core.AppConfig
import com.quavelio.core.ConfigRepo
import com.quavelio.core.FirebaseRepo
import com.quavelio.core.HomeSectionConfig
import com.quavelio.core.LocaleUtils
import com.quavelio.core.SyncData
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Owns one config listener and at most one running home load; the load is replaced by the next
 * call and the listener is removed in onCleared.
 */
class HomeViewModel : ViewModel() {

    /**
     * Starts in the loading state so the UI shows progress before the first config callback has
     * produced any content.
     */
    private val _uiState = MutableStateFlow(HomeUiState(isLoading = true))
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    /**
     * Kept so onCleared can hand the same listener back to FirebaseRepo.removeListener.
     */
    private var configListener: ValueEventListener? = null
    /**
     * Job of the latest load; cancelling it on the next call means only the newest load reaches
     * the final state update.
     */
    private var homeFetchJob: Job? = null

    init {
        // No load is launched here directly; the first load runs from the config callback.
        listenConfigLive()
    }

    /** Returns the current app locale language as expected by TMDB API. */
    private fun getCurrentLang() = LocaleUtils.getTmdbLanguage()

    private fun listenConfigLive() {
        // The config goes into SyncData before loading because loadHomeContent reads it from there
        // rather than taking it as a parameter.
        configListener = ConfigRepo.listenConfig { config ->
            SyncData.appConfig = config
            loadHomeContent()
        }
    }

    fun loadHomeContent() {
        homeFetchJob?.cancel()
        homeFetchJob = viewModelScope.launch {
            // Clears the old error but keeps the previous hero and sections in the copied state
            // while the new load runs.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // Read once, so every step of this load uses the same config snapshot.
                val config = SyncData.appConfig
                val lang = getCurrentLang()

                // 1. Run core queries in parallel using async
                coroutineScope {
                    // Each core fetch turns any failure into an empty list, so one failed request
                    // does not fail the scope or the other two.
                    val deferredTrending = async { 
                        try { TMDBRepository.getTrendingToday(1, lang) } catch(e: Throwable) { 
                            Log.e("HomeViewModel", "Failed to fetch trending", e)
                            emptyList<TMDBMedia>() 
                        } 
                    }
                    val deferredPopMovies = async { 
                        try { TMDBRepository.getPopularMovies(1, lang) } catch(e: Throwable) { 
                            Log.e("HomeViewModel", "Failed to fetch popular movies", e)
                            emptyList<TMDBMedia>() 
                        } 
                    }
                    val deferredPopSeries = async { 
                        try { TMDBRepository.getPopularSeries(1, lang) } catch(e: Throwable) { 
                            Log.e("HomeViewModel", "Failed to fetch popular series", e)
                            emptyList<TMDBMedia>() 
                        } 
                    }

                    // All three requests are already running, so awaiting them in sequence does
                    // not serialise the network calls.
                    val trending = deferredTrending.await()
                    val popMovies = deferredPopMovies.await()
                    val popSeries = deferredPopSeries.await()

                    // 2. Resolve Hero Banner content
                    val heroMedia = DashboardRepository.getHeroContent(config.heroConfig, lang, trending)

                    // 3. Resolve Sections configurations
                    val activeSections = if (config.homeSections.isNotEmpty()) {
                        config.homeSections.values.filter { it.isEnabled }.sortedBy { it.orderIndex }
                    } else {
                        listOf(
                            HomeSectionConfig("sec_trending", "رائج اليوم 🔥", "TRENDING", orderIndex = 0, isEnabled = true),
                            HomeSectionConfig("sec_popular_movies", "أفلام شائعة 🎬", "POPULAR_MOVIES", orderIndex = 1, isEnabled = true),
                            HomeSectionConfig("sec_popular_series", "مسلسلات شائعة 📺", "POPULAR_SERIES", orderIndex = 2, isEnabled = true)
                        )
                    }

                    // Run each section fetch in parallel
                    val sectionResDeferred = activeSections.map { sec ->
                        async {
                            val sType = sec.type
                            val sTitle = sec.title
                            // Branches are tried in order: exact types, then genre prefixes, then
                            // GENRE with a genreId, then title keywords, and finally trending. A
                            // type that matches none of these still lands on a title rule or on
                            // trending.
                            val resList = when {
                                sType == "TRENDING" -> trending
                                sType == "POPULAR_MOVIES" -> popMovies
                                // A failed specific movie or series fetch falls back to the
                                // popular list of the same kind, whereas a failed genre fetch
                                // yields an empty list and so drops the section.
                                sType == "TOP_RATED_MOVIES" -> try { TMDBRepository.getTopRatedMovies(1, lang) } catch(e: Throwable) { popMovies }
                                sType == "NOW_PLAYING_MOVIES" -> try { TMDBRepository.getNowPlayingMovies(1, lang) } catch(e: Throwable) { popMovies }
                                sType == "UPCOMING_MOVIES" -> try { TMDBRepository.getUpcomingMovies(1, lang) } catch(e: Throwable) { popMovies }
                                sType == "POPULAR_SERIES" -> popSeries
                                sType == "TOP_RATED_SERIES" -> try { TMDBRepository.getTopRatedSeries(1, lang) } catch(e: Throwable) { popSeries }
                                sType == "AIRING_TODAY_SERIES" -> try { TMDBRepository.getAiringTodaySeries(1, lang) } catch(e: Throwable) { popSeries }
                                sType.startsWith("MOVIE_GENRE_") -> {
                                    // The id is the text after the prefix; for example,
                                    // "MOVIE_GENRE_35" gives 35, and a suffix that does not parse
                                    // as an integer gives the default 28.
                                    val gId = sType.substringAfter("MOVIE_GENRE_").toIntOrNull() ?: 28
                                    try { TMDBRepository.getMoviesByGenre(gId, 1, lang) } catch(e: Throwable) { emptyList() }
                                }
                                sType.startsWith("TV_GENRE_") -> {
                                    val gId = sType.substringAfter("TV_GENRE_").toIntOrNull() ?: 10759
                                    try { TMDBRepository.getSeriesByGenre(gId, 1, lang) } catch(e: Throwable) { emptyList() }
                                }
                                // With a genreId, the series keywords in the title pick the series
                                // endpoint; any other title uses the movie endpoint.
                                sType == "GENRE" && sec.genreId != null -> {
                                    val gId = sec.genreId!!
                                    if (sTitle.contains("مسلسل") || sTitle.contains("مسلسلات")) {
                                        try { TMDBRepository.getSeriesByGenre(gId, 1, lang) } catch(e: Throwable) { emptyList() }
                                    } else {
                                        try { TMDBRepository.getMoviesByGenre(gId, 1, lang) } catch(e: Throwable) { emptyList() }
                                    }
                                }
                                // Fallback strategy based on title keywords if type is custom
                                (sTitle.contains("اعلى") || sTitle.contains("أعلى") || sTitle.contains("تقييم")) &&
                                    (sTitle.contains("فيلم") || sTitle.contains("أفلام")) -> {
                                    try { TMDBRepository.getTopRatedMovies(1, lang) } catch(e: Throwable) { popMovies }
                                }
                                (sTitle.contains("اعلى") || sTitle.contains("أعلى") || sTitle.contains("تقييم")) &&
                                    (sTitle.contains("مسلسل") || sTitle.contains("مسلسلات")) -> {
                                    try { TMDBRepository.getTopRatedSeries(1, lang) } catch(e: Throwable) { popSeries }
                                }
                                // These keyword rules come after the top-rated rules, so a title
                                // that matches both groups is resolved by the earlier top-rated
                                // branch.
                                sTitle.contains("يعرض") || sTitle.contains("سينما") -> {
                                    try { TMDBRepository.getNowPlayingMovies(1, lang) } catch(e: Throwable) { popMovies }
                                }
                                sTitle.contains("قادم") || sTitle.contains("قريباً") -> {
                                    try { TMDBRepository.getUpcomingMovies(1, lang) } catch(e: Throwable) { popMovies }
                                }
                                // The plain film and series keyword rules are checked last, so
                                // they only apply when no more specific keyword matched.
                                sTitle.contains("فيلم") || sTitle.contains("أفلام") -> popMovies
                                sTitle.contains("مسلسل") || sTitle.contains("مسلسلات") -> popSeries
                                else -> trending
                            }

                            // A null result is removed by filterNotNull below, so a section with
                            // no items is not shown.
                            if (resList.isEmpty()) return@async null

                            // Encode the genre into the section type
                            val finalType = if (sec.genreId != null) {
                                // A genreId overrides the type; for example, type "GENRE", genreId
                                // 18 and a title without series keywords give "MOVIE_GENRE_18",
                                // while a type containing "TV" or "SERIES" gives "TV_GENRE_18".
                                if (sTitle.contains("مسلسل") || sTitle.contains("مسلسلات") || sType.contains("TV") || sType.contains("SERIES")) {
                                    "TV_GENRE_${sec.genreId}"
                                } else {
                                    "MOVIE_GENRE_${sec.genreId}"
                                }
                            } else {
                                // Without a genreId, the configured type passes through unchanged.
                                sType
                            }

                            HomeSectionUiModel(
                                id = sec.id,
                                title = sTitle,
                                type = finalType,
                                items = resList
                            )
                        }
                    }

                    // awaitAll returns results in activeSections order, so the orderIndex sorting
                    // carries through to the UI.
                    val resolvedSections = sectionResDeferred.awaitAll().filterNotNull()

                    // An error is set only when the hero and every section are empty; partial
                    // content is shown without an error.
                    val err = if (heroMedia.isEmpty() && resolvedSections.isEmpty()) {
                        "تعذر تحميل المحتوى، يرجى التحقق من اتصال الإنترنت"
                    } else {
                        null
                    }

                    // The three core lists are stored alongside the sections so they stay
                    // available even when no section uses them.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            heroItems = heroMedia,
                            heroConfig = config.heroConfig,
                            sections = resolvedSections,
                            globalNotice = config.globalNotice,
                            trending = trending,
                            popularMovies = popMovies,
                            popularSeries = popSeries,
                            error = err
                        )
                    }
                }
            } catch (e: CancellationException) {
                // A newer load cancelled this one: it must not write over the newer state.
                throw e
            } catch (e: Exception) {
                // Reached by an exception escaping the steps above; the copy keeps the earlier
                // content and only ends loading and sets the message.
                e.printStackTrace()
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.localizedMessage ?: "فشل في تحميل محتوى الصفحة الرئيسية"
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaching the listener stops config updates from starting new loads after the ViewModel
        // is cleared.
        configListener?.let { FirebaseRepo.removeListener(it) }
    }
}
