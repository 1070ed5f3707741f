/*
 * Draws one row of a lazy channel list and turns activating that row into playback. Each call
 * reads the channel at the given index and decides whether it matches currentlyPlayingChannel;
 * that one flag then drives the row's background, border, badge, icon, name style and LIVE tag.
 * The action lambda given to tvFocusGlow either hands the playing channel to onFullScreenClick or
 * makes the row's channel current, clears playbackStatus and starts it on playerManager. The
 * states and the focus requester belong to the caller and are shared by every row built from the
 * same instance.
 */
package com.quavelio.live

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavelio.core.FChannel
import com.quavelio.home.tvFocusGlow
import com.quavelio.player.PlayerManager

/**
 * invoke renders the row for a single index, so one instance can serve every row of the list while
 * the shared states keep all rows consistent.
 */
internal class ProLiveChannelItemContent(
    private val items: List<FChannel>,
    private val channelsFocusRequester: FocusRequester,
    private val playerManager: PlayerManager,
    private val onFullScreenClick: (FChannel) -> Unit,
    private val currentlyPlayingChannel: MutableState<FChannel?>,
    private val playbackStatus: MutableState<LivePlaybackStatus?>,
    private val focusedPane: MutableIntState,
) {
    /**
     * index must lie in 0 until items.size, since items[index] throws otherwise.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val channel = items[index]
        // Matching is by name only, so any channel whose name equals the playing channel's name is
        // styled as playing. Reading the state here means the row recomposes when the current
        // channel changes.
        val isCurrentlyPlaying = currentlyPlayingChannel.value?.name ==
            channel.name
        // Only index 0 gets channelsFocusRequester, so a focus request through it lands on the
        // first row; other rows add an empty Modifier. The focus lambda sets focusedPane to 1 when
        // the row gains focus and leaves it unchanged when focus is lost.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .then(if (index == 0) Modifier.focusRequester(channelsFocusRequester) else Modifier)
                    .tvFocusGlow(
                        RoundedCornerShape(12.dp),
                        Color.White,
                        3.dp,
                        1.04f,
                        Color(0x66FFFFFF),
                        {
                            // isCurrentlyPlaying is captured from this composition, so activating
                            // the row that is already playing goes full screen instead of
                            // restarting the stream.
                            if (isCurrentlyPlaying) {
                                onFullScreenClick(channel)
                            } else {
                                // The current channel is set before playback starts, which makes
                                // the row's styling switch on the next recomposition.
                                currentlyPlayingChannel.value = channel
                                // Clears the status left over from the previous channel, so the
                                // new channel starts with no status until one is set again.
                                playbackStatus.value = null
                                playerManager.play(channel)
                            }
                        },
                        { focused: Boolean ->
                            if (focused) focusedPane.intValue = 1
                        },
                    ).clip(RoundedCornerShape(12.dp))
                    .background(
                        color =
                            if (isCurrentlyPlaying) {
                                // The playing row gets its own fill; every other row uses
                                // SurfaceDark.
                                Color(0xFF261218)
                            } else {
                                SurfaceDark
                            },
                    ).border(
                        width = if (isCurrentlyPlaying) 1.5.dp else 0.5.dp,
                        color =
                            if (isCurrentlyPlaying) {
                                // The playing row has a 1.5 dp RubyAccent border; other rows have
                                // a 0.5 dp border in a fixed colour.
                                RubyAccent
                            } else {
                                Color(0x1AFFFFFF)
                            },
                        shape = RoundedCornerShape(12.dp),
                    ),
        ) {
            // The row fills the box with 8 dp side padding and centres every child vertically.
            Row(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The number badge turns RubyAccent for the playing row.
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = if (isCurrentlyPlaying) RubyAccent else Color(0xFF24242E),
                ) {
                    // The badge shows a one-based position: index 0 displays "1", and index 9
                    // displays "10".
                    Text(
                        text = (index + 1).toString(),
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        color = Color.White,
                    )
                }
                Spacer(Modifier.width(width = 8.dp))
                // isNullOrBlank sends null, empty and whitespace-only URLs to the icons. A playing
                // channel that has a logo still shows its logo, not the BarChart.
                if (!channel.logoUrl.isNullOrBlank()) {
                    Box(
                        modifier =
                            Modifier
                                .size(size = 32.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(color = Color(0xFF24242E)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Fit keeps the whole logo inside the 32 dp box, less 2 dp of padding on
                        // each side.
                        AsyncImage(
                            model = channel.logoUrl,
                            contentDescription = channel.name,
                            modifier = Modifier.fillMaxSize().padding(2.dp),
                            contentScale = ContentScale.Fit,
                        )
                    }
                } else if (isCurrentlyPlaying) {
                    // The BarChart icon appears only when there is no logo and the channel is
                    // playing.
                    Icon(
                        imageVector = Icons.Filled.BarChart,
                        contentDescription = null,
                        modifier = Modifier.size(size = 20.dp),
                        tint = RubyAccent,
                    )
                } else {
                    Icon(
                        imageVector = Icons.Filled.LiveTv,
                        contentDescription = null,
                        modifier = Modifier.size(size = 18.dp),
                        tint = Color.Gray,
                    )
                }
                Spacer(Modifier.width(width = 8.dp))
                // weight(1f) gives the name all the remaining width, which keeps the LIVE badge at
                // the row's end. Long names wrap to two lines and then end in an ellipsis.
                Text(
                    text = channel.name,
                    modifier = Modifier.weight(1f),
                    color = if (isCurrentlyPlaying) Color.White else Color(0xFFE2E8F0),
                    fontSize = 12.5.sp,
                    fontWeight = if (isCurrentlyPlaying) FontWeight.Bold else FontWeight.Medium,
                    lineHeight = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The LIVE badge and its spacer are added only for the playing row.
                if (isCurrentlyPlaying) {
                    Spacer(Modifier.width(width = 4.dp))
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = RubyAccent,
                    ) {
                        Text(
                            text = "LIVE",
                            modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
                            color = Color.Black,
                        )
                    }
                }
            }
        }
    }
}
