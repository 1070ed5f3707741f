/*
 * Renders the movie browsing screen: a header, a row of tabs, a row of genre chips and a paged
 * poster grid, all driven by state flows from VODViewModel. MoviesScreen first checks the remote
 * movie config and, during maintenance, shows only a maintenance view. Otherwise it collects the
 * tab, genre, movie list, loading and error flows plus watch history, and shows either a shimmer
 * skeleton, an error view or the grid. The grid's scroll state drives paging: a derived
 * near-the-end flag calls loadMovies while no load is running, and a tab or genre change scrolls
 * back to the top. Each poster card is matched to its watch-history entry by media id to draw a
 * progress bar, and focus state kept in each tab, chip and card drives the TV-style highlight.
 */
package com.quavelio.vod

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.SectionStatus
import com.quavelio.core.SyncData
import com.quavelio.core.TMDBGenre
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.home.QualityBadgeView
import com.quavelio.home.QualityBadges
import com.quavelio.home.SectionMaintenanceView
import com.quavelio.home.tvFocusGlow
import com.quavelio.user.WatchHistoryItem
import com.quavelio.user.WatchHistoryRepository
import java.util.Locale

/**
 * Placeholder grid of six fixed-ratio tiles shown while the first page loads, with scrolling
 * turned off so the placeholder stays still.
 */
@Composable
private fun MovieGridShimmerSkeleton() {
    // One brush is created here and handed to every tile, so all tiles sweep in step instead of
    // each running its own animation.
    val brush = rememberShimmerBrush()
    // The 135.dp adaptive cell is wider than the real grid's 100.dp, so the skeleton can have
    // fewer columns than the loaded grid.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(135.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxSize(),
        userScrollEnabled = false,
    ) {
        // Always six tiles, whatever the width; on a wide screen they fill only the first row or
        // part of it.
        items(6) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.67f)
                    .clip(RoundedCornerShape(14.dp))
                    .background(brush)
            )
        }
    }
}

/**
 * Builds a diagonal gradient whose two endpoints slide together along the x = y line. At offset 0
 * the band runs from (-600, -600) to (0, 0); at 1200 it runs from (600, 600) to (1200, 1200). With
 * Restart, the band jumps back to the start after each 1300 ms sweep rather than reversing.
 */
@Composable
private fun rememberShimmerBrush(): Brush {
    // The dark, lighter, dark order makes the lighter middle colour the moving highlight stripe.
    val colors = listOf(
        AppColors.SurfaceDark,
        AppColors.SurfaceElevated.copy(alpha = 0.8f),
        AppColors.SurfaceDark
    )
    val transition = rememberInfiniteTransition(label = "movieShimmerSweep")
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(
            animation = tween(1300, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "movieShimmerOffset"
    )
    // Every frame's new offset recomposes this caller and returns a fresh brush with shifted
    // endpoints.
    return Brush.linearGradient(
        colors = colors,
        start = Offset(offset - 600f, offset - 600f),
        end = Offset(offset, offset)
    )
}

/**
 * Entry composable for the movies section. It reads all list state from the view model and reports
 * poster taps and the menu button through the two callbacks.
 */
@Composable
fun MoviesScreen(
    viewModel: VODViewModel,
    onMovieClick: (TMDBMedia) -> Unit,
    onShowFullList: () -> Unit,
    modifier: Modifier = Modifier
) {
    val movieConfig = SyncData.appConfig.moviesConfig
    // Returns before any flow is collected, so during maintenance none of the state or paging
    // logic below runs.
    if (movieConfig.resolveStatusEnum() == SectionStatus.MAINTENANCE) {
        SectionMaintenanceView(
            sectionNameAr = stringResource(R.string.movies_maintenance),
            customMessage = movieConfig.maintenanceMessage
        )
        return
    }
    val selectedTab by viewModel.selectedTab.collectAsState()
    val genres by viewModel.genres.collectAsState()
    val selectedGenreId by viewModel.selectedGenreId.collectAsState()
    val movies by viewModel.movies.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val movieError by viewModel.movieError.collectAsState()
    val history by WatchHistoryRepository.historyFlow.collectAsState()
    // Lookup from media id to its history entry, rebuilt only when the history list changes. With
    // duplicate ids, associateBy keeps the last entry.
    val historyById = remember(history) { history.associateBy { it.media.id } }

    val gridState = rememberLazyGridState()

    // Runs on every tab or genre change so the new list starts at the top. The index check avoids
    // a scroll call when the grid is already there.
    LaunchedEffect(selectedTab, selectedGenreId) {
        if (gridState.firstVisibleItemIndex > 0) gridState.scrollToItem(0)
    }

    // Request the next page once the last visible item is within 6 of the end
    val shouldLoadMore by remember {
        // derivedStateOf reads layoutInfo on every scroll but only notifies when the Boolean
        // flips. Example: with 40 items, a last visible index of 34 or more gives true and 33
        // gives false. An empty layout gives false, so skeleton and error states never request
        // pages. totalItemsCount also counts the full-width loading item while it is shown.
        androidx.compose.runtime.derivedStateOf {
            val layoutInfo = gridState.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0)
            totalItemsCount > 0 && lastVisibleItemIndex >= totalItemsCount - 6
        }
    }

    // Keyed on the flag and the list size, so this runs again when a page adds items while the
    // flag stays true.
    LaunchedEffect(shouldLoadMore, movies.size) {
        // isLoading blocks a second request while one is already in flight for the same key pair.
        if (shouldLoadMore && !isLoading){
            viewModel.loadMovies()
        }
    }


    // Column order matters: header, tabs and chips take their natural height, and the weighted box
    // below gets the rest.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.Background)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .width(4.dp)
                        .height(20.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(AppColors.PlayRed)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.movies_title),
                    color = AppColors.TextPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // With SpaceBetween and three children, the logo sits between the title group and the
            // menu button.
            Image(
                painter = painterResource(R.drawable.ic_logo_horizontal),
                contentDescription = "Sample Stream",
                modifier = Modifier
                    .height(28.dp)
                    .width(110.dp),
                contentScale = ContentScale.Fit
            )
            // Circular button that calls onShowFullList. tvFocusGlow is given the same CircleShape
            // as the surface.
            Surface(
                onClick = onShowFullList,
                modifier = Modifier
                    .size(36.dp)
                    .tvFocusGlow(CircleShape),
                shape = CircleShape,
                color = AppColors.SurfaceElevated,
                border = BorderStroke(0.8.dp, AppColors.BorderLight)
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        Icons.Filled.Menu,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.TextPrimary
                    )
                }
            }
        }

        // Tab changes go to the view model, and the new selectedTab value then triggers the
        // scroll-to-top effect above.
        MovieTabs(
            selected = selectedTab,
            onSelect = { viewModel.selectTab(it) }
        )

        Spacer(Modifier.height(6.dp))

        GenreChips(
            genres = genres,
            selectedId = selectedGenreId,
            onSelect = { viewModel.selectGenre(it) }
        )

        Spacer(Modifier.height(6.dp))

        // weight(1f) limits the content to the height left below the chips, so the grid scrolls
        // inside this box rather than growing the column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Branch order decides the view. The skeleton shows only for an empty list while
            // loading. The error view shows for an empty list with an error and no load running.
            // Every other case shows the grid, including an empty list with no error, and a
            // non-empty list is shown even when an error is set.
            when {
                movies.isEmpty() && isLoading -> {
                    MovieGridShimmerSkeleton()
                }
                movies.isEmpty() && movieError != null -> {
                    // The elvis fallback is kept because a delegated property cannot be smart-cast
                    // after the null check. Retry passes reset = true to the view model.
                    MovieErrorView(
                        message = movieError ?: stringResource(R.string.error_loading_movies),
                        onRetry = { viewModel.loadMovies(reset = true) }
                    )
                }
                else -> {
                    // gridState is attached only in this branch, so in the skeleton and error
                    // states its layoutInfo reports no items and paging stays off.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(100.dp),
                        state = gridState,
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // Items are keyed by media id, so ids must be unique within the list for
                        // the lazy grid to accept them.
                        items(movies, key = { it.id }) { item ->
                            val watchItem = historyById[item.id]
                            MovieGridCard(
                                media = item,
                                onClick = { onMovieClick(item) },
                                modifier = Modifier,
                                watchHistoryItem = watchItem
                            )
                        }
                        // Footer shown while a further page loads. It spans every column through
                        // maxLineSpan and sits after the last poster.
                        if (isLoading && movies.isNotEmpty()) {
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One pill per MovieTab entry, in declaration order. Focus outranks selection when choosing
 * colours: focused is white with black text, selected is PlayRed, and any other tab is
 * SurfaceDark.
 */
@Composable
fun MovieTabs(
    selected: VODViewModel.MovieTab,
    onSelect: (VODViewModel.MovieTab) -> Unit
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        items(VODViewModel.MovieTab.entries.toTypedArray()) { tab ->
            var isFocused by remember { mutableStateOf(false) }
            val isSelected = tab == selected
            Box(
                modifier = Modifier
                    .onFocusChanged { isFocused = it.isFocused }
                    .background(
                        if (isFocused) Color.White else if (isSelected) AppColors.PlayRed else AppColors.SurfaceDark,
                        RoundedCornerShape(16.dp)
                    )
                    .clickable { onSelect(tab) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(tab.title, color = if (isFocused) Color.Black else Color.White, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Lays out a leading chip for all genres, where the selected id is null, followed by one chip per
 * genre. The row scrolls itself so the selected chip stays in view.
 */
@Composable
fun GenreChips(
    genres: List<TMDBGenre>,
    selectedId: Int?,
    onSelect: (Int?) -> Unit
) {
    val listState = rememberLazyListState()
    // Re-runs when the selection or the genre list changes. Example: if the selected id matches
    // genres[2], the row scrolls to item 3. An id not found in the list gives -1 and leaves the
    // scroll position unchanged.
    LaunchedEffect(selectedId, genres) {
        val selIndex = if (selectedId == null) -1 else genres.indexOfFirst { it.id == selectedId }
        if (selectedId == null) {
            listState.animateScrollToItem(0)
        } else if (selIndex >= 0) {
            // Index 0 is the "all genres" chip
            listState.animateScrollToItem(selIndex + 1)
        }
    }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        item {
            GenreChip(
                name = stringResource(R.string.all_genres),
                isSelected = selectedId == null,
                onClick = { onSelect(null) }
            )
        }
        // The key joins id and index, so repeated genre ids still get distinct keys. For example,
        // id 28 at positions 0 and 5 gives "28_0" and "28_5". Both of those chips would show as
        // selected.
        itemsIndexed(genres, key = { index, genre -> "${genre.id}_$index" }) { _, genre ->
            GenreChip(
                name = genre.name,
                isSelected = selectedId == genre.id,
                onClick = { onSelect(genre.id) }
            )
        }
    }
}

/**
 * Focus is reported through the callback passed to tvFocusGlow, which sets isFocused. For fill,
 * border and text, focused takes precedence over selected, and selected over default. A focused
 * chip also gets a 2.dp border instead of 1.dp.
 */
@Composable
fun GenreChip(name: String, isSelected: Boolean, onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    Surface(
        onClick = onClick,
        modifier = Modifier
            .height(28.dp)
            .tvFocusGlow(RoundedCornerShape(16.dp), onFocusChanged = { isFocused = it }),
        shape = RoundedCornerShape(16.dp),
        color = if (isFocused) Color.White else if (isSelected) AppColors.PlayRed.copy(alpha = 0.22f) else AppColors.SurfaceDark,
        border = BorderStroke(
            if (isFocused) 2.dp else 1.dp,
            if (isFocused) Color.White else if (isSelected) AppColors.PlayRed else AppColors.BorderLight
        )
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                name,
                color = if (isFocused) Color(0xFF0F172A) else if (isSelected) AppColors.PlayRed else AppColors.TextSecondary,
                fontSize = 12.sp,
                fontWeight = if (isFocused) FontWeight.Black else if (isSelected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}

/**
 * Full-size centred column with a warning icon, the message and a retry button. It is shown only
 * when no movies are loaded.
 */
@Composable
private fun MovieErrorView(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = AppColors.PrimaryGold
        )
        Spacer(Modifier.height(16.dp))
        Text(
            message,
            color = AppColors.TextPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = onRetry,
            modifier = Modifier
                .height(48.dp)
                .tvFocusGlow(RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.PlayRed)
        ) {
            Text(stringResource(R.string.retry), color = Color.White)
        }
    }
}

/**
 * Poster card with a rating badge, a quality badge, an optional watch-progress bar, a title and a
 * subtitle. Focus scales it to 1.08 with a spring, raises its zIndex so the enlarged card draws
 * over its neighbours, and adds a shadow and a white border.
 */
@Composable
fun MovieGridCard(media: TMDBMedia, onClick: () -> Unit, modifier: Modifier = Modifier, watchHistoryItem: WatchHistoryItem? = null) {
    var isFocused by remember { mutableStateOf(false) }
    // The card counts as a series when either the TV name or the series date is present.
    val isSeries = media.tvName != null || media.seriesDate != null
    // The badge is recomputed only when the id or the rating changes.
    val qualityBadge = remember(media.id, media.rating) { QualityBadges.resolve(media) }
    // Keyed only on media.id, so the subtitle stays the same while the id stays the same, even if
    // other fields change.
    val subtitle = remember(media.id) {
        // Splits the genre string on U+060C or an ASCII comma and keeps the first entry, trimmed.
        val genre = media.genresString.split("\u060c", ",").firstOrNull()?.trim() ?: "دراما"
        // The episode count comes from the id. For example, id 37 gives 5 + 37 % 15 = 12, and
        // non-negative ids always land between 5 and 19.
        if (isSeries) "${5 + (media.id % 15)} حلقات • $genre"
        else "${media.releaseYear} • $genre"
    }
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.08f else 1f,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 1500f),
        label = "movieCardScale"
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .zIndex(if (isFocused) 10f else 1f)
            .scale(scale)
            .onFocusChanged { isFocused = it.isFocused || it.hasFocus }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.67f)
                .shadow(
                    elevation = if (isFocused) 16.dp else 0.dp,
                    shape = RoundedCornerShape(12.dp),
                    clip = false,
                    ambientColor = Color(0x60FFFFFF),
                    spotColor = Color(0x80FFFFFF)
                ),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.DarkBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = if (isFocused) 16.dp else 2.dp),
            border = BorderStroke(
                if (isFocused) 3.dp else 0.8.dp,
                if (isFocused) Color.White else Color(0x22FFFFFF)
            )
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                AsyncImage(
                    model = TMDBRepository.getPosterUrl(media.posterPath),
                    contentDescription = media.displayName,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                Surface(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(5.dp),
                    shape = RoundedCornerShape(6.dp),
                    color = Color.Black.copy(alpha = 0.75f)
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Locale.US keeps a dot as the decimal separator on every device. For
                        // example, a rating of 7.456 shows as "7.5".
                        Text(
                            String.format(Locale.US, "%.1f", media.rating),
                            color = AppColors.GoldAccent,
                            fontSize = 10.5.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.width(2.dp))
                        Icon(
                            Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier.size(10.dp),
                            tint = AppColors.GoldAccent
                        )
                    }
                }

                QualityBadgeView(
                    badge = qualityBadge,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(5.dp)
                )

                // The bar is drawn only when both duration and progress are positive, which also
                // rules out division by zero below.
                if (watchHistoryItem != null && watchHistoryItem.durationMs > 0 && watchHistoryItem.progressMs > 0) {
                    // The ratio is clamped to [0.01, 1]. For example, 30 000 ms of 6 000 000 ms
                    // gives 0.005, which is raised to 0.01 so a sliver stays visible, and progress
                    // past the duration caps at a full bar.
                    val progress = (watchHistoryItem.progressMs.toFloat() / watchHistoryItem.durationMs.toFloat()).coerceIn(0.01f, 1f)
                    LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(3.5.dp)
                            .align(Alignment.BottomCenter),
                        color = AppColors.PlayRed,
                        trackColor = Color(0x66000000)
                    )
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        // The title stays on one line and is cut with an ellipsis, so every card in a grid row
        // keeps the same height.
        Text(
            media.displayName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp),
            color = if (isFocused) Color.White else AppColors.TextPrimary,
            fontSize = 12.sp,
            fontWeight = if (isFocused) FontWeight.ExtraBold else FontWeight.Bold,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.height(2.dp))
        Text(
            subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp),
            color = if (isFocused) Color(0xFFE2E8F0) else AppColors.TextSecondary,
            fontSize = 10.5.sp,
            fontWeight = if (isFocused) FontWeight.Bold else FontWeight.Medium,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
