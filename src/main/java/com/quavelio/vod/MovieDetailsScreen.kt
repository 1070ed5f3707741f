package com.quavelio.vod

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.FSource
import com.quavelio.core.TMDBCastMember
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.home.tvFocusGlow
import kotlinx.coroutines.launch

@Composable
fun MovieDetailsScreen(
    movie: FMovie,
    castList: List<TMDBCastMember>,
    recommendations: List<TMDBMedia>,
    similar: List<TMDBMedia>,
    isFavorite: Boolean,
    onToggleFavorite: () -> Unit,
    onBack: () -> Unit,
    onPlaySources: (List<FSource>) -> Unit,
    onResolveServers: suspend () -> List<FSource>?,
    onMediaClick: (TMDBMedia) -> Unit
) {
    val scope = rememberCoroutineScope()
    val isResolving = remember { mutableStateOf(false) }
    val availableServers = remember { mutableStateOf<List<FSource>>(emptyList()) }
    val showServerBottomSheet = remember { mutableStateOf(false) }
    ResetOnResume(isResolving)

    LazyColumn(Modifier.fillMaxSize().background(AppColors.Background)) {
        item {
            DetailsHeader(
                movie.title, movie.description, movie.logoUrl, movie.backdropUrl, movie.year, movie.rating,
                movie.genre, isFavorite, onToggleFavorite, onBack
            ) {
                PlayButton(isResolving.value) {
                    scope.launch { ResolveServers(onResolveServers, isResolving, availableServers, showServerBottomSheet) }
                }
            }
        }
        castRow(castList)
        mediaRow(R.string.vod_recommendations, recommendations) { media ->
            MediaPosterCard(media, MediaClickAction(onMediaClick, media))
        }
        mediaRow(R.string.vod_similar, similar) { media ->
            MediaPosterCard(media, MediaGridClickAction(onMediaClick, media))
        }
    }

    if (showServerBottomSheet.value) {
        ServerChoiceSheet(availableServers.value, onDismiss = { showServerBottomSheet.value = false }) { source ->
            showServerBottomSheet.value = false
            onPlaySources(listOf(source))
        }
    }
}

/** Coming back from the player clears a spinner left by the play action. */
@Composable
internal fun ResetOnResume(isResolving: MutableState<Boolean>) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) isResolving.value = false
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleDisposable(lifecycleOwner, observer)
    }
}

/** Backdrop, poster, title, year, rating, genre chips, overview, favourite and back buttons. */
@Composable
internal fun DetailsHeader(
    title: String,
    overview: String,
    posterUrl: String,
    backdropUrl: String,
    year: String,
    rating: String,
    genre: String,
    isFavorite: Boolean,
    onToggleFavorite: () -> Unit,
    onBack: () -> Unit,
    actions: @Composable () -> Unit
) {
    val genres = remember(genre) { genre.split("\u060c", ",").map { it.trim() }.filter { it.isNotEmpty() } }
    Box(Modifier.fillMaxWidth()) {
        AsyncImage(
            model = backdropUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(260.dp),
            contentScale = ContentScale.Crop
        )
        Box(
            Modifier.fillMaxWidth().height(260.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.Background)))
        )
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            IconButton(onClick = onBack, modifier = Modifier.tvFocusGlow(CircleShape)) {
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.vod_back), tint = Color.White)
            }
            IconButton(onClick = onToggleFavorite, modifier = Modifier.tvFocusGlow(CircleShape)) {
                Icon(
                    if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = stringResource(R.string.vod_favorite),
                    tint = if (isFavorite) AppColors.PlayRed else Color.White
                )
            }
        }
        Row(Modifier.padding(start = 20.dp, end = 20.dp, top = 150.dp)) {
            AsyncImage(
                model = posterUrl,
                contentDescription = title,
                modifier = Modifier.width(120.dp).aspectRatio(0.67f).clip(RoundedCornerShape(12.dp))
                    .background(AppColors.SurfaceDark),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(16.dp))
            Column(Modifier.padding(top = 60.dp)) {
                Text(title, color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                Text(
                    listOf(year, if (rating.isBlank()) "" else "★ $rating").filter { it.isNotBlank() }.joinToString("  •  "),
                    color = AppColors.GoldAccent,
                    fontSize = 13.sp
                )
                Spacer(Modifier.height(8.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    items(genres.size, contentType = GenreDefaultIndexedKey(genres)) { index ->
                        GenreChipItem(genres, AppColors.SurfaceCard, AppColors.TextPrimary)(this, index)
                    }
                }
                Spacer(Modifier.height(12.dp))
                actions()
            }
        }
    }
    if (overview.isNotBlank()) {
        Text(
            overview,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
            color = AppColors.TextSecondary,
            fontSize = 14.sp,
            lineHeight = 22.sp
        )
    }
}

@Composable
internal fun PlayButton(isResolving: Boolean, onClick: () -> Unit) {
    Button(
        onClick = { if (!isResolving) onClick() },
        modifier = Modifier.height(44.dp).tvFocusGlow(RoundedCornerShape(12.dp)),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.PlayRed)
    ) {
        if (isResolving) {
            CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
            Spacer(Modifier.width(6.dp))
            Text(stringResource(R.string.vod_play), color = Color.White, fontWeight = FontWeight.Bold)
        }
    }
}

internal fun LazyListScope.castRow(castList: List<TMDBCastMember>) {
    if (castList.isEmpty()) return
    item {
        SectionTitle(R.string.vod_cast)
        LazyRow(contentPadding = PaddingValues(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(castList.size, contentType = CastDefaultIndexedKey(castList)) { index ->
                CastMemberItem(castList, AppColors.SurfaceDark, AppColors.TextPrimary, AppColors.TextMuted)(this, index)
            }
        }
    }
}

internal fun LazyListScope.mediaRow(titleRes: Int, list: List<TMDBMedia>, card: @Composable (TMDBMedia) -> Unit) {
    if (list.isEmpty()) return
    item {
        SectionTitle(titleRes)
        LazyRow(contentPadding = PaddingValues(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            items(list, key = { it.id }) { card(it) }
        }
    }
}

@Composable
internal fun SectionTitle(titleRes: Int) {
    Text(
        stringResource(titleRes),
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 10.dp),
        color = AppColors.TextPrimary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold
    )
}

/** Poster card of the recommendations and similar rows. */
@Composable
fun MediaPosterCard(media: TMDBMedia, onClick: () -> Unit) {
    Column(
        Modifier.width(110.dp).tvFocusGlow(RoundedCornerShape(12.dp)).clickable(onClick = onClick)
    ) {
        AsyncImage(
            model = TMDBRepository.getPosterUrl(media.posterPath),
            contentDescription = media.displayName,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.67f).clip(RoundedCornerShape(12.dp))
                .background(AppColors.SurfaceDark),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(6.dp))
        Text(
            media.displayName,
            color = AppColors.TextPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/** The server choice sheet: one row per source; a tap plays that source. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServerChoiceSheet(servers: List<FSource>, onDismiss: () -> Unit, onSelect: (FSource) -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.SurfaceElevated) {
        Text(
            stringResource(R.string.vod_choose_server),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = AppColors.TextPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        servers.forEach { source ->
            Surface(
                onClick = { onSelect(source) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)
                    .tvFocusGlow(RoundedCornerShape(12.dp)),
                shape = RoundedCornerShape(12.dp),
                color = AppColors.SurfaceCard,
                border = BorderStroke(1.dp, AppColors.BorderLight)
            ) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = AppColors.PlayRed)
                    Spacer(Modifier.width(12.dp))
                    Text(source.name, color = AppColors.TextPrimary, fontSize = 15.sp)
                }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}
