/*
 * Holds the screen state for daily matches, tournament standings and scorers, news articles, match
 * details and highlight playback. Each private mutable StateFlow is exposed read-only to the UI.
 * Construction starts the match, tournament and news loads. Match lists arrive per day through
 * repository callbacks, are cached in three lists and merged under a lock into one list ordered
 * yesterday, today, tomorrow. A single background job then refreshes today's list every 30 seconds
 * until it is replaced or the scope ends. Select methods store a choice and start a fetch whose
 * callback fills the data and clears the matching loading flag, while dismiss methods reset those
 * flows.
 */
package com.quavelio.matches

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.quavelio.matches.fetchMatchLineup as fetchMatchLineupJson

class EventsViewModel : ViewModel() {

    /**
     * Main tab index; in selectMainTab, 1 may start a tournament load and 2 a news load, and any
     * other value only changes the tab.
     */
    private val _selectedMainTab = MutableStateFlow(0)
    val selectedMainTab: StateFlow<Int> = _selectedMainTab.asStateFlow()

    private val _matches = MutableStateFlow<List<FMatch>>(emptyList())
    val matches: StateFlow<List<FMatch>> = _matches.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _selectedMatch = MutableStateFlow<FMatch?>(null)
    val selectedMatch: StateFlow<FMatch?> = _selectedMatch.asStateFlow()

    private val _matchDetails = MutableStateFlow<MatchDetailsData?>(null)
    val matchDetails: StateFlow<MatchDetailsData?> = _matchDetails.asStateFlow()

    private val _matchLineup = MutableStateFlow<MatchLineupData?>(null)
    val matchLineup: StateFlow<MatchLineupData?> = _matchLineup.asStateFlow()

    private val _isLoadingDetails = MutableStateFlow(false)
    val isLoadingDetails: StateFlow<Boolean> = _isLoadingDetails.asStateFlow()

    private val _isLoadingLineup = MutableStateFlow(false)
    val isLoadingLineup: StateFlow<Boolean> = _isLoadingLineup.asStateFlow()

    /**
     * Index of the team whose lineup is shown; selectMatch resets it to 0.
     */
    private val _selectedLineupTeamIndex = MutableStateFlow(0)
    val selectedLineupTeamIndex: StateFlow<Int> = _selectedLineupTeamIndex.asStateFlow()

    val tournaments = MatchesRepo.popularTournaments
    
    /**
     * With an empty tournament list this falls back to a default TournamentItem, which init then
     * loads.
     */
    private val _selectedTournament = MutableStateFlow(tournaments.firstOrNull() ?: TournamentItem())
    val selectedTournament: StateFlow<TournamentItem> = _selectedTournament.asStateFlow()

    private val _standings = MutableStateFlow<List<StandingRow>>(emptyList())
    val standings: StateFlow<List<StandingRow>> = _standings.asStateFlow()

    private val _scorers = MutableStateFlow<List<ScorerRow>>(emptyList())
    val scorers: StateFlow<List<ScorerRow>> = _scorers.asStateFlow()

    private val _isLoadingStandings = MutableStateFlow(false)
    val isLoadingStandings: StateFlow<Boolean> = _isLoadingStandings.asStateFlow()

    /**
     * Only stored; switching sub-tabs starts no fetch.
     */
    private val _selectedStandingsSubTab = MutableStateFlow(0)
    val selectedStandingsSubTab: StateFlow<Int> = _selectedStandingsSubTab.asStateFlow()

    private val _newsList = MutableStateFlow<List<NewsItem>>(emptyList())
    val newsList: StateFlow<List<NewsItem>> = _newsList.asStateFlow()

    private val _isLoadingNews = MutableStateFlow(false)
    val isLoadingNews: StateFlow<Boolean> = _isLoadingNews.asStateFlow()

    /**
     * Holds a preview built from the list item until the full detail arrives, and null when no
     * article is open.
     */
    private val _selectedNewsArticle = MutableStateFlow<NewsArticleDetail?>(null)
    val selectedNewsArticle: StateFlow<NewsArticleDetail?> = _selectedNewsArticle.asStateFlow()

    private val _isLoadingArticle = MutableStateFlow(false)
    val isLoadingArticle: StateFlow<Boolean> = _isLoadingArticle.asStateFlow()

    // Per-day match cache; the list shown to the UI is merged from these three lists.
    @Volatile private var yesterdayMatches: List<FMatch> = emptyList()
    @Volatile private var todayMatches: List<FMatch> = emptyList()
    @Volatile private var tomorrowMatches: List<FMatch> = emptyList()

    private val _highlightVideoUrl = MutableStateFlow<String?>(null)
    /**
     * Null means no highlight video is open; dismissHighlights sets it back to null.
     */
    val highlightVideoUrl: StateFlow<String?> = _highlightVideoUrl.asStateFlow()
    private val _highlightMatchTitle = MutableStateFlow("")
    val highlightMatchTitle: StateFlow<String> = _highlightMatchTitle.asStateFlow()
    // Highlight data holding both the Arabic and the foreign commentary URLs.
    private val _highlightData = MutableStateFlow<MatchHighlightsData?>(null)
    val highlightData: StateFlow<MatchHighlightsData?> = _highlightData.asStateFlow()
    // Whether Arabic commentary is preferred for the highlight video.
    private val _isArabicCommentary = MutableStateFlow(true)
    val isArabicCommentary: StateFlow<Boolean> = _isArabicCommentary.asStateFlow()

    // The running match loading/polling job, cancelled when loading restarts.
    private var loadJob: Job? = null

    /**
     * Each of these launches its own IO coroutine, so the three loads run concurrently rather than
     * one after another.
     */
    init {
        loadMatches()
        loadTournamentData(_selectedTournament.value)
        loadNews()
    }

    /**
     * Shifts the local calendar date by offset days and formats it as yyyy-MM-dd with Locale.US so
     * the digits stay ASCII; Calendar rolls over month and year, so -1 on the first of a month
     * gives the last day of the previous month.
     */
    private fun _dayIso(offset: Long): String {
        val cal = Calendar.getInstance()
        if (offset != 0L) cal.add(Calendar.DAY_OF_YEAR, offset.toInt())
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
    }

    /**
     * Keys match case-insensitively, and an unknown key changes no list but still republishes the
     * merge. The lock keeps concurrent day callbacks from interleaving a write with another merge.
     * With 3 yesterday, 5 today and 2 tomorrow matches, the merged list holds 10, and today's
     * occupy indices 3 to 7.
     */
    private fun updateDayMatches(key: String, matches: List<FMatch>) {
        synchronized(this) {
            when (key.lowercase()) {
                "today" -> todayMatches = matches
                "yesterday" -> yesterdayMatches = matches
                "tomorrow" -> tomorrowMatches = matches
            }
            val merged = ArrayList<FMatch>(yesterdayMatches.size + todayMatches.size + tomorrowMatches.size)
            merged.addAll(yesterdayMatches)
            merged.addAll(todayMatches)
            merged.addAll(tomorrowMatches)
            _matches.value = merged
        }
    }

    private companion object {
        /**
         * Null or empty results are dropped, so an empty response never replaces a day that is
         * already cached.
         */
        fun onDayMatchesFetched(vm: EventsViewModel, dayKey: String, list: List<FMatch>?) {
            if (!list.isNullOrEmpty()) vm.updateDayMatches(dayKey, list)
        }
    }

    fun loadMatches(forceRefreshAll: Boolean = false) {
        // Cancelling first leaves at most one polling loop alive per view model. The spinner shows
        // only when nothing is displayed yet, so a refresh keeps the current list on screen.
        loadJob?.cancel()
        _isLoading.value = _matches.value.isEmpty()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // When both neighbouring days are cached and no refresh is forced, the initial fetch
            // is skipped and today is next refreshed after the first 30 second delay.
            if (forceRefreshAll || yesterdayMatches.isEmpty() || tomorrowMatches.isEmpty()) {
            // The loading flag is cleared by today's callback whether or not it returned matches,
            // and also in the catch block.
            try { MatchesRepo.fetchMatchesLiveEnvelope(_dayIso(0), "today") { list -> _isLoading.value = false; if (!list.isNullOrEmpty()) updateDayMatches("today", list) }
                MatchesRepo.fetchMatchesLiveEnvelope(_dayIso(-1), "yesterday") { list -> list?.let { if (it.isNotEmpty()) updateDayMatches("yesterday", it) } }
                MatchesRepo.fetchMatchesLiveEnvelope(_dayIso(1), "tomorrow") { list -> list?.let { if (it.isNotEmpty()) updateDayMatches("tomorrow", it) } }
            } catch (e: Exception) { _isLoading.value = false }
            }
            // Poll today's matches every 30 seconds.
            while (true) {
                // delay is a suspension point, so cancelling loadJob ends the loop here.
                delay(30_000)
                // Errors are swallowed so that one failed poll does not stop later polls.
                try { MatchesRepo.fetchMatchesLiveEnvelope(_dayIso(0), "today") { list -> if (!list.isNullOrEmpty()) updateDayMatches("today", list) } } catch (e: Exception) {}
            }
        }
    }

    /**
     * Unlike loadMatches, this defaults to refetching all three days.
     */
    fun refreshMatches(forceRefreshAll: Boolean = true) = loadMatches(forceRefreshAll)

    /**
     * Keys other than yesterday and tomorrow count as today. The fetch runs on the caller's thread
     * with no coroutine. The key is passed through unchanged, and updateDayMatches lowercases it
     * later.
     */
    fun ensureDayLoaded(key: String) {
        val needs = when (key.lowercase()) {
            "yesterday" -> yesterdayMatches.isEmpty()
            "tomorrow" -> tomorrowMatches.isEmpty()
            else -> todayMatches.isEmpty()
        }
        if (!needs) return
        val offset = when (key.lowercase()) { "yesterday" -> -1L; "tomorrow" -> 1L; else -> 0L }
        val date = _dayIso(offset)
        MatchesRepo.fetchMatchesLiveEnvelope(date, key) { list -> onDayMatchesFetched(this, key, list) }
    }

    fun loadTournamentData(tournament: TournamentItem) {
        // Only the standings callback clears this flag; scorers have no loading flag of their own.
        _isLoadingStandings.value = true
        viewModelScope.launch(Dispatchers.IO) {
            MatchesRepo.fetchTournamentStandings(tournament) { standingsList ->
                _standings.value = standingsList
                _isLoadingStandings.value = false
            }
            MatchesRepo.fetchTournamentScorers(tournament) { scorersList ->
                _scorers.value = scorersList
            }
        }
    }

    /**
     * Each page's result replaces the whole news list instead of being appended.
     */
    fun loadNews(page: Int = 1) {
        _isLoadingNews.value = true
        viewModelScope.launch(Dispatchers.IO) {
            MatchesRepo.fetchNewsList(page) { items ->
                _newsList.value = items
                _isLoadingNews.value = false
            }
        }
    }

    fun selectTournament(tournament: TournamentItem) {
        _selectedTournament.value = tournament
        loadTournamentData(tournament)
    }

    fun selectStandingsSubTab(subTab: Int) {
        _selectedStandingsSubTab.value = subTab
    }

    fun selectMainTab(index: Int) {
        _selectedMainTab.value = index
        when (index) {
            // Reloads only when both standings and scorers are empty, so returning to the tab
            // reuses data already loaded.
            1 -> if (_standings.value.isEmpty() && _scorers.value.isEmpty()) loadTournamentData(_selectedTournament.value)
            2 -> if (_newsList.value.isEmpty()) loadNews()
        }
    }

    fun selectNewsArticle(article: NewsItem) {
        _isLoadingArticle.value = true
        // The preview copies id, title, image, date and brief, so the dialog has content while the
        // body loads; a null detail leaves this preview in place.
        _selectedNewsArticle.value = NewsArticleDetail(article.id, article.title, article.image, article.date, article.brief)
        viewModelScope.launch(Dispatchers.IO) {
            MatchesRepo.fetchArticleDetail(article) { detail ->
                if (detail != null) _selectedNewsArticle.value = detail
                _isLoadingArticle.value = false
            }
        }
    }

    fun dismissNewsArticle() {
        _selectedNewsArticle.value = null
        _isLoadingArticle.value = false
    }

    // Opens a match's highlights, preferring Arabic or foreign commentary.
    fun openHighlights(match: FMatch, preferArabic: Boolean = true) {
        // With scores 2 and 1 this gives "Home 2 - 1 Away", and with null scores it gives "Home  -
        // Away". trim removes only outer spaces.
        _highlightMatchTitle.value = "${match.homeTeam} ${match.homeScore ?: ""} - ${match.awayScore ?: ""} ${match.awayTeam}".trim()
        _isArabicCommentary.value = preferArabic
        viewModelScope.launch(Dispatchers.IO) {
            MatchesRepo.fetchMatchHighlights(match) { data ->
                _highlightData.value = data
                // Preferred commentary URL, then the other one, then the match's own video URL
                val initial = if (preferArabic) data?.arabicUrl?.takeIf { it.isNotBlank() } ?: data?.foreignUrl
                          else data?.foreignUrl?.takeIf { it.isNotBlank() } ?: data?.arabicUrl
                // For example, with preferArabic set, an empty arabicUrl and an empty foreignUrl,
                // the match's own videoUrl is used.
                _highlightVideoUrl.value = initial?.takeIf { it.isNotBlank() } ?: match.videoUrl
            }
        }
    }

    // Switches the highlight video to the chosen commentary language, falling back to the other one.
    fun setHighlightCommentaryLanguage(isArabic: Boolean) {
        // The preference is stored even when no highlight data has loaded, and in that case the
        // URL stays unchanged.
        _isArabicCommentary.value = isArabic
        _highlightData.value?.let { data ->
            val url = if (isArabic) data.arabicUrl.takeIf { it.isNotBlank() } ?: data.foreignUrl
                      else data.foreignUrl.takeIf { it.isNotBlank() } ?: data.arabicUrl
            if (!url.isNullOrBlank()) _highlightVideoUrl.value = url
        }
    }

    /**
     * The commentary preference is left alone; openHighlights sets it again on the next open.
     */
    fun dismissHighlights() {
        _highlightVideoUrl.value = null
        _highlightData.value = null
        _highlightMatchTitle.value = ""
    }

    fun selectMatch(match: FMatch) {
        // The previous details and lineup stay in their flows until the new callbacks replace
        // them, unless dismissMatchDetails cleared them first.
        _selectedMatch.value = match
        _selectedLineupTeamIndex.value = 0
        _isLoadingDetails.value = true
        _isLoadingLineup.value = true

        viewModelScope.launch(Dispatchers.IO) {
            MatchesRepo.fetchMatchDetails(match) { details ->
                _matchDetails.value = details
                _isLoadingDetails.value = false
            }
            // The JSON lineup endpoint; the member of the same name fetches the match page instead.
            MatchesRepo.fetchMatchLineupJson(match) { lineup ->
                _matchLineup.value = lineup
                _isLoadingLineup.value = false
            }
        }
    }

    fun dismissMatchDetails() {
        _selectedMatch.value = null
        _matchDetails.value = null
        _matchLineup.value = null
        _isLoadingDetails.value = false
        _isLoadingLineup.value = false
    }

    fun setLineupTeamIndex(index: Int) {
        // Stored without a range check against the lineup's teams.
        _selectedLineupTeamIndex.value = index
    }
}
