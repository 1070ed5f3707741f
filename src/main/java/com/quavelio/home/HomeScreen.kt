/*
 * HomeScreen collects HomeViewModel's UI state and the watch-history flow, then picks one of three
 * layouts: a spinner, an error with a retry button, or the scrolling feed. The spinner and the
 * error view appear only while there are no hero items and no sections, so a later reload or error
 * leaves an existing feed on screen. The feed stacks, in order, the dismissible global notice,
 * HeroSection's pager, the continue-watching row and one MediaSection per catalogue section. Cards
 * find their watch progress in a map keyed by media id. The itemToRemove state, which is handed to
 * the continue-watching content, drives a confirmation dialog before a history entry is deleted.
 */
package com.quavelio.home

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.HeroConfig
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.user.WatchHistoryItem
import com.quavelio.user.WatchHistoryRepository
import kotlinx.coroutines.delay

/**
 * These file-local colours sit outside AppColors. Accent tints only the retry button, and Light
 * tints only the notice's close icon.
 */
private val Accent = Color(0xFFFFB020)
private val Light = Color(0xFFE0E0E8)

/**
 * The home tab: the global notice, the hero pager, continue watching and the catalogue sections.
 */
@Composable
fun HomeScreen(
    onMediaClick: (TMDBMedia) -> Unit,
    onSectionClick: (String, String) -> Unit,
    viewModel: HomeViewModel = viewModel(),
) {
    // Each new state from the view model recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    // History is read from WatchHistoryRepository's flow rather than from uiState, so the
    // continue-watching row does not depend on the view model.
    val history by WatchHistoryRepository.historyFlow.collectAsState()
    // The map is rebuilt only when history changes. associateBy keeps the last entry for a
    // repeated media id, so a card shows that entry's progress.
    val watchHistoryMap = remember(history) { history.associateBy { it.media.id } }
    // This uses plain remember, not rememberSaveable, so a pending removal and its open dialog are
    // lost on a configuration change.
    val itemToRemove = remember { mutableStateOf<WatchHistoryItem?>(null) }
    // Saveable state survives recreation, but it resets when HomeScreen leaves composition, such
    // as when MainScreen switches to another tab; the notice then shows again.
    var noticeDismissed by rememberSaveable { mutableStateOf(false) }

    // The full-screen branches need both lists empty. For example, isLoading with three sections
    // already loaded still shows the feed.
    val empty = uiState.heroItems.isEmpty() && uiState.sections.isEmpty()
    when {
        // Loading is tested first, so if isLoading and error are both set on an empty screen, the
        // spinner wins.
        uiState.isLoading && empty -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.playRed)
        }
        uiState.error != null && empty -> Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This branch is entered only with a non-null error; the empty fallback just satisfies
            // the type.
            Text(uiState.error ?: "", color = AppColors.textSecondary, fontSize = 15.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            // Retry calls loadHomeContent on the same view model. Whether the spinner replaces
            // this view depends on isLoading during that call, following the branch order above.
            OutlinedButton(onClick = { viewModel.loadHomeContent() }) {
                Icon(Icons.Filled.Refresh, null, Modifier.size(20.dp), tint = Accent)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.retry), color = Accent, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            }
        }
        else -> LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 32.dp)) {
            // Blank notices are skipped. Dismissing only flips local state; the view model is not
            // told.
            if (uiState.globalNotice.isNotBlank() && !noticeDismissed) item {
                Row(
                    Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(10.dp))
                        .background(AppColors.surfaceElevated).padding(horizontal = 12.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(uiState.globalNotice, color = AppColors.textPrimary, fontSize = 13.sp, modifier = Modifier.weight(1f))
                    IconButton(onClick = { noticeDismissed = true }) {
                        Icon(Icons.Filled.Close, "إغلاق التنويه", Modifier.size(16.dp), tint = Light)
                    }
                }
            }
            // This item is added only when there are hero items, so HeroSection never gets an
            // empty list from here.
            if (uiState.heroItems.isNotEmpty()) item {
                HeroSection(uiState.heroItems, uiState.heroConfig, onMediaClick)
                Spacer(Modifier.height(20.dp))
            }
            // The row shows whenever any history exists, independent of the loading or error state
            // of uiState.
            if (history.isNotEmpty()) item {
                Text(
                    stringResource(R.string.continue_watching), color = AppColors.textPrimary, fontSize = 18.sp,
                    fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
                // The content is built once for the row and shared by every slot. It receives
                // itemToRemove, the state the removal dialog below reads.
                val content = ContinueWatchingItemContent(history, onMediaClick, itemToRemove)
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Keys come from each entry's media id. LazyRow keys must be unique, so
                    // history must not hold two entries with the same id.
                    items(
                        count = history.size,
                        key = ContinueWatchingItemKey({ it.media.id }, history),
                        contentType = ContinueWatchingItemContentType(ContinueWatchingNullContentType, history),
                    ) { index -> with(content) { invoke(index) } }
                }
                Spacer(Modifier.height(26.dp))
            }
            // Sections are keyed by their id, which therefore must be unique across the list.
            items(uiState.sections, key = { it.id }) { section ->
                // The section's type, not its id, is handed on as the section id.
                MediaSection(section.type, section.title, section.items, watchHistoryMap, onSectionClick, onMediaClick)
                Spacer(Modifier.height(26.dp))
            }
        }
    }

    // The dialog sits outside the when so it can appear over any of the three layouts. Dismissing,
    // Cancel and Confirm all clear itemToRemove, which closes it; only Confirm calls
    // removeFromHistory with the media id.
    itemToRemove.value?.let { item ->
        AlertDialog(
            onDismissRequest = { itemToRemove.value = null },
            title = { Text(stringResource(R.string.remove_from_continue_watching), color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium) },
            text = { Text(item.media.displayName, color = AppColors.textSecondary) },
            confirmButton = {
                TextButton(onClick = {
                    WatchHistoryRepository.removeFromHistory(item.media.id)
                    itemToRemove.value = null
                }) { Text(stringResource(R.string.remove), color = AppColors.playRed, fontWeight = FontWeight.Medium) }
            },
            dismissButton = {
                TextButton(onClick = { itemToRemove.value = null }) { Text(stringResource(R.string.cancel), color = AppColors.textPrimary) }
            },
            containerColor = AppColors.surfaceElevated,
        )
    }
}

/** The hero pager; it slides on by itself every scrollIntervalSec seconds when the config asks. */
@Composable
private fun HeroSection(items: List<TMDBMedia>, config: HeroConfig, onMediaClick: (TMDBMedia) -> Unit) {
    // The page count is read through a lambda, so the pager follows items.size when the list
    // changes.
    val pagerState = rememberPagerState { items.size }
    // This ease-in-out curve is remembered so the same instance reaches every ScrollToHeroPage
    // call.
    val cinematicEasing = remember { CubicBezierEasing(0.65f, 0f, 0.35f, 1f) }
    // Auto-slide needs at least two items; with one item there is no other page to go to.
    if (config.autoSlideEnabled && items.size > 1) {
        // The loop restarts when the pager, the interval or the item count changes. If
        // autoSlideEnabled turns false, the effect leaves composition and its coroutine is
        // cancelled.
        LaunchedEffect(pagerState, config.scrollIntervalSec, items.size) {
            while (true) {
                // An interval below 1 is raised to 1 second: 0 waits 1000 ms, and 5 waits 5000 ms.
                delay(config.scrollIntervalSec.coerceAtLeast(1) * 1000L)
                // The target page wraps past the last one: with 4 items, page 3 goes to (3+1)%4 =
                // 0. The page is read at fire time, so a manual swipe shifts where sliding
                // continues but does not reset the timer.
                ScrollToHeroPage(pagerState, (pagerState.currentPage + 1) % items.size, cinematicEasing).invoke(this)
            }
        }
    }
    HorizontalPager(pagerState, Modifier.fillMaxWidth().height(300.dp)) { page ->
        val media = items[page]
        Box(Modifier.fillMaxSize()) {
            // The backdrop is preferred, with the poster path as fallback; when both are null,
            // null goes to getBackdropUrl.
            AsyncImage(
                model = TMDBRepository.getBackdropUrl(media.backdropPath ?: media.posterPath),
                contentDescription = media.displayName, contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().background(AppColors.surfaceDark),
            )
            // The gradient runs from transparent to the app background, so the image's lower part
            // fades into the page behind the title and buttons.
            Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.background))))
            // The text block spans 60% of the pager width, leaving the rest of the image clear.
            Column(Modifier.align(Alignment.BottomStart).padding(24.dp).fillMaxWidth(0.6f)) {
                Text(media.displayName, color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // Null or blank overviews are skipped, so no empty line appears between the title
                // and the buttons.
                media.overview?.takeIf { it.isNotBlank() }?.let {
                    Text(it, color = AppColors.textSecondary, fontSize = 12.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
                }
                Spacer(Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Both buttons call onMediaClick with the same item, so play and details are
                    // not told apart here.
                    Button(
                        onClick = { onMediaClick(media) },
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.playRed, contentColor = Color.White),
                        modifier = Modifier.tvFocusGlow(RoundedCornerShape(20.dp)),
                    ) {
                        Icon(Icons.Filled.PlayArrow, null, Modifier.size(18.dp))
                        Spacer(Modifier.width(4.dp))
                        Text(stringResource(R.string.play_now), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                    OutlinedButton(onClick = { onMediaClick(media) }, modifier = Modifier.tvFocusGlow(RoundedCornerShape(20.dp))) {
                        Icon(Icons.Filled.Info, null, Modifier.size(15.dp), tint = AppColors.textPrimary)
                        Spacer(Modifier.width(4.dp))
                        Text(stringResource(R.string.details), color = AppColors.textPrimary, fontSize = 11.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
    }
}

/** One catalogue row: its title (which opens the whole list) and its media cards. */
@Composable
fun MediaSection(
    sectionId: String,
    title: String,
    items: List<TMDBMedia>,
    watchHistoryMap: Map<Int, WatchHistoryItem>,
    onSectionClick: (String, String) -> Unit,
    onMediaClick: (TMDBMedia) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The title is the click target that opens the full list through onSectionClick(sectionId,
        // title), with tvFocusGlow carrying the click handler.
        Text(
            title, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                .tvFocusGlow(RoundedCornerShape(8.dp), onClick = { onSectionClick(sectionId, title) }),
        )
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Cards are keyed by media id, so ids must be unique within one section's items.
            items(items, key = { it.id }) { media ->
                MediaCard(media, watchHistoryMap[media.id], onClick = { onMediaClick(media) })
            }
        }
    }
}

/** A poster card with its quality badge, the watch progress if any, and the title. */
@Composable
fun MediaCard(media: TMDBMedia, watchHistoryItem: WatchHistoryItem?, onClick: () -> Unit) {
    Column(Modifier.width(120.dp)) {
        // A 120 dp width with a 2:3 aspect ratio gives a 120 x 180 dp poster.
        Box(
            Modifier.fillMaxWidth().aspectRatio(2f / 3f)
                .tvFocusGlow(RoundedCornerShape(10.dp), onClick = onClick)
                .clip(RoundedCornerShape(10.dp)).background(AppColors.surfaceDark),
        ) {
            AsyncImage(
                model = TMDBRepository.getPosterUrl(media.posterPath), contentDescription = media.displayName,
                contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize(),
            )
            // The badge is always drawn; its label and colours come from QualityBadges.resolve.
            QualityBadgeView(QualityBadges.resolve(media), Modifier.align(Alignment.BottomEnd).padding(5.dp))
            // The bar needs a positive duration, which also keeps the division below from dividing
            // by zero.
            if (watchHistoryItem != null && watchHistoryItem.durationMs > 0) {
                // 30000 of 120000 ms gives 0.25. Progress past the duration is capped at 1, and
                // negative progress is raised to 0.
                val progress = (watchHistoryItem.progressMs.toFloat() / watchHistoryItem.durationMs).coerceIn(0f, 1f)
                Box(Modifier.align(Alignment.BottomStart).fillMaxWidth().height(3.dp).background(AppColors.borderLight)) {
                    // The inner bar fills that fraction of the track's width in red.
                    Box(Modifier.fillMaxWidth(progress).fillMaxHeight().background(AppColors.playRed))
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(media.displayName, color = AppColors.textPrimary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A small pill: the badge's label in its text colour on its background, with its border. */
@Composable
fun QualityBadgeView(badge: QualityBadgeInfo, modifier: Modifier = Modifier) {
    // Modifier order puts clip and background first, then the border, then padding. The border
    // therefore traces the pill's edge, and the padding only spaces the label inside it.
    Text(
        badge.label, color = badge.textColor, fontSize = 9.sp, fontWeight = FontWeight.Bold,
        modifier = modifier.clip(RoundedCornerShape(4.dp)).background(badge.backgroundColor)
            .border(0.8.dp, badge.borderColor, RoundedCornerShape(4.dp)).padding(horizontal = 5.dp, vertical = 1.dp),
    )
}

/** The whole-screen notice of a section under maintenance. */
@Composable
fun SectionMaintenanceView(sectionNameAr: String, customMessage: String) {
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Filled.Build, null, Modifier.size(48.dp), tint = AppColors.goldAccent)
        Spacer(Modifier.height(16.dp))
        Text(sectionNameAr, color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        // The message and its spacer appear only when the message is not blank; otherwise the icon
        // and the section name stand alone.
        if (customMessage.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(customMessage, color = AppColors.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }
}
