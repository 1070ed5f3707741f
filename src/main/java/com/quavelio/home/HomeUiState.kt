/*
 * Immutable home screen state where each field has a default, so HomeUiState() means not loading,
 * no hero or section content, and a null error.
 */
package com.quavelio.home

import com.quavelio.core.HeroConfig
import com.quavelio.core.TMDBMedia

data class HomeUiState(
    val isLoading: Boolean = false,
    val heroItems: List<TMDBMedia> = emptyList(),
    val heroConfig: HeroConfig = HeroConfig(),
    val sections: List<HomeSectionUiModel> = emptyList(),
    val globalNotice: String = "",
    val trending: List<TMDBMedia> = emptyList(),
    val popularMovies: List<TMDBMedia> = emptyList(),
    val popularSeries: List<TMDBMedia> = emptyList(),
    val error: String? = null,
)
