/*
 * One home section, whose type doubles as the rendered sectionId.
 */
package com.quavelio.home

import com.quavelio.core.TMDBMedia

data class HomeSectionUiModel(
    val id: String,
    val title: String,
    val type: String,
    val items: List<TMDBMedia>,
)
