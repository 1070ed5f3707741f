/*
 * Builds the search page from four flows of SearchViewModel: the query, the search state, a
 * loading-more flag and the saved history. Typing only calls updateQuery. A term is written to
 * history on the keyboard's search action, on a suggestion or history tap, or when a result is
 * opened. The state picks one body: idle content with history and suggestions, a spinner, an empty
 * or error message, or a paged grid whose last card asks the view model for the next page.
 */
package com.quavelio.user

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.home.tvFocusGlow

/**
 * Accent for the search icon, the cursor, the spinners, the error badge and the highlighted part
 * of result titles.
 */
val PrimaryRed = Color(0xFFE53935)

/**
 * Fixed quick-search terms. They appear in the row under the query field and again inside the idle
 * message, and both rows get the same click handler.
 */
private val searchSuggestions = listOf(
    "🔥 أكشن", "🎬 دراما", "🍿 كوميدي", "😱 رعب", "📺 وثائقي", "🧪 خيال علمي", "⚽ رياضة"
)

/**
 * Search: a query field, quick suggestions, the recent searches, and a paged grid of results.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    onBack: () -> Unit,
    onMediaClick: (TMDBMedia) -> Unit
) {
    // Each collectAsState read recomposes the screen when its flow emits, so the body below
    // follows the view model and the screen keeps no search state of its own.
    val query by viewModel.query.collectAsState()
    val state by viewModel.state.collectAsState()
    val isLoadingMore by viewModel.isLoadingMore.collectAsState()
    val history by viewModel.searchHistory.collectAsState()
    // Used by both suggestion rows. The query is set first so the view model can search, then the
    // same term is written to history.
    val onSuggestionClick: (String) -> Unit = { viewModel.updateQuery(it); viewModel.saveToHistory(it) }

    Column(Modifier.fillMaxSize().background(AppColors.background).padding(horizontal = 16.dp)) {
        Row(
            Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                onClick = onBack,
                modifier = Modifier.size(44.dp).tvFocusGlow(CircleShape),
                shape = CircleShape,
                color = AppColors.surfaceCard
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back),
                        Modifier.size(18.dp), tint = AppColors.textPrimary
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            // onValueChange only updates the query. History is written by the keyboard search
            // action below, not on each keystroke.
            TextField(
                value = query,
                onValueChange = viewModel::updateQuery,
                modifier = Modifier.weight(1f),
                singleLine = true,
                placeholder = { Text("ابحث عن فيلم أو مسلسل...", color = AppColors.TextMuted, fontSize = 14.sp) },
                leadingIcon = { Icon(Icons.Filled.Search, null, tint = PrimaryRed) },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // Shown only while the query has text. Clearing sends an empty string
                        // through updateQuery like any other edit.
                        Icon(
                            Icons.Filled.Clear, "مسح",
                            Modifier.size(16.dp).clickable { viewModel.updateQuery("") },
                            tint = AppColors.textSecondary
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { viewModel.saveToHistory(query) }),
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = AppColors.surfaceCard,
                    unfocusedContainerColor = AppColors.surfaceCard,
                    focusedTextColor = AppColors.textPrimary,
                    unfocusedTextColor = AppColors.textPrimary,
                    cursorColor = PrimaryRed,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
        // The quick suggestions stay visible in every state, above the body that the when below
        // picks.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(searchSuggestions.size) { index ->
                with(QuickSuggestionsItemContent(searchSuggestions, onSuggestionClick)) { invoke(index) }
            }
        }
        Spacer(Modifier.height(12.dp))

        // s captures the state once, so the Error and Results branches can read message and items
        // through smart casts.
        when (val s = state) {
            SearchViewModel.SearchState.Idle -> SearchIdleContent(
                history, onSuggestionClick,
                onHistoryClick = { viewModel.updateQuery(it); viewModel.saveToHistory(it) },
                onClearHistory = viewModel::clearHistory
            )
            SearchViewModel.SearchState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = PrimaryRed)
            }
            // The title embeds the current query, so it follows the field text while this state is
            // shown.
            SearchViewModel.SearchState.Empty -> SearchMessage(
                badge = { Icon(Icons.Filled.Search, null, Modifier.size(28.dp), tint = PrimaryRed) },
                title = "لا توجد نتائج لـ \"$query\""
            )
            is SearchViewModel.SearchState.Error -> SearchMessage(
                badge = { Text("!", color = PrimaryRed, fontSize = 32.sp, fontWeight = FontWeight.ExtraBold) },
                title = s.message
            ) {
                Surface(onClick = viewModel::retry, shape = RoundedCornerShape(12.dp), color = PrimaryRed) {
                    Text(
                        "إعادة المحاولة", Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                        color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold
                    )
                }
            }
            is SearchViewModel.SearchState.Results -> LazyVerticalGrid(
                columns = GridCells.Adaptive(130.dp),
                contentPadding = PaddingValues(bottom = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Keys join the id and the position, so an id that appears on two pages still gets
                // unique keys: id 42 at positions 3 and 27 gives 42_3 and 42_27. The next-page
                // effect is keyed on the list size, so it runs once per length. After a page is
                // appended, a new card becomes the last one and starts its own effect with the new
                // size.
                itemsIndexed(s.items, key = { index, media -> "${media.id}_$index" }) { index, media ->
                    // Reaching the last card asks for the next page.
                    if (index == s.items.lastIndex) LaunchedEffect(s.items.size) { viewModel.loadNextPage() }
                    // Opening a result first records the current query in history, then passes the
                    // click on to onMediaClick.
                    SearchResultCard(media, query, SearchResultClickAction({
                        viewModel.saveToHistory(query)
                        onMediaClick(it)
                    }, media))
                }
                // The spinner is one extra grid item after the results. It spans maxLineSpan, so
                // it fills a whole row whatever the column count.
                if (isLoadingMore) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(Modifier.size(26.dp), color = PrimaryRed, strokeWidth = 2.5.dp)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Idle body. When history is non-empty it shows a recent-searches header with a clear-all control
 * and a scrollable row of past terms; the prompt message with a second suggestions row always
 * follows.
 */
@Composable
private fun SearchIdleContent(
    history: List<String>,
    onSuggestionClick: (String) -> Unit,
    onHistoryClick: (String) -> Unit,
    onClearHistory: () -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        if (history.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "عمليات البحث الأخيرة", Modifier.weight(1f),
                    color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold
                )
                // The whole icon-and-label row is the clear-all target. clip comes before
                // clickable so the press ripple keeps the rounded shape.
                Row(
                    Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onClearHistory).padding(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.Delete, null, Modifier.size(15.dp), tint = AppColors.TextMuted)
                    Spacer(Modifier.width(4.dp))
                    Text(stringResource(R.string.clear_all), color = AppColors.TextMuted, fontSize = 12.sp)
                }
            }
            Spacer(Modifier.height(8.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(history.size) { index ->
                    val term = history[index]
                    // Focus flag for each history chip, remembered by the chip's slot in the row.
                    // It is handed to SearchHistoryFocusHandler, and the border below reads it to
                    // switch to PrimaryRed.
                    val isFocused = remember { mutableStateOf(false) }
                    Surface(
                        onClick = SearchHistoryClickHandler(onHistoryClick, term),
                        modifier = Modifier.tvFocusGlow(RoundedCornerShape(16.dp), onFocusChanged = SearchHistoryFocusHandler(isFocused)),
                        shape = RoundedCornerShape(16.dp),
                        color = AppColors.surfaceCard,
                        border = BorderStroke(0.8.dp, if (isFocused.value) PrimaryRed else AppColors.borderLight)
                    ) {
                        SearchHistoryTermContent(term)()
                    }
                }
            }
        }
        SearchMessage(
            badge = { Icon(Icons.Filled.Search, null, Modifier.size(32.dp), tint = PrimaryRed) },
            title = "عن ماذا تبحث اليوم؟",
            subtitle = "يمكنك البحث عن الأفلام والمسلسلات والممثلين أو استخدام الاقتراحات السريعة في الأعلى."
        ) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                items(searchSuggestions.size) { index ->
                    with(EmptyStateItemContent(searchSuggestions, onSuggestionClick)) { invoke(index) }
                }
            }
        }
    }
}

/**
 * Centred message block used by the idle, empty and error bodies: a 64dp tinted circle holding the
 * badge, a bold title, an optional subtitle and an action slot that defaults to nothing.
 */
@Composable
private fun SearchMessage(
    badge: @Composable () -> Unit,
    title: String,
    subtitle: String? = null,
    action: @Composable () -> Unit = {}
) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Surface(Modifier.size(64.dp), shape = CircleShape, color = PrimaryRed.copy(alpha = 0.12f)) {
            Box(contentAlignment = Alignment.Center) { badge() }
        }
        Spacer(Modifier.height(16.dp))
        Text(title, color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        // A null subtitle drops both the text and its spacer, so the title sits 16dp above the
        // action.
        if (subtitle != null) {
            Spacer(Modifier.height(6.dp))
            Text(subtitle, color = AppColors.textSecondary, fontSize = 12.5.sp, textAlign = TextAlign.Center, lineHeight = 18.sp)
        }
        Spacer(Modifier.height(16.dp))
        action()
    }
}

/**
 * A result poster with its title; the part of the title that matches the query is shown in red.
 */
@Composable
fun SearchResultCard(media: TMDBMedia, query: String, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().tvFocusGlow(RoundedCornerShape(14.dp)),
        shape = RoundedCornerShape(14.dp),
        color = AppColors.surfaceCard
    ) {
        Column {
            Box {
                // aspectRatio(2f / 3f) sets the poster height from its width, so a 130dp card gets
                // a 195dp poster whatever the image size. The background colour fills that box.
                AsyncImage(
                    model = TMDBRepository.getPosterUrl(media.posterPath),
                    contentDescription = media.displayName,
                    modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).background(AppColors.surfaceElevated),
                    contentScale = ContentScale.Crop
                )
                // The badge is skipped for a rating of zero or less. Locale.US keeps a dot
                // separator and Latin digits on any device locale, so 7.46 prints as 7.5.
                if (media.rating > 0) {
                    Row(
                        Modifier.align(Alignment.TopEnd).padding(6.dp)
                            .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(6.dp))
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Filled.Star, null, Modifier.size(11.dp), tint = AppColors.goldAccent)
                        Text(String.format(java.util.Locale.US, "%.1f", media.rating), color = Color.White, fontSize = 10.sp)
                    }
                }
            }
            val name = media.displayName
            // The query is trimmed before matching, and a blank query gives -1 so nothing is
            // styled. For example, the title "The Batman" and the query " bat " trim to "bat",
            // which indexOf finds at 4 ignoring case, so characters 4 to 7 get the span. Only the
            // first match is styled.
            val start = if (query.isBlank()) -1 else name.indexOf(query.trim(), ignoreCase = true)
            Text(
                buildAnnotatedString {
                    append(name)
                    if (start >= 0) addStyle(SpanStyle(color = PrimaryRed), start, start + query.trim().length)
                },
                Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                color = AppColors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
    }
}
