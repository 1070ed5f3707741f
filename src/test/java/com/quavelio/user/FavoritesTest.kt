/*
 * Three favourites are toggled on in order (a movie, a series, another movie). The view model's
 * filtered list must read newest first, then only the series once the TV-shows filter is chosen.
 * The list is collected on the main dispatcher for the whole test, the way a screen would collect
 * it, and the main looper is idled after each change so the new value arrives.
 */
package com.quavelio.user

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesTest : UserTest() {
    @Test
    fun favouritesAreNewestFirstAndFilterByType() {
        // Each toggle adds an item that is not yet a favourite. Ids 1, 2 and 3 go in this order,
        // so newest first reads 3, 2, 1.
        FavoritesRepository.toggleFavorite(movie(1, "Alpha"))
        FavoritesRepository.toggleFavorite(series(2, "Beta"))
        FavoritesRepository.toggleFavorite(movie(3, "Gamma"))
        val viewModel = FavoritesViewModel()
        // The filtered list is shared while someone collects it, as the screen does.
        val screen = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.filteredFavorites.collect {} }
        // Runs the collection started above, and the emissions it triggers, on the main looper
        // before the value is read.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(3, 2, 1), viewModel.filteredFavorites.value.map { it.id })

        viewModel.setType(FavoritesViewModel.FavType.TV_SHOWS)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(2), viewModel.filteredFavorites.value.map { it.id })
        // Cancelling the collection ends the subscription that kept the filtered list active.
        screen.cancel()
    }
}
