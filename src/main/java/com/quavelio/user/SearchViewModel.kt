/*
 * Drives a search screen: each change to the query, or each retry, resets paging and fetches the
 * first page of results, and loadNextPage appends later pages to the same list. Both paths share
 * currentPage, isLastPage and currentResults, and a new query cancels any running page load before
 * it resets them. The UI sees the outcome through the state, isLoadingMore and searchHistory
 * flows. Up to ten recent queries are kept in SharedPreferences, newest first.
 */
package com.quavelio.user

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelio.core.CoreContext
import com.quavelio.core.LocaleUtils
import com.quavelio.core.TMDBMedia
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    private val _query = MutableStateFlow("")
    val query = _query.asStateFlow()
    private val _state = MutableStateFlow<SearchState>(SearchState.Idle)
    val state = _state.asStateFlow()
    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore = _isLoadingMore.asStateFlow()
    private val _searchHistory = MutableStateFlow<List<String>>(emptyList())
    val searchHistory = _searchHistory.asStateFlow()
    /**
     * Always the next page to request: it becomes 2 once page 1 has loaded.
     */
    private var currentPage = 1
    private var isLastPage = false
    /**
     * Published as a copy via toList, so later appends never change a Results list the UI already
     * holds.
     */
    private var currentResults = mutableListOf<TMDBMedia>()
    private var paginationJob: Job? = null
    private val _retryTrigger = MutableStateFlow(0)

    init {
        loadSearchHistory()
        setupSearchFlow()
    }

    private fun getCurrentLang(): String = LocaleUtils.getTmdbLanguage()

    // History entries are stored as "index|query" so their order survives the unordered set.
    private fun getHistoryFromPrefs(prefs: SharedPreferences) = prefs.getStringSet("history", emptySet())
        ?.mapNotNull { 
            // The limit of 2 keeps any bars inside the query, so "0|a|b" becomes (0, "a|b").
            // Entries with no bar or a non-numeric index are dropped.
            val p = it.split("|", limit = 2)
            if (p.size == 2) p[0].toIntOrNull()?.let { i -> i to p[1] } else null 
        }
        ?.sortedBy { it.first }
        ?.map { it.second }
        ?: emptyList()

    private fun loadSearchHistory() {
        val prefs = CoreContext.get().getSharedPreferences("search_prefs", android.content.Context.MODE_PRIVATE)
        _searchHistory.value = getHistoryFromPrefs(prefs)
    }

    private fun setupSearchFlow() {
        viewModelScope.launch {
            // collectLatest cancels the block still running for an older emission, so a slow
            // search for an earlier query is abandoned rather than finished.
            combine(_query, _retryTrigger) { q, _ -> q }.collectLatest { q ->
                paginationJob?.cancel()
                try {
                    // A blank query resets paging and shows Idle without calling the repository.
                    if (q.isBlank()) {
                        _state.value = SearchState.Idle
                        currentResults.clear()
                        currentPage = 1
                        isLastPage = false
                        return@collectLatest
                    }
                    currentPage = 1
                    isLastPage = false
                    currentResults.clear()
                    _state.value = SearchState.Loading
                    val results = SearchRepository.search(q, 1, getCurrentLang())
                    // SearchRepository.search returns empty lists when cancelled, so a search abandoned
                    // for a newer query stops here instead of writing its state.
                    currentCoroutineContext().ensureActive()
                    currentResults.addAll(results)
                    currentPage = 2
                    if (results.isEmpty()) _state.value = SearchState.Empty else _state.value = SearchState.Results(currentResults.toList())
                } catch (e: Exception) {
                    // Rethrown so that cancellation by a newer query is not reported as an Error
                    // state.
                    if (e is CancellationException) throw e
                    // The fixed message is used only when the exception has no localized message.
                    _state.value = SearchState.Error(e.localizedMessage ?: "حدث خطأ أثناء البحث")
                }
            }
        }
    }

    fun updateQuery(q: String) { _query.value = q }

    fun saveToHistory(q: String) {
        if (q.isBlank()) return
        val context = CoreContext.get()
        val prefs = context.getSharedPreferences("search_prefs", android.content.Context.MODE_PRIVATE)
        // Removing q before inserting it moves a repeat to the front instead of duplicating it.
        // With ["a","b"], saving "b" gives ["b","a"]. take(10) drops the oldest entries.
        val newList = getHistoryFromPrefs(prefs).toMutableList().apply {
            remove(q); add(0, q)
        }.take(10)
        // The whole set is rewritten with fresh indices 0..n-1, so the stored order matches
        // newList.
        prefs.edit().putStringSet("history", newList.mapIndexed { i, item -> "$i|$item" }.toSet()).apply()
        _searchHistory.value = newList
    }

    fun clearHistory() {
        CoreContext.get().getSharedPreferences("search_prefs", android.content.Context.MODE_PRIVATE)
            .edit().remove("history").apply()
        _searchHistory.value = emptyList()
    }

    fun loadNextPage() {
        // Allows one page load at a time, stops after an empty page, and ignores blank queries.
        if (_isLoadingMore.value || isLastPage || _query.value.isBlank()) return
        paginationJob?.cancel()
        paginationJob = viewModelScope.launch {
            try {
                _isLoadingMore.value = true
                val results = SearchRepository.search(_query.value, currentPage, getCurrentLang())
                // An empty page marks the end, so later calls return early. The shown results stay
                // as they are.
                if (results.isEmpty()) isLastPage = true else {
                    currentResults.addAll(results)
                    currentPage++
                    _state.value = SearchState.Results(currentResults.toList())
                }
            } catch (e: Exception) {
                // A failed page keeps the results already shown.
            } finally { _isLoadingMore.value = false }
        }
    }

    /**
     * StateFlow ignores assigning a value equal to the current one, so a separate counter is
     * bumped to reach the collector again with the same query.
     */
    fun retry() { val currentQuery = _query.value; if (currentQuery.isNotBlank()) { _retryTrigger.value++ } }

    /**
     * Results always holds a non-empty list. A first page with nothing in it gives Empty instead.
     */
    sealed class SearchState {
        data object Idle : SearchState()
        data object Loading : SearchState()
        data class Results(val items: List<TMDBMedia>) : SearchState()
        data object Empty : SearchState()
        data class Error(val message: String) : SearchState()
    }
}
