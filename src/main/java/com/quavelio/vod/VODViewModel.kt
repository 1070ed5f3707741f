/*
 * Holds the movie and series browsing state for the video-on-demand screens and fetches the data
 * page by page from TMDBRepository. Movies and series run as two parallel, independent pipelines,
 * each with its own tab, genre filter, list, loading flag, error, page counter and fetch job. The
 * UI only reads StateFlows. It calls the select methods, which store a choice and then call
 * loadMovies or loadSeries with reset = true. Calls with reset = false request the next page and
 * append it. Init loads genres and the first page of both pipelines straight away.
 */
package com.quavelio.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelio.R
import com.quavelio.core.CoreContext
import com.quavelio.core.LocaleUtils
import com.quavelio.core.TMDBGenre
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class VODViewModel : ViewModel() {

    /**
     * Movie list categories. Each one maps to a separate repository call in loadMovies when no
     * genre is selected.
     */
    enum class MovieTab(val titleRes: Int, val defaultTitle: String) {
        NOW_PLAYING(R.string.tab_now_playing, "يعرض الآن"),
        UPCOMING(R.string.tab_upcoming, "القادمة"),
        TOP_RATED(R.string.tab_top_rated, "الأعلى تقييماً"),
        POPULAR(R.string.tab_popular, "الأكثر مشاهدة");

        /**
         * Resolved again on every read, so the current app locale applies. Any Throwable, such as
         * CoreContext not being ready, falls back to the hard-coded defaultTitle.
         */
        val title: String
            get() = try { CoreContext.get().getString(titleRes) } catch (e: Throwable) { defaultTitle }
    }

    enum class SeriesTab(val titleRes: Int, val defaultTitle: String) {
        POPULAR(R.string.tab_series_popular, "الأكثر مشاهدة"),
        TOP_RATED(R.string.tab_series_top_rated, "الأعلى تقييماً"),
        AIRING_TODAY(R.string.tab_airing_today, "يُبث اليوم"),
        ON_THE_AIR(R.string.tab_on_the_air, "أون لاين");

        val title: String
            get() = try { CoreContext.get().getString(titleRes) } catch (e: Throwable) { defaultTitle }
    }

    // Movie State
    private val _selectedTab = MutableStateFlow(MovieTab.POPULAR)
    val selectedTab = _selectedTab.asStateFlow()

    private val _genres = MutableStateFlow<List<TMDBGenre>>(emptyList())
    val genres = _genres.asStateFlow()

    /**
     * Null means no genre filter, so the selected tab decides the source. A non-null id overrides
     * the tab entirely.
     */
    private val _selectedGenreId = MutableStateFlow<Int?>(null)
    val selectedGenreId = _selectedGenreId.asStateFlow()

    private val _movies = MutableStateFlow<List<TMDBMedia>>(emptyList())
    val movies = _movies.asStateFlow()

    // Series State
    private val _selectedSeriesTab = MutableStateFlow(SeriesTab.POPULAR)
    val selectedSeriesTab = _selectedSeriesTab.asStateFlow()

    private val _seriesGenres = MutableStateFlow<List<TMDBGenre>>(emptyList())
    val seriesGenres = _seriesGenres.asStateFlow()

    private val _selectedSeriesGenreId = MutableStateFlow<Int?>(null)
    val selectedSeriesGenreId = _selectedSeriesGenreId.asStateFlow()

    private val _seriesList = MutableStateFlow<List<TMDBMedia>>(emptyList())
    val seriesList = _seriesList.asStateFlow()

    // Loading and error state
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _isSeriesLoading = MutableStateFlow(false)
    val isSeriesLoading = _isSeriesLoading.asStateFlow()

    /**
     * Set only when the movie list is empty after a fetch. A failed later page leaves the items
     * already shown without an error.
     */
    private val _movieError = MutableStateFlow<String?>(null)
    val movieError = _movieError.asStateFlow()

    private val _seriesError = MutableStateFlow<String?>(null)
    val seriesError = _seriesError.asStateFlow()

    /**
     * The next TMDB page to request, starting at 1. It advances only after a non-empty result, so
     * a failed page is retried on the next call.
     */
    private var moviePage = 1
    private var isLastMoviePage = false
    /**
     * Kept so that a reset can cancel an in-flight fetch before the list is cleared.
     */
    private var movieFetchJob: Job? = null

    private var seriesPage = 1
    private var isLastSeriesPage = false
    private var seriesFetchJob: Job? = null

    init {
        loadGenres()
        loadMovies(reset = true)
        loadSeriesGenres()
        loadSeries(reset = true)
    }

    private fun getCurrentLang(): String {
        return LocaleUtils.getTmdbLanguage()
    }

    /**
     * Failures are only logged, so the genre list stays empty and the genre selector has nothing
     * to show.
     */
    private fun loadGenres() {
        viewModelScope.launch {
            try {
                _genres.value = TMDBRepository.getGenres(getCurrentLang())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun loadSeriesGenres() {
        viewModelScope.launch {
            try {
                _seriesGenres.value = TMDBRepository.getTVGenres(getCurrentLang())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadMovies(reset: Boolean = false) {
        // A reset always proceeds and cancels the previous job. A plain next-page call is dropped
        // while a fetch is running or after the last page was reached, which stops duplicate page
        // requests.
        if (reset) {
            movieFetchJob?.cancel()
        } else if (_isLoading.value || isLastMoviePage) {
            return
        }

        movieFetchJob = viewModelScope.launch {
            _isLoading.value = true
            // Clearing happens inside the coroutine, after the old job was cancelled, so a stale
            // fetch cannot append to the fresh list.
            if (reset) {
                _movieError.value = null
                moviePage = 1
                _movies.value = emptyList()
                isLastMoviePage = false
            }

            try {
                // Filter and tab are read when the fetch runs, so the values stored by selectGenre
                // or selectTab before the call apply here.
                val genreId = _selectedGenreId.value
                val results = if (genreId != null) {
                    TMDBRepository.getMoviesByGenre(genreId, moviePage, getCurrentLang())
                } else {
                    when (_selectedTab.value) {
                        MovieTab.NOW_PLAYING -> TMDBRepository.getNowPlayingMovies(moviePage, getCurrentLang())
                        MovieTab.UPCOMING -> TMDBRepository.getUpcomingMovies(moviePage, getCurrentLang())
                        MovieTab.TOP_RATED -> TMDBRepository.getTopRatedMovies(moviePage, getCurrentLang())
                        MovieTab.POPULAR -> TMDBRepository.getPopularMovies(moviePage, getCurrentLang())
                    }
                }

                // An empty page marks the end of paging. The empty-section message appears only
                // when nothing was loaded at all.
                if (results.isEmpty()) {
                    isLastMoviePage = true
                    if (_movies.value.isEmpty()) {
                        _movieError.value = "لا توجد أفلام متاحة في هذا القسم"
                    }
                } else {
                    val existing = _movies.value
                    // distinctBy keeps the first occurrence, so items already in the list win over
                    // repeats on later pages. For example, 20 existing items plus 20 new ones with
                    // 2 repeated ids gives 38.
                    val combined = (existing + results).distinctBy { it.id }
                    _movies.value = combined
                    moviePage++
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                if (_movies.value.isEmpty()) {
                    _movieError.value = "تعذر تحميل الأفلام، يرجى التحقق من اتصال الإنترنت"
                }
            } finally {
                // Skipped for a cancelled job, so it does not clear the flag that the replacing
                // reset job has already set to true.
                if (isActive) {
                    _isLoading.value = false
                }
            }
        }
    }

    /**
     * Same flow as loadMovies, applied to the series state, with its own page counter, job and
     * flags.
     */
    fun loadSeries(reset: Boolean = false) {
        if (reset) {
            seriesFetchJob?.cancel()
        } else if (_isSeriesLoading.value || isLastSeriesPage) {
            return
        }

        seriesFetchJob = viewModelScope.launch {
            _isSeriesLoading.value = true
            if (reset) {
                _seriesError.value = null
                seriesPage = 1
                _seriesList.value = emptyList()
                isLastSeriesPage = false
            }

            try {
                val genreId = _selectedSeriesGenreId.value
                val results = if (genreId != null) {
                    TMDBRepository.getSeriesByGenre(genreId, seriesPage, getCurrentLang())
                } else {
                    when (_selectedSeriesTab.value) {
                        SeriesTab.POPULAR -> TMDBRepository.getPopularSeries(seriesPage, getCurrentLang())
                        SeriesTab.TOP_RATED -> TMDBRepository.getTopRatedSeries(seriesPage, getCurrentLang())
                        SeriesTab.AIRING_TODAY -> TMDBRepository.getAiringTodaySeries(seriesPage, getCurrentLang())
                        SeriesTab.ON_THE_AIR -> TMDBRepository.getOnTheAirSeries(seriesPage, getCurrentLang())
                    }
                }

                if (results.isEmpty()) {
                    isLastSeriesPage = true
                    if (_seriesList.value.isEmpty()) {
                        _seriesError.value = "لا توجد مسلسلات متاحة في هذا القسم"
                    }
                } else {
                    val existing = _seriesList.value
                    val combined = (existing + results).distinctBy { it.id }
                    _seriesList.value = combined
                    seriesPage++
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                if (_seriesList.value.isEmpty()) {
                    _seriesError.value = "تعذر تحميل المسلسلات، يرجى التحقق من اتصال الإنترنت"
                }
            } finally {
                if (isActive) {
                    _isSeriesLoading.value = false
                }
            }
        }
    }

    /**
     * Filters the list currently held, not the server data. Each further query therefore narrows
     * the already filtered list, and a blank query reloads page 1 to restore the full list.
     */
    fun searchMovies(query: String) {
        if (query.isBlank()) {
            loadMovies(reset = true)
            return
        }
        // Case-insensitive substring match on displayName. For example, "man" keeps an item named
        // "Batman".
        val filtered = _movies.value.filter { it.displayName.contains(query, ignoreCase = true) }
        _movies.value = filtered
    }

    fun searchSeries(query: String) {
        if (query.isBlank()) {
            loadSeries(reset = true)
            return
        }
        val filtered = _seriesList.value.filter { it.displayName.contains(query, ignoreCase = true) }
        _seriesList.value = filtered
    }

    /**
     * Passing null clears the filter and returns to the selected tab's source.
     */
    fun selectGenre(genreId: Int?) {
        _selectedGenreId.value = genreId
        loadMovies(reset = true)
    }

    fun selectSeriesGenre(genreId: Int?) {
        _selectedSeriesGenreId.value = genreId
        loadSeries(reset = true)
    }

    /**
     * The series genre filter is left unchanged, so while a series genre is set, changing the tab
     * reloads the same genre results.
     */
    fun selectSeriesTab(tab: SeriesTab) {
        _selectedSeriesTab.value = tab
        loadSeries(reset = true)
    }

    fun selectTab(tab: MovieTab) {
        _selectedTab.value = tab
        loadMovies(reset = true)
    }
}
