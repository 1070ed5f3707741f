/*
 * Draws one card of a lazy continue-watching list for the history item at a given index. A
 * remembered focus flag, written by ContinueWatchingFocusListener, drives the card's scale spring,
 * z-order, shadow, border and the close button. Clicking the card passes the item's media to
 * onMediaClick through MediaClickAction. The close button only stores the item in the caller-owned
 * itemToRemove state through RemoveItemAction. Below a backdrop with a play badge and a
 * remaining-minutes label sit the title and a progress bar computed from progressMs and
 * durationMs.
 */
package com.quavelio.home

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.quavelio.core.AppColors
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.user.WatchHistoryItem

/**
 * Holds the list and callbacks that every card shares; invoke is a LazyItemScope extension, so it
 * is called inside a lazy item block with that item's index.
 */
class ContinueWatchingItemContent(
    private val items: List<WatchHistoryItem>,
    private val onMediaClick: (TMDBMedia) -> Unit,
    private val itemToRemove: MutableState<WatchHistoryItem?>,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must be within items, or the lookup throws IndexOutOfBoundsException, so the
        // lazy list's item count must match this list.
        val item = items[index]
        // The state object itself is remembered per card and handed to the focus listener, which
        // writes it; isFocused below only reads it.
        val isFocusedState = remember { mutableStateOf(false) }
        val isFocused by isFocusedState

        // A damping ratio of 0.75 overshoots slightly before settling; the focused target of 1.06
        // makes the 155 dp card about 164.3 dp wide on screen.
        val scale by animateFloatAsState(
            targetValue = if (isFocused) 1.06f else 1.0f,
            animationSpec = spring(dampingRatio = 0.75f, stiffness = 1500f),
            label = "continueWatchingScale",
        )

        // Modifier order matters here. zIndex lets the enlarged focused card draw over its
        // neighbours, and graphicsLayer scales the drawing without changing the 155 dp layout
        // slot. The shadow, with clip false, comes before the rounded clip so it is not cut off.
        // onFocusChanged sits before clickable so it sees the focus target that clickable adds.
        // The click has no ripple because focus feedback comes from scale and border, and
        // MediaClickAction is rebuilt only when onMediaClick or item changes.
        Box(
            modifier = Modifier
                .width(155.dp)
                .zIndex(if (isFocused) 10f else 1f)
                .graphicsLayer {
                    // Scale is read inside the layer block, so animation frames update layer
                    // properties instead of recomposing for the scale value.
                    scaleX = scale
                    scaleY = scale
                }
                .shadow(
                    elevation = if (isFocused) 14.dp else 0.dp,
                    shape = RoundedCornerShape(10.dp),
                    clip = false,
                    ambientColor = Color(0x60FFFFFF),
                    spotColor = Color(0x80FFFFFF),
                )
                .clip(RoundedCornerShape(10.dp))
                .background(color = AppColors.surfaceGlass)
                .border(
                    width = if (isFocused) 2.5.dp else 0.8.dp,
                    color = if (isFocused) Color.White else AppColors.borderLight,
                    shape = RoundedCornerShape(10.dp),
                )
                .onFocusChanged(remember { ContinueWatchingFocusListener(isFocusedState) })
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember(onMediaClick, item) { MediaClickAction(onMediaClick, item) },
                ),
        ) {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp),
                ) {
                    // Falls back to the poster path when the media has no backdrop path.
                    AsyncImage(
                        model = TMDBRepository.getBackdropUrl(item.media.backdropPath ?: item.media.posterPath),
                        contentDescription = item.media.displayName,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                    )

                    // A 25% black scrim darkens the image under the play badge and time label.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.25f)),
                    )

                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(AppColors.playRed.copy(alpha = 0.9f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.PlayArrow,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White,
                        )
                    }

                    // Remaining time, shown as at least one minute.
                    val remainingMins = (item.durationMs - item.progressMs) / 60000L
                    // Integer division floors: a 5,400,000 ms duration with 5,370,000 ms progress
                    // leaves 30,000 ms, which gives 0 and so shows 1. Progress past the duration
                    // gives a negative count, which also shows 1.
                    val minutesLeft = if (remainingMins < 1) 1L else remainingMins

                    Surface(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(6.dp),
                        shape = RoundedCornerShape(4.dp),
                        color = Color.Black.copy(alpha = 0.75f),
                    ) {
                        RemainingMinutesLabel(minutesLeft).Content()
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                ) {
                    Text(
                        text = item.media.displayName,
                        color = AppColors.textPrimary,
                        fontSize = 12.5.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(4.dp))

                    // A 5,400,000 ms duration with 1,800,000 ms progress gives about 0.33, a third
                    // of the track; progress past the duration is clamped to a full bar.
                    val progress = (item.progressMs.toFloat() / item.durationMs.toFloat()).coerceIn(0.0f, 1.0f)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(3.5.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(AppColors.borderLight),
                    ) {
                        // Fills the progress fraction of the track width; the track's clip rounds
                        // its ends.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(progress)
                                .fillMaxHeight()
                                .background(AppColors.playRed),
                        )
                    }
                }
            }

            // The close button exists only while the card is focused. Because the listener also
            // counts hasFocus, moving focus onto this child button keeps the card focused, so the
            // button does not vanish as it gains focus.
            if (isFocused) {
                // Pressing this only hands the item to whoever owns itemToRemove; nothing is
                // removed here.
                IconButton(
                    onClick = remember(item) { RemoveItemAction(item, itemToRemove) },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                        .size(22.dp)
                        .background(Color.Black.copy(alpha = 0.6f), CircleShape),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            }
        }
    }
}
