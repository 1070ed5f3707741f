package com.quavelio.home

import com.quavelio.core.HeroConfig
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Centralise l'assemblage des données du dashboard (Hero) :
 *  - épinglage par IDs (film, sinon série)
 *  - tendances comblées jusqu'au nombre de vedettes choisi
 */
object DashboardRepository {

    suspend fun getHeroContent(
        config: HeroConfig,
        lang: String,
        preloadedTrending: List<TMDBMedia>? = null
    ): List<TMDBMedia> = coroutineScope {
        // 1. Charger les contenus épinglés (manuels)
        val pinned = config.pinnedIds.map { id ->
            async {
                try {
                    // Series lookup runs only when the movie lookup returns null; an exception
                    // drops the ID.
                    TMDBRepository.getMovieDetails(id, lang) ?:
                    TMDBRepository.getSeriesDetails(id, lang)
                } catch (e: Exception) { null }
            }
        }.awaitAll().filterNotNull()

        // 2. Compléter avec les tendances
        val trending = preloadedTrending ?: try {
            // An empty preloaded list still skips this fetch.
            TMDBRepository.getTrendingToday(1, lang)
        } catch (e: Exception) {
            emptyList()
        }

        val finalHeroList = pinned.toMutableList()
        
        // Éviter les doublons si un ID épinglé est aussi dans les tendances
        val pinnedIds = pinned.map { it.id }.toSet()
        for (item in trending) {
            // Pinned items are never trimmed, so the list may exceed maxCount; with maxCount 5 and
            // 2 pinned, at most 3 trending items are added.
            if (finalHeroList.size >= config.maxCount) break
            if (!pinnedIds.contains(item.id)) {
                finalHeroList.add(item)
            }
        }
        
        finalHeroList
    }
}
