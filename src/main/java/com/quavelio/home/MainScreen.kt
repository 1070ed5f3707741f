/*
 * MainScreen keeps the selected tab as a saveable index and draws one pill per entry of tabs, plus
 * a search button, in a plain Row. Below the row, it shows the content for the chosen tab's route.
 * The movies, series and events screens get their view models from viewModel(), which returns the
 * same instance for the same owner. That lets those screens find their state again after a tab
 * switch. The live tab renders whatever composable the caller supplies.
 */
package com.quavelio.home

import com.quavelio.user.ProfileScreen
import com.quavelio.vod.MoviesScreen
import com.quavelio.vod.SeriesScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.TMDBMedia
import com.quavelio.matches.EventsScreen

/**
 * Each index equals the tab's position in this list. MainScreen compares tab.index with
 * selectedIndex and also reads tabs[selectedIndex], so the two must stay in step.
 */
private val tabs = listOf(
    NavTabDestination(0, "home", R.string.nav_home, Icons.Filled.Home),
    NavTabDestination(1, "movies", R.string.nav_movies, Icons.Filled.Movie),
    NavTabDestination(2, "series", R.string.nav_series, Icons.Filled.Tv),
    NavTabDestination(3, "live", R.string.nav_live, Icons.Filled.LiveTv, isLive = true),
    NavTabDestination(4, "matches", R.string.nav_matches, Icons.Filled.SportsSoccer),
    NavTabDestination(5, "profile", R.string.nav_profile, Icons.Filled.Person),
)

/**
 * The main screen: the tab bar with the search entry, and the selected tab's content.
 */
@Composable
fun MainScreen(
    onMatchSelected: (String) -> Unit,
    onFilterSelected: (String, String) -> Unit,
    onSearchClick: () -> Unit,
    onMediaSelected: (TMDBMedia) -> Unit,
    onLiveChannelsSelected: @Composable () -> Unit,
) {
    // The index is saveable, so the chosen tab survives recreation; it starts at 0, the home tab.
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A click writes that tab's index, and selecting the current tab again changes
            // nothing.
            tabs.forEach { tab -> NavTab(tab, tab.index == selectedIndex) { selectedIndex = tab.index } }
            // The weighted spacer pushes the search button to the far end of the row.
            Spacer(Modifier.weight(1f))
            Box(Modifier.tvFocusGlow(CircleShape, onClick = onSearchClick).padding(8.dp)) {
                Icon(Icons.Filled.Search, stringResource(R.string.search), tint = AppColors.textPrimary)
            }
        }
        // weight(1f) gives the tab content all the height left under the tab bar.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // Content is chosen by route string, and a route added to tabs without a branch here
            // leaves the area empty. Matches pass the event's channelName, or "" when it is null.
            // Movies and series get no-op handlers for the full list and back.
            when (tabs[selectedIndex].route) {
                "home" -> HomeScreen(onMediaClick = onMediaSelected, onSectionClick = onFilterSelected)
                "live" -> onLiveChannelsSelected()
                "matches" -> EventsScreen(viewModel(), onMatchClick = { onMatchSelected(it.channelName ?: "") })
                "movies" -> MoviesScreen(viewModel(), onMovieClick = onMediaSelected, onShowFullList = {})
                "series" -> SeriesScreen(viewModel(), onMediaClick = onMediaSelected, onBack = {})
                "profile" -> ProfileScreen("1.1")
            }
        }
    }
}

/**
 * One tab pill: a selected tab gets bold primary text on an elevated background, and the live tab
 * adds a small red dot.
 */
@Composable
private fun NavTab(tab: NavTabDestination, selected: Boolean, onClick: () -> Unit) {
    val color = if (selected) AppColors.textPrimary else AppColors.textSecondary
    Row(
        Modifier.tvFocusGlow(RoundedCornerShape(20.dp), onClick = onClick)
            .background(if (selected) AppColors.surfaceElevated else AppColors.background, RoundedCornerShape(20.dp))
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(tab.icon, null, Modifier.size(18.dp), tint = color)
        Spacer(Modifier.width(6.dp))
        Text(stringResource(tab.titleRes), color = color, fontSize = 14.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium)
        if (tab.isLive) {
            Spacer(Modifier.width(6.dp))
            // The dot is 4 dp across with a 4 dp border, so the border covers it fully and border
            // and background draw the same solid red.
            Box(Modifier.size(4.dp).border(4.dp, AppColors.playRed, CircleShape).background(AppColors.playRed, CircleShape))
        }
    }
}
