/*
 * Builds the live tab as one Row of three weighted panes: networks (0.22), channels of the
 * selected network (0.3) and a 16:9 preview player with its details (0.48). The screen owns one
 * PlayerManager and three pieces of state: the channel being previewed, its playback status and
 * which pane holds focus. The rows, the player listener and the retry action receive that state,
 * and the preview reads it back to choose its overlay. A lifecycle observer pauses and resumes the
 * player, and the results of two DisposableEffects run when the screen leaves composition.
 */
package com.quavelio.live

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.ui.PlayerView
import com.quavelio.core.FChannel
import com.quavelio.core.FNetwork
import com.quavelio.home.tvFocusGlow
import com.quavelio.player.PlayerManager

/**
 * Background for unselected network rows; internal, so other files in the module share it.
 */
internal val SurfaceDark = Color(0xFF15151F)
/**
 * Accent for the selected network, the live badge, the loading spinner and the buttons.
 */
internal val RubyAccent = Color(0xFFF43F5E)

/**
 * The live tab: the network pane, the channel pane of the selected network, and a preview player.
 * A channel row plays the channel in the preview; the playing row, the preview itself and the
 * "watch full screen" button hand the channel to onChannelSelect.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ProLiveScreen(
    allNetworks: List<Pair<String, FNetwork>>,
    selectedNetworkId: String?,
    filteredChannels: List<FChannel>,
    onNetworkSelect: (String) -> Unit,
    onChannelSelect: (FChannel) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered without keys, so one PlayerManager lives as long as this screen stays in
    // composition, even as networks and channels change.
    val playerManager = remember { PlayerManager(context) }
    // The channel in the preview. Null hides the status overlay, the title and the full-screen
    // button.
    val currentlyPlayingChannel = remember { mutableStateOf<FChannel?>(null) }
    // Null means no status yet, and the overlay then shows nothing.
    val playbackStatus = remember { mutableStateOf<LivePlaybackStatus?>(null) }
    // 1: the network or channel pane holds focus, 2: the preview player does.
    val focusedPane = remember { mutableIntStateOf(1) }
    // Shared by the channel rows and focusRestorer, which falls back to it when the channel pane
    // has no remembered child.
    val channelsFocusRequester = remember { FocusRequester() }

    // Keyed on the remembered manager, so the effect starts once and its returned result runs only
    // when the screen leaves composition.
    DisposableEffect(playerManager) { PlayerReleaseOnDispose(playerManager) }
    // Keyed on the lifecycle owner. If the owner changes, the old result runs and a new observer
    // is added to the new owner.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Both calls do nothing while exoPlayer is null, for example before setupPlayer
                // has run.
                Lifecycle.Event.ON_PAUSE -> playerManager.exoPlayer?.pause()
                Lifecycle.Event.ON_RESUME -> playerManager.exoPlayer?.play()
                else -> {}
            }
        }
        // The observer is added before the effect returns, so the returned remover always has
        // something to remove.
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverRemover(lifecycleOwner, observer)
    }

    Row(
        modifier = Modifier.fillMaxSize().background(Color(0xFF0B0B12)).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Network pane: one fixed-height row per network, highlighted when its id equals
        // selectedNetworkId.
        LazyColumn(
            modifier = Modifier.weight(0.22f).fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Keys must be unique in a LazyColumn, so each network id may appear only once in
            // allNetworks.
            items(
                count = allNetworks.size,
                key = ProLiveNetworkKeyFunction({ _, item -> item.first ?: "" }, allNetworks),
                contentType = ProLiveNetworkContentType(allNetworks),
            ) { index ->
                val (id, network) = allNetworks[index]
                // A null selectedNetworkId leaves every row unselected.
                val isSelected = id == selectedNetworkId
                // tvFocusGlow is applied before clip, so the glow and border it draws keep their
                // own shape, and its scale covers the row's later background and border.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .tvFocusGlow(
                            shape = RoundedCornerShape(10.dp),
                            onClick = NetworkSelectRowAction(onNetworkSelect, id),
                            onFocusChanged = NetworkFocusAction(isSelected, onNetworkSelect, id, focusedPane),
                        )
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (isSelected) Color(0xFF261218) else SurfaceDark)
                        .border(
                            width = if (isSelected) 1.5.dp else 0.5.dp,
                            color = if (isSelected) RubyAccent else Color(0x1AFFFFFF),
                            shape = RoundedCornerShape(10.dp),
                        )
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = if (isSelected) RubyAccent else Color(0xFF24242E),
                    ) {
                        // RowIndexLabel(index) returns a composable lambda, which is invoked here
                        // at once inside the badge Surface.
                        RowIndexLabel(index)()
                    }
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = network.name,
                        color = if (isSelected) Color.White else Color(0xFFE2E8F0),
                        fontSize = 13.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

        // Built once per composition with the shared state. Each row then calls it with its
        // LazyItemScope and index.
        val channelItem = ProLiveChannelItemContent(
            filteredChannels, channelsFocusRequester, playerManager, onChannelSelect,
            currentlyPlayingChannel, playbackStatus, focusedPane,
        )
        LazyColumn(
            // Focus entering the channel pane goes back to the row it left, else to the first row.
            modifier = Modifier.weight(0.3f).fillMaxHeight().focusRestorer { channelsFocusRequester },
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The key lambda joins index and name, for example 3 and "News" give "3_News". Two
            // channels with the same name therefore still get distinct keys.
            items(
                count = filteredChannels.size,
                key = ProLiveChannelKeyFunction({ index, item -> "${index}_${item.name}" }, filteredChannels),
                contentType = ProLiveChannelContentType(filteredChannels),
            ) { index ->
                channelItem(this, index)
            }
        }

        // The three weights add up to 1, so the panes fill the row after the 12 dp gaps.
        Column(modifier = Modifier.weight(0.48f).fillMaxHeight()) {
            // Read once here for the overlays and the details below. The preview's onClick reads
            // the state again at click time.
            val channel = currentlyPlayingChannel.value
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .tvFocusGlow(
                        shape = RoundedCornerShape(12.dp),
                        onClick = { currentlyPlayingChannel.value?.let(onChannelSelect) },
                        onFocusChanged = PaneFocusAction(focusedPane),
                    )
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.Black),
            ) {
                // The factory runs when the view is first created, so setupPlayer attaches the
                // manager to this PlayerView once, not on every recomposition.
                AndroidView(
                    factory = { ctx ->
                        PlayerView(ctx).apply {
                            // Hides PlayerView's own controls, so the overlays drawn in this Box
                            // are the only UI on the preview.
                            useController = false
                            // The trailing lambda sets ERROR whenever setupPlayer calls it, and
                            // that swaps the overlay for the retry button.
                            playerManager.setupPlayer(this, PlaybackListener(playerManager, playbackStatus)) {
                                playbackStatus.value = LivePlaybackStatus.ERROR
                            }
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                )
                if (channel != null) {
                    // One overlay per status: a spinner while connecting, a live badge once
                    // connected and a retry button on error. A null status shows nothing.
                    when (playbackStatus.value) {
                        LivePlaybackStatus.CONNECTING -> CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = RubyAccent,
                        )
                        LivePlaybackStatus.CONNECTED -> Surface(
                            modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
                            shape = RoundedCornerShape(4.dp),
                            color = RubyAccent,
                        ) {
                            Text("مباشر", Modifier.padding(horizontal = 5.dp, vertical = 2.dp), Color.White, 9.sp, fontWeight = FontWeight.Medium)
                        }
                        // Retry passes the channel captured in this composition to
                        // ChannelPlayAction, together with the shared state and the manager.
                        LivePlaybackStatus.ERROR -> Button(
                            onClick = ChannelPlayAction(channel, currentlyPlayingChannel, playerManager),
                            modifier = Modifier.align(Alignment.Center),
                            colors = ButtonDefaults.buttonColors(containerColor = RubyAccent),
                        ) {
                            Icon(Icons.Filled.Replay, null, Modifier.size(16.dp))
                            Spacer(Modifier.width(4.dp))
                            Text("إعادة المحاولة", fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                        }
                        null -> {}
                    }
                    // The full-screen hint appears only while pane 2, the preview, holds focus.
                    if (focusedPane.intValue == 2) {
                        Surface(
                            modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp),
                            shape = RoundedCornerShape(6.dp),
                            color = Color(0x99000000),
                        ) {
                            Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Filled.Fullscreen, "ملء الشاشة", Modifier.size(16.dp), Color.White)
                                Spacer(Modifier.width(4.dp))
                                Text("ملء الشاشة", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
            }
            // Title and button appear only once a channel has played; the button hands that
            // channel to onChannelSelect.
            if (channel != null) {
                Spacer(Modifier.height(12.dp))
                Text(channel.name, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Button(
                    onClick = { onChannelSelect(channel) },
                    colors = ButtonDefaults.buttonColors(containerColor = RubyAccent),
                ) {
                    Icon(Icons.Filled.Fullscreen, null, Modifier.size(18.dp))
                    Spacer(Modifier.width(6.dp))
                    Text("مشاهدة بملء الشاشة", fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
