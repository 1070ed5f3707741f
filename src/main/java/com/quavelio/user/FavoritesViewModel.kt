/*
 * Keeps the favorites screen's search text and type filter as state and derives the visible list
 * from them. The two setters push into mutable flows. A change to either flow, or to the
 * repository's favorites flow, re-runs the filter. Removal is handed to the repository's toggle
 * rather than editing any list here.
 */
package com.quavelio.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelio.core.TMDBMedia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class FavoritesViewModel : ViewModel() {

    enum class FavType { ALL, MOVIES, TV_SHOWS }

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    private val _selectedType = MutableStateFlow(FavType.ALL)
    val selectedType = _selectedType.asStateFlow()

    /**
     * Matching ignores case, and an empty query matches every item. The result starts as an empty
     * list and stops collecting five seconds after the last subscriber leaves.
     */
    val filteredFavorites = combine(FavoritesRepository.favoritesFlow, _searchQuery, _selectedType) { favs, query, type ->
        favs.filter { media ->
            val matchQuery = media.displayName.contains(query, ignoreCase = true)
            val matchType = when (type) {
                FavType.ALL -> true
                // A media with both title and tvName set appears under both tabs. One with neither
                // appears only under ALL.
                FavType.MOVIES -> media.title != null
                FavType.TV_SHOWS -> media.tvName != null
            }
            matchQuery && matchType
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun removeFavorite(media: TMDBMedia) {
        FavoritesRepository.toggleFavorite(media)
    }

    fun setSearchQuery(q: String) { _searchQuery.value = q }
    fun setType(t: FavType) { _selectedType.value = t }
}
