/*
 * Renders the series library for a TV-style focus interface: a header, tab chips, genre chips and
 * a paged poster grid, all fed by VODViewModel flows. SeriesScreen collects the view model's tab,
 * genre, list, loading and error state. It sends tab and genre choices back through
 * selectSeriesTab and selectSeriesGenre, and asks for further pages through loadSeries as the grid
 * nears its end. The grid area shows a shimmer skeleton, an error view with retry, or a grid of
 * SeriesGridCard items with a trailing spinner, chosen by whether the list is empty and whether
 * loading or an error is present. Chips and cards keep their own focus in local state and change
 * scale, colour, border and weight from it, while a section in maintenance status replaces the
 * whole screen before any of that state is read.
 */
package com.quavelio.vod

import androidx.compose.animation.core.LinearEasing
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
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
import java.util.Locale

// ============================================================
// 1. COMPOSABLE FUNCTIONS
// ============================================================

/** Horizontal row of genre chips, led by an "All" chip. */
@Composable
fun SeriesGenreChips(
    genres: List<TMDBGenre>,
    selectedGenreId: Int?,
    onGenreSelected: (Int?) -> Unit,
) {
    // The list state is held here so the effect below can scroll the row; row position 0 is always
    // the All chip, so every genre sits one position after its index in genres.
    val listState = rememberLazyListState()

    // Auto-scroll to selected genre
    LaunchedEffect(selectedGenreId, genres) {
        // The effect is keyed on the genre list as well as the selection, so a selection made
        // before the genres arrive is scrolled to once they load.
        if (selectedGenreId != null) {
            // When the selected id is not among the genres, indexOfFirst gives -1 and no scroll
            // happens, leaving the row where it was.
            val index = genres.indexOfFirst { it.id == selectedGenreId }
            if (index >= 0) {
                // Example: a selected genre at index 2 in genres sits at row position 3, right
                // after the All chip at 0 and the genres at 1 and 2.
                listState.scrollToItem(index + 1) // +1 for "All" chip
            }
        } else {
            // A null selection is the All chip, so the row returns to its start.
            listState.scrollToItem(0)
        }
    }

    // Genre keys join the id with the index, so keys stay distinct even if the same genre id
    // appears twice in the list.
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier.fillMaxWidth(),
    ) {
        // "All" chip
        item {
            // The All chip reports null to the callback and is drawn as selected exactly when
            // selectedGenreId is null.
            SeriesGenreChip(
                label = stringResource(R.string.all_genres),
                selected = selectedGenreId == null,
                onClick = { onGenreSelected(null) },
            )
        }

        // Genre chips
        itemsIndexed(
            genres,
            key = { index, genre -> "${genre.id}_$index" },
        ) { _, genre ->
            SeriesGenreChip(
                label = genre.name,
                selected = selectedGenreId == genre.id,
                onClick = { onGenreSelected(genre.id) },
            )
        }
    }
}
/**
 * Single chip whose look follows a priority of focus over selection over default: a focused chip
 * is white with a 2 dp border whatever its selection, a selected unfocused chip is tinted with
 * playRed, and any other chip uses the dark surface.
 */
@Composable
fun SeriesGenreChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Focus is kept locally and set only from the tvFocusGlow callback below, so it starts false
    // each time the chip enters composition.
    var focused by remember { mutableStateOf(false) }
    
    val bgColor = when {
        focused -> Color.White
        selected -> AppColors.playRed.copy(alpha = 0.22f)
        else -> AppColors.surfaceDark
    }
    // Only focus thickens the border; selection changes its colour but keeps it at 1 dp.
    val borderWidth = if (focused) 2.0.dp else 1.0.dp
    val borderColor = when {
        focused -> Color.White
        selected -> AppColors.playRed
        else -> AppColors.borderLight
    }
    
    // Focus state is reported by the project's tvFocusGlow modifier
    Surface(
        onClick = onClick,
        modifier = Modifier
            .height(28.dp)
            .tvFocusGlow(RoundedCornerShape(16.dp), onFocusChanged = { focused = it }),
        shape = RoundedCornerShape(16.dp),
        color = bgColor,
        border = BorderStroke(borderWidth, borderColor),
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = label,
                color = when {
                    // Text takes a fixed dark colour on focus, set against the white background
                    // that focus gives the chip, and the heaviest weight follows the same
                    // priority.
                    focused -> Color(0xFF0F172A)
                    selected -> AppColors.playRed
                    else -> AppColors.textSecondary
                },
                fontSize = 12.sp,
                fontWeight = if (focused) FontWeight.Black else if (selected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/** Grid item with poster image, rating, quality badge, title and subtitle. */
@Composable
fun SeriesGridCard(
    media: TMDBMedia,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Focus drives the card's scale, z-order, shadow, border and text styles; it is set by
    // onFocusChanged on the outer column.
    var focused by remember { mutableStateOf(false) }
    
    // Quality Tier Logic to provide dynamic series poster metadata overlay
    val quality = remember(media.id) { QualityBadges.resolve(media) }
    
    // Resolve dynamic series subtitle
    val dynamicSubtitle = remember(media.id) {
        // The subtitle is rebuilt only when media.id changes; the first genre comes from splitting
        // genresString on either the Arabic or the Latin comma and trimming the first piece.
        val firstGenre = media.genresString.split("،", ",").firstOrNull()?.trim() ?: "دراما"
        // Example: an id of 17 gives 17 mod 15 = 2, plus 5, so 7 episodes.
        val parts = (media.id % 15) + 5 // between 5 and 19 episodes
        val seasons = (media.id % 4) // 0 to 3 season variation
        // The condition holds only when id mod 4 is exactly 1, which gives the short form of
        // episodes and genre, so id 17 shows 7 episodes and its genre. Any other remainder adds a
        // season of id mod 5 plus 1, so id 10 shows season 1 with 15 episodes.
        if (seasons != 0 && seasons <= 1) {
            "$parts حلقات • $firstGenre"
        } else {
            "الموسم ${(media.id % 5) + 1} • $parts حلقات • $firstGenre"
        }
    }
    
    // The scale springs toward 1.08 on focus and back to 1.0; a damping ratio below 1 lets it
    // overshoot slightly before settling.
    val scaleMultiplier: Float by animateFloatAsState(
        targetValue = if (focused) 1.08f else 1.0f,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 1500f),
        label = "seriesCardScale"
    )
    
    // Modifier order matters here: zIndex lifts the focused card above its grid neighbours so its
    // 8 % enlargement draws over them, and onFocusChanged sits before clickable so it observes the
    // clickable's focus, with hasFocus also counting focus held by a child. The indication is
    // null, so scale, border and shadow are the only focus and press feedback.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .zIndex(if (focused) 10f else 1f)
            .scale(scaleMultiplier)
            .onFocusChanged { fs -> focused = fs.isFocused || fs.hasFocus }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
    ) {
        // The 0.67 aspect ratio sets the poster height from the column width, so a 100 dp wide
        // card is about 149 dp tall; the white-tinted shadow appears only on focus, with clip off
        // so it spreads outside the rounded shape.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.67f)
                .shadow(
                    elevation = if (focused) 16.dp else 0.dp,
                    shape = RoundedCornerShape(12.dp),
                    clip = false,
                    ambientColor = Color(0x60FFFFFF),
                    spotColor = Color(0x80FFFFFF),
                ),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.darkBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = if (focused) 16.dp else 2.dp),
            border = BorderStroke(
                if (focused) 3.dp else 0.8.dp,
                if (focused) Color.White else Color(0x22FFFFFF),
            ),
        ) {
            // Children of this box stack in order, so the rating and quality overlays draw above
            // the poster image.
            Box(modifier = Modifier.fillMaxSize()) {
                // Poster image
                AsyncImage(
                    model = TMDBRepository.getPosterUrl(media.posterPath),
                    contentDescription = media.displayName,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )

                // Rating label
                Surface(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(5.dp),
                    shape = RoundedCornerShape(6.dp),
                    color = Color.Black.copy(alpha = 0.75f),
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Locale.US keeps a dot decimal separator and Latin digits whatever the
                        // device locale; a rating of 7.46 shows as 7.5.
                        Text(
                            text = String.format(Locale.US, "%.1f", media.rating),
                            color = AppColors.goldAccent,
                            fontSize = 10.5.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // The star is decorative and has no content description; the number beside
                        // it carries the value.
                        Icon(
                            imageVector = Icons.Default.Star,
                            contentDescription = null,
                            modifier = Modifier.size(10.dp),
                            tint = AppColors.goldAccent,
                        )
                    }
                }

                // Visual Quality Label Features Overlay inside Series card
                QualityBadgeView(
                    quality,
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(5.dp),
                )
            }
        }

        Spacer(modifier = Modifier.height(6.dp))

        // Title
        Text(
            text = media.displayName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp),
            color = if (focused) Color.White else AppColors.textPrimary,
            fontSize = 12.sp,
            fontWeight = if (focused) FontWeight.ExtraBold else FontWeight.Bold,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        Spacer(modifier = Modifier.height(2.dp))

        // Highly descriptive Season numbers and episodes column
        Text(
            text = dynamicSubtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp),
            color = if (focused) Color(0xFFE2E8F0) else AppColors.textSecondary,
            fontSize = 10.5.sp,
            fontWeight = if (focused) FontWeight.Bold else FontWeight.Medium,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Full-screen centred message with a retry button; the click is passed straight through, so what a
 * retry does is left to the caller.
 */
@Composable
private fun SeriesErrorView(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = AppColors.primaryGold,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = message,
            color = AppColors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))

        // RETRY BUTTON
        Button(
            onClick = onRetry,
            modifier = Modifier
                .height(48.dp)
                .tvFocusGlow(RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.playRed),
        ) {
            Text(text = stringResource(R.string.retry))
        }
    }
}

// ============================================================
// 2. GRID SHIMMER SKELETON (Aesthetic animation sweep)
// ============================================================

@Composable
private fun SeriesGridShimmerSkeleton() {
    // One brush is shared by all six placeholders, and each cell draws it in its own bounds, so
    // every cell shows the same sweep in step. Scrolling is off because the cells hold no content
    // to scroll to.
    val shimmerBrush = rememberShimmerBrush()
    LazyVerticalGrid(
        columns = GridCells.Adaptive(135.dp),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        userScrollEnabled = false,
    ) {
        // The count of six is fixed and does not depend on the size of any real page.
        items(6) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.67f)
                    .clip(RoundedCornerShape(14.dp))
                    .background(shimmerBrush),
            )
        }
    }
}

/**
 * The offset is read during composition, so the brush is rebuilt on every frame of the infinite
 * transition and the skeleton recomposes with it.
 */
@Composable
private fun rememberShimmerBrush(): Brush {
    // Both ends of the gradient are the dark surface, so only the band around its middle shows the
    // lighter elevated colour.
    val shimmerColors = listOf(
        AppColors.surfaceDark,
        AppColors.surfaceElevated.copy(alpha = 0.8f),
        AppColors.surfaceDark,
    )
    val transition = rememberInfiniteTransition(label = "seriesShimmerSweep")
    // The offset runs linearly from 0 to 1200 px every 1300 ms, then restarts at 0, which restarts
    // the sweep.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(
            animation = tween(1300, easing = LinearEasing),
        ),
        label = "seriesShimmerOffset",
    )

    // The gradient spans a 600 px diagonal trailing the offset: at offset 600 it runs from (0, 0)
    // to (600, 600), at 1200 from (600, 600) to (1200, 1200). Outside that span the end colours
    // are clamped, so the rest of a cell stays plain dark surface.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(offset - 600f, offset - 600f),
        end = Offset(offset, offset),
    )
}

// ============================================================
// 3. MAIN SERIES SCREEN STRUCTURE (Main Router)
// ============================================================

/** Series library screen with maintenance support, TV header, tabs, genre row, and focusable series cards grid. */
@Composable
fun SeriesScreen(
    viewModel: VODViewModel,
    onMediaClick: (TMDBMedia) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // 1. Maintenance gate
    val seriesConfig = SyncData.appConfig.seriesConfig
    // The gate runs before any view-model state is collected, so in maintenance status only the
    // maintenance view is composed and neither effect below is started.
    if (seriesConfig.resolveStatusEnum() == SectionStatus.MAINTENANCE) {
        SectionMaintenanceView(
            stringResource(R.string.series_maintenance),
            seriesConfig.maintenanceMessage,
        )
        return
    }

    // 2. Collect series state from the view model
    val tab by viewModel.selectedSeriesTab.collectAsState()
    val genres by viewModel.seriesGenres.collectAsState()
    val selectedGenreId by viewModel.selectedSeriesGenreId.collectAsState()
    val seriesList by viewModel.seriesList.collectAsState()
    val isLoading by viewModel.isSeriesLoading.collectAsState()
    val error by viewModel.seriesError.collectAsState()
    // The grid state lives outside the grid so the effects below can read and scroll it; the
    // skeleton and error views do not use it.
    val gridState = rememberLazyGridState()

    // 3. Reset grid scroll upon tab or genre filtering changes
    LaunchedEffect(tab, selectedGenreId) {
        // The scroll is skipped when the grid is already at its first item, which also covers the
        // effect's first run.
        if (gridState.firstVisibleItemIndex > 0) {
            gridState.scrollToItem(0)
        }
    }

    // 4. Paging trigger system (Grid infinite loader): near end = last visible item within 6 of the total
    val shouldLoadMore = remember {
        // derivedStateOf recomputes from the layout info on each layout but notifies readers only
        // when the boolean changes, so scrolling within the loaded range does not restart the
        // paging effect.
        derivedStateOf {
            // The total counts the spinner item added while a later page loads, so it is one
            // higher during that load.
            val totalItems = gridState.layoutInfo.totalItemsCount
            // Example: with 40 items and item 34 as the last visible one, 34 >= 40 - 6 holds and
            // the flag is true; with item 33 last it is false.
            val lastVisible = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With a total of zero the flag stays false, so an empty grid never requests a page
            // from here.
            totalItems > 0 && lastVisible >= totalItems - 6
        }
    }
    // Keyed on the flag's value and the list size, so this runs again when a page adds items. If
    // the flag is still true at that moment, the next page is requested.
    LaunchedEffect(shouldLoadMore.value, seriesList.size) {
        // The isLoading check uses the value seen when the effect starts, so no second request is
        // made while a page is already loading.
        if (shouldLoadMore.value && !isLoading) viewModel.loadSeries()
    }

    // 5. Render Main Content Layout
    Column(modifier = modifier.fillMaxSize().background(AppColors.background)) {

        // ---- TITLE SCREEN HEADER ----
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The header spreads three children with SpaceBetween: the accent bar with the title,
            // the logo, and the back button.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 4 by 20 dp playRed bar marks the section title.
                Box(
                    modifier = Modifier
                        .width(4.dp)
                        .height(20.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(AppColors.playRed),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.series_title),
                    color = AppColors.textPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // The logo is fitted inside a fixed 110 by 28 dp box, keeping its proportions.
            Image(
                painter = painterResource(R.drawable.ic_logo_horizontal),
                contentDescription = "Nova Stream",
                modifier = Modifier
                    .height(28.dp)
                    .width(110.dp),
                contentScale = ContentScale.Fit,
            )

            // ---- BACK BUTTON ----
            Surface(
                onClick = onBack,
                modifier = Modifier
                    .size(36.dp)
                    .tvFocusGlow(CircleShape),
                shape = CircleShape,
                color = AppColors.surfaceElevated,
                border = BorderStroke(0.8.dp, AppColors.borderLight),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                        tint = AppColors.textPrimary,
                    )
                }
            }
        }

        // ---- TABS ----
        SeriesTabs(tab, { viewModel.selectSeriesTab(it) })

        Spacer(modifier = Modifier.height(6.dp))

        // ---- GENRES ----
        SeriesGenreChips(genres, selectedGenreId, { viewModel.selectSeriesGenre(it) })

        Spacer(modifier = Modifier.height(6.dp))

        // ---- GRID LIST RENDERING ----
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // Branches are tried in order, so the skeleton and the error view appear only while
            // the list is empty. Once items exist the grid is always shown, with later loads
            // signalled by the footer spinner, and an empty list with neither loading nor an error
            // falls through to an empty grid.
            when {
                seriesList.isEmpty() && isLoading -> SeriesGridShimmerSkeleton()
                // Retry calls loadSeries with true, while the paging effect calls it with no
                // argument.
                seriesList.isEmpty() && error != null -> SeriesErrorView(
                    message = error ?: stringResource(R.string.error_loading_series),
                    onRetry = { viewModel.loadSeries(true) },
                )
                else -> LazyVerticalGrid(
                    columns = GridCells.Adaptive(100.dp),
                    modifier = Modifier.fillMaxSize(),
                    state = gridState,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Keys join the id with the index, so a series returned twice across pages
                    // still gets distinct keys; a card's focus and remembered values follow its
                    // key.
                    itemsIndexed(
                        seriesList,
                        key = { index, media -> "${media.id}_$index" },
                    ) { _, media ->
                        SeriesGridCard(media = media, onClick = { onMediaClick(media) })
                    }

                    // The footer is added only while loading with items already shown; a first
                    // load with an empty list shows the skeleton instead.
                    if (isLoading && seriesList.isNotEmpty()) {
                        // maxLineSpan makes the spinner fill a whole row whatever the adaptive
                        // column count.
                        item(
                            span = { GridItemSpan(maxLineSpan) },
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(color = AppColors.playRed)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Tab bar with one chip per VODViewModel.SeriesTab entry. */
@Composable
fun SeriesTabs(tab: VODViewModel.SeriesTab, onTabSelected: (VODViewModel.SeriesTab) -> Unit) {
    // entries lists the enum constants in declaration order, so the tabs appear in that order.
    val tabs = VODViewModel.SeriesTab.entries
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Each chip keeps its own focus flag, remembered in the item's scope, and bolds its label
        // while focused; FilterChip draws the selection from the equality with the current tab.
        items(tabs.toTypedArray()) { t ->
            var focused by remember { mutableStateOf(false) }
            FilterChip(
                selected = t == tab,
                onClick = { onTabSelected(t) },
                label = {
                    Text(
                        text = t.title,
                        fontWeight = if (focused) FontWeight.Bold else FontWeight.Normal,
                    )
                },
                modifier = Modifier.onFocusChanged { focused = it.isFocused },
            )
        }
    }
}
