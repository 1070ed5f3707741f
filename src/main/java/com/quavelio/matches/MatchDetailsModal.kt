/*
 * Draws the match screens as full-screen dialogs. MatchDetailsModal prefers fields from
 * MatchDetailsData when they are non-blank and otherwise falls back to FMatch. A remembered tab
 * index picks one of four sections, and each section draws an empty-state panel when it has
 * nothing to show. MatchStatusWidget is shared by match cards and the details header: it picks
 * live, ended or upcoming from flags and status codes. MatchHighlightsModal hosts a WebView, shows
 * any fullscreen view the page raises on top of everything, and switches the activity to landscape
 * while that view is up.
 */
package com.quavelio.matches

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.quavelio.core.AppColors

/**
 * Full-screen match details: header with score, broadcasters with their "watch" buttons, summary
 * buttons, then the events, lineups, stats and head-to-head sections.
 */
@Composable
fun MatchDetailsModal(
    match: FMatch,
    details: MatchDetailsData?,
    lineup: MatchLineupData?,
    isLoadingDetails: Boolean,
    isLoadingLineup: Boolean,
    selectedLineupTeamIndex: Int,
    onTeamIndex: (Int) -> Unit,
    onDismiss: () -> Unit,
    onWatch: (String) -> Unit,
    onHighlights: (FMatch, Boolean) -> Unit,
) {
    // Keyed on match.id, so opening another match resets the tab to 0, the events tab.
    var section by remember(match.id) { mutableStateOf(0) }
    // usePlatformDefaultWidth = false lets the dialog span the full screen width instead of the
    // platform's dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.fillMaxSize(), color = AppColors.background) {
            // The whole dialog scrolls as one column, so every section below is laid out as plain
            // rows rather than a lazy list.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Row(modifier = Modifier.fillMaxWidth().background(AppColors.darkBackground).padding(horizontal = 8.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, contentDescription = "إغلاق", modifier = Modifier.padding(6.dp), tint = Color.White) }
                    // A blank championship logo in details falls back to the match's league logo.
                    // If both are blank, no image or spacer is drawn.
                    val logo = details?.championshipLogo?.takeIf { it.isNotBlank() } ?: match.leagueLogo
                    if (!logo.isNullOrBlank()) { AsyncImage(model = logo, contentDescription = null, modifier = Modifier.size(22.dp).clip(RoundedCornerShape(4.dp))); Spacer(Modifier.width(8.dp)) }
                    // The title follows the same rule: a non-blank details championship, else
                    // match.competition.
                    Text(text = details?.championship?.takeIf { it.isNotBlank() } ?: match.competition, color = AppColors.goldAccent, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                // Both team columns have weight 1, so they share the space left after the status
                // widget takes its natural width.
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
                    DetailsTeam(match.homeTeam, match.homeLogo, Modifier.weight(1f))
                    // large = true shows the bigger score and, for live matches, the score above
                    // the minute badge.
                    MatchStatusWidget(match, Modifier.padding(horizontal = 8.dp), true)
                    DetailsTeam(match.awayTeam, match.awayLogo, Modifier.weight(1f))
                }
                DetailsInfo(match, details)
                // Source order: non-empty details channels, then match.broadcasters, then a single
                // broadcaster built from channelName with the commentator or "". A blank
                // channelName yields an empty list, which Broadcasters shows as its "not yet
                // decided" message.
                Broadcasters(details?.channels?.takeIf { it.isNotEmpty() } ?: match.broadcasters.ifEmpty { listOfNotNull(match.channelName?.takeIf { it.isNotBlank() }?.let { FBroadcaster(it, match.commentator ?: "") }) }, onWatch)
                // Highlight buttons need the match to be ended (the flag or status code 4) and a
                // video flagged on either the match or the details highlights.
                if ((match.isEnded || match.statusCode == 4) && (match.hasVideo || details?.highlights?.hasVideo == true)) {
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // true asks onHighlights for the Arabic commentary version, and the button
                        // at 420 passes false for the foreign one.
                        Row(modifier = Modifier.weight(1f).clip(RoundedCornerShape(10.dp)).background(Brush.horizontalGradient(listOf(Color(0xFF801018), Color(0xFFC62828)))).clickable { onHighlights(match, true) }.padding(vertical = 10.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            Text(text = "🎙️ ملخص عربي", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                        }
                        Row(modifier = Modifier.weight(1f).clip(RoundedCornerShape(10.dp)).background(Brush.horizontalGradient(listOf(Color(0xFF1E293B), Color(0xFF2563EB)))).clickable { onHighlights(match, false) }.padding(vertical = 10.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            Text(text = "🌍 ملخص أجنبي", color = Color(0xFF93C5FD), fontSize = 13.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.surfaceElevated).padding(4.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The position of each label is the section index that the when at 434
                    // dispatches on: 0 events, 1 lineup, 2 stats, 3 head-to-head.
                    listOf("الأحداث", "التشكيلة", "الإحصائيات", "المواجهات").forEachIndexed { index, label ->
                        val isSelected = section == index
                        // Setting section recomposes only this dialog; nothing is reported to the
                        // caller.
                        Box(modifier = Modifier.weight(1f).clip(RoundedCornerShape(10.dp)).background(if (isSelected) AppColors.goldAccent else Color.Transparent).clickable { section = index }.padding(vertical = 9.dp), contentAlignment = Alignment.Center) {
                            Text(text = label, color = if (isSelected) Color(0xFF09090C) else AppColors.textSecondary, fontSize = 12.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium)
                        }
                    }
                }
                when {
                    // Lineup is tested first because it has its own loading flag and must not wait
                    // on details. The details spinner shows only while loading with no details
                    // yet, so details already loaded stay visible during a reload.
                    section == 1 -> LineupSection(match, lineup, isLoadingLineup, selectedLineupTeamIndex, onTeamIndex)
                    isLoadingDetails && details == null -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color(0xFFFFC107)) }
                    section == 0 -> EventsSection(details?.events.orEmpty())
                    // Stats and head-to-head get empty default objects when details are missing,
                    // and each section then shows its empty state.
                    section == 2 -> StatsSection(details?.stats ?: MatchStatsData())
                    else -> HeadToHeadSection(details?.h2h ?: MatchHeadToHead())
                }
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

@Composable
private fun DetailsTeam(name: String, logo: String, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // While loading, or if the logo fails to load, a flat dark square is drawn.
        AsyncImage(model = logo, contentDescription = null, modifier = Modifier.size(58.dp), error = ColorPainter(Color(0xFF1F2029)))
        Spacer(Modifier.height(6.dp))
        Text(text = name, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
private fun DetailsInfo(match: FMatch, details: MatchDetailsData?) {
    val lines = listOf(
        "🏆" to (details?.round?.takeIf { it.isNotBlank() } ?: match.round),
        "🏟️" to (details?.stadium?.takeIf { it.isNotBlank() } ?: match.stadium.orEmpty()),
        "🧑‍⚖️" to (details?.referee?.takeIf { it.isNotBlank() } ?: match.referee),
        "📅" to listOf(details?.matchDate?.takeIf { it.isNotBlank() } ?: match.matchDate, match.matchTime).filter { it.isNotBlank() }.joinToString("  "),
        "🔁" to (details?.aggregateScore?.takeIf { it.isNotBlank() }?.let { "مجموع المباراتين: $it" } ?: ""),
        "↩️" to (details?.leg?.takeIf { it.isNotBlank() }?.let { "الذهاب: $it" } ?: ""),
        "🥅" to (details?.penaltiesScore?.takeIf { it.isNotBlank() }?.let { "ركلات الترجيح: $it" } ?: ""),
    ).filter { it.second.isNotBlank() }
    // With no lines left, the info card is not drawn at all.
    if (lines.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).background(AppColors.surfaceDark, RoundedCornerShape(12.dp)).padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        lines.forEach { (icon, text) -> Text(text = "$icon  $text", color = AppColors.textSecondary, fontSize = 12.sp) }
    }
}

@Composable
private fun Broadcasters(channels: List<FBroadcaster>, onWatch: (String) -> Unit) {
    // Entries with a blank channel name are dropped, so a list of only such entries shows the
    // placeholder message.
    val named = channels.filter { it.channelName.isNotBlank() }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).background(AppColors.surfaceDark, RoundedCornerShape(12.dp)).border(0.5.dp, AppColors.borderLight, RoundedCornerShape(12.dp))) {
        if (named.isEmpty()) {
            Text(text = "لم يتم تحديد القناة الناقلة حتى الآن", modifier = Modifier.fillMaxWidth().padding(16.dp), color = Color(0xFF8A90A5), fontSize = 13.sp, textAlign = TextAlign.Center)
        }
        named.forEach { b ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = "📺 " + b.channelName, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    if (b.commentator.isNotBlank()) Text(text = "🎙️ " + b.commentator, color = AppColors.goldAccent, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                // Watch passes only the channel name to onWatch; the commentator is for display
                // only.
                Row(modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(AppColors.goldAccent).clickable { onWatch(b.channelName) }.padding(horizontal = 10.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Black)
                    Spacer(Modifier.width(3.dp))
                    Text(text = "مشاهدة", color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

@Composable
private fun EmptySection(icon: String, text: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 36.dp), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = icon, fontSize = 32.sp)
        Text(text = text, color = Color(0xFF8A90A5), fontSize = 13.5.sp, fontWeight = FontWeight.Light, textAlign = TextAlign.Center)
    }
}

@Composable
private fun EventsSection(events: List<MatchTimelineEvent>) {
    // return ends the composable after the empty state, so the list below is never drawn for an
    // empty event list.
    if (events.isEmpty()) return EmptySection("⚡", "لا توجد أحداث مسجلة لهذه المباراة حتى الآن")
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Events are drawn in the order given; nothing here sorts them by minute.
        events.forEach { e ->
            val icon = when (e.eventType) {
                // The when is used as a value, so it must cover every MatchEventType; adding a
                // type means adding a branch here. Both goal kinds share one icon.
                MatchEventType.GOAL, MatchEventType.PENALTY_GOAL -> "⚽"
                MatchEventType.OWN_GOAL -> "🥅"
                MatchEventType.YELLOW_CARD -> "🟨"
                MatchEventType.RED_CARD -> "🟥"
                MatchEventType.SUBSTITUTION -> "🔄"
            }
            // Home events sit at the start, away events at the end.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = if (e.isHome) Arrangement.Start else Arrangement.End) {
                Row(modifier = Modifier.background(AppColors.surfaceDark, RoundedCornerShape(10.dp)).padding(horizontal = 10.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The minute is shown as given with an apostrophe added, so "45+2" becomes
                    // "45+2'".
                    Text(text = e.minute + "'", color = AppColors.goldAccent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(8.dp))
                    Text(text = icon, fontSize = 14.sp)
                    Spacer(Modifier.width(8.dp))
                    Column {
                        Text(text = e.title, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                        if (e.subtitle.isNotBlank()) Text(text = e.subtitle, color = AppColors.textSecondary, fontSize = 11.sp)
                    }
                }
            }
        }
    }
}

@Composable
private fun LineupSection(match: FMatch, lineup: MatchLineupData?, isLoading: Boolean, teamIndex: Int, onTeamIndex: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(match.homeTeam, match.awayTeam).forEachIndexed { index, name ->
            val isSelected = teamIndex == index
            Surface(
                modifier = Modifier.weight(1f).clickable { onTeamIndex(index) },
                shape = RoundedCornerShape(11.dp),
                color = if (isSelected) AppColors.surfaceElevated else AppColors.surfaceDark,
                border = BorderStroke(if (isSelected) 1.2.dp else 0.6.dp, if (isSelected) AppColors.goldAccent else AppColors.borderLight)
            ) {
                Box(modifier = Modifier.padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
                    Text(text = name, color = if (isSelected) AppColors.goldAccent else AppColors.textSecondary, fontSize = 12.5.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
    when {
        // The spinner shows only until the first lineup arrives; a lineup already loaded stays on
        // screen during a reload.
        isLoading && lineup == null -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color(0xFFFFC107)) }
        // A missing lineup after loading and a lineup not yet announced both lead to the same
        // notice.
        lineup == null || !lineup.isAnnounced -> Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = "⚽", fontSize = 36.sp)
            Spacer(Modifier.height(10.dp))
            Text(text = "التشكيلة الرسمية لم تعلن بعد", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            Text(text = "يتم إعلان تشكيلة الفريقين الرسمية عادة قبل انطلاق اللقاء بساعة واحدة", color = Color(0xFF7A8095), fontSize = 12.sp, textAlign = TextAlign.Center)
        }
        else -> {
            // Index 0 selects home; any other value selects away.
            val team = if (teamIndex == 0) lineup.homeTeam else lineup.awayTeam
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Probable lineups are drawn the same way, under an extra label that marks them as
                // expected.
                if (team.isProbable) Text(text = "التشكيلة المتوقعة", color = AppColors.goldAccent, fontSize = 12.sp)
                SoccerPitchView(team)
                if (team.coachName.isNotBlank()) Text(text = "المدرب: " + team.coachName, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                PlayerList("البدلاء", team.substitutes)
                PlayerList("المصابون والغائبون", team.injuredPlayers)
            }
        }
    }
}

@Composable
private fun PlayerList(title: String, players: List<LineupPlayerItem>) {
    // An empty list draws nothing, not even the title.
    if (players.isEmpty()) return
    Text(text = title, color = AppColors.goldAccent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    players.forEach { p ->
        Row(modifier = Modifier.fillMaxWidth().background(AppColors.surfaceDark, RoundedCornerShape(10.dp)).padding(horizontal = 10.dp, vertical = 7.dp), verticalAlignment = Alignment.CenterVertically) {
            // A blank shirt number shows as "-" in the fixed 28 dp column, so the names stay
            // aligned.
            Text(text = p.number.ifBlank { "-" }, modifier = Modifier.width(28.dp), color = AppColors.goldAccent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            Text(text = p.name, modifier = Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The captain badge sits between the name and the position only when isCaptain is set.
            if (p.isCaptain) Box(modifier = Modifier.background(Color(0xFFFFC107), CircleShape)) { Text(text = "C", modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp), color = Color.Black, fontSize = 9.sp, fontWeight = FontWeight.Bold) }
            Text(text = p.position, color = AppColors.textSecondary, fontSize = 11.sp, modifier = Modifier.padding(start = 8.dp))
        }
    }
}

@Composable
private fun StatsSection(stats: MatchStatsData) {
    // Without stats the empty state is shown and the rows below are skipped.
    if (!stats.hasStats) return EmptySection("📊", "إحصائيات المباراة غير متوفرة حالياً")
    val h = stats.homeStats
    val a = stats.awayStats
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Possession gets a percent sign on both sides. Its raw numbers also size the bar, for
        // example 60 and 40 give a 60:40 split.
        StatRow("الاستحواذ", "${h.possession}%", "${a.possession}%", h.possession, a.possession)
        StatRow("التسديدات", h.totalShots.toString(), a.totalShots.toString(), h.totalShots, a.totalShots)
        StatRow("الأخطاء", h.fouls.toString(), a.fouls.toString(), h.fouls, a.fouls)
        StatRow("التسلل", h.offsides.toString(), a.offsides.toString(), h.offsides, a.offsides)
        // The xG row appears when either side has a value. It passes 0 and 0, so StatRow draws no
        // bar for it.
        if (h.xg.isNotBlank() || a.xg.isNotBlank()) StatRow("الأهداف المتوقعة", h.xg, a.xg, 0, 0)
    }
}

@Composable
private fun StatRow(label: String, home: String, away: String, homeValue: Int, awayValue: Int) {
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.surfaceDark, RoundedCornerShape(10.dp)).padding(10.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = home, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Text(text = label, modifier = Modifier.weight(1f), color = AppColors.textSecondary, fontSize = 12.sp, textAlign = TextAlign.Center)
            Text(text = away, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        // The bar shows only when the total is positive; 0 and 0 leave just the text row.
        val total = homeValue + awayValue
        if (total > 0) {
            Spacer(Modifier.height(6.dp))
            Row(modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp))) {
                // A side at 0 is left out because Modifier.weight needs a value above zero; 5 and
                // 0 fill the whole bar with the home colour.
                if (homeValue > 0) Box(Modifier.weight(homeValue.toFloat()).fillMaxSize().background(AppColors.goldAccent))
                if (awayValue > 0) Box(Modifier.weight(awayValue.toFloat()).fillMaxSize().background(Color(0xFF2563EB)))
            }
        }
    }
}

@Composable
private fun HeadToHeadSection(h2h: MatchHeadToHead) {
    // Without head-to-head data the empty state is shown instead.
    if (!h2h.hasH2h) return EmptySection("🤝", "لا توجد مواجهات سابقة")
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth().background(AppColors.surfaceDark, RoundedCornerShape(12.dp)).padding(12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Both win labels read the same, so only position tells them apart: home wins first,
            // away wins last.
            listOf("فوز" to h2h.homeWins, "تعادل" to h2h.draws, "فوز" to h2h.awayWins).forEach { (label, count) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = count.toString(), color = AppColors.goldAccent, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
                    Text(text = label, color = AppColors.textSecondary, fontSize = 11.sp)
                }
            }
        }
        (h2h.homePastMatches + h2h.awayPastMatches).forEach { m ->
            Row(modifier = Modifier.fillMaxWidth().background(AppColors.surfaceDark, RoundedCornerShape(10.dp)).padding(horizontal = 10.dp, vertical = 7.dp), verticalAlignment = Alignment.CenterVertically) {
                // The opponent logo and its spacer are drawn only when a logo URL is present.
                if (m.opponentLogo.isNotBlank()) { AsyncImage(model = m.opponentLogo, contentDescription = null, modifier = Modifier.size(20.dp).clip(CircleShape), contentScale = ContentScale.Crop); Spacer(Modifier.width(8.dp)) }
                Text(text = m.opponentName, modifier = Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(text = m.scoreText, color = AppColors.goldAccent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * The centre of a match card: the live minute, the final score, or the kick-off time. [large] is
 * the bigger form the details header uses.
 */
@Composable
fun MatchStatusWidget(match: FMatch, modifier: Modifier, large: Boolean) {
    // Ended means the flag is set or the status code is 4.
    val isEnded = match.isEnded || match.statusCode == 4
    // Live means the live flag or a code in the list, but never when the match counts as ended or
    // the code is 0. With isLive true and statusCode 0, the kick-off time is shown.
    val isLive = (match.isLive || match.statusCode in listOf(1, 2, 3, 5, 6, 7, 8, 9, 10)) && !isEnded && match.statusCode != 0
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        when {
            isLive -> {
                // Only the large form puts the score above the minute badge; missing scores show
                // as 0.
                if (large) Text(text = "${match.homeScore ?: "0"} - ${match.awayScore ?: "0"}", color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Black)
                Box(modifier = Modifier.background(Color(0xFFC62828), RoundedCornerShape(6.dp)).padding(horizontal = 8.dp, vertical = 2.dp)) {
                    // A non-blank liveMinute "67" shows as "67'", and otherwise the generic live
                    // text is shown.
                    Text(text = match.liveMinute?.takeIf { it.isNotBlank() }?.let { "$it'" } ?: "مباشر", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
            }
            isEnded -> {
                // The score string is used only when it contains "-". Otherwise the score is built
                // from the two sides, so a null score with homeScore 2 and awayScore null shows "2
                // - 0".
                Text(text = match.score?.takeIf { it.contains("-") } ?: "${match.homeScore ?: "0"} - ${match.awayScore ?: "0"}", color = AppColors.textPrimary, fontSize = if (large) 26.sp else 20.sp, fontWeight = FontWeight.Black)
                Text(text = "انتهت", color = AppColors.textSecondary, fontSize = 11.sp)
            }
            else -> {
                // A blank kick-off time shows as "--:--".
                Text(text = match.matchTime.ifBlank { "--:--" }, color = AppColors.goldAccent, fontSize = if (large) 22.sp else 17.sp, fontWeight = FontWeight.Bold)
                Text(text = "لم تبدأ", color = AppColors.textSecondary, fontSize = 11.sp)
            }
        }
    }
}

/**
 * Highlights in a WebView dialog, with the Arabic / foreign commentary switch. HTML5 fullscreen
 * video is shown over the page and turns the screen to landscape until the dialog closes.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun MatchHighlightsModal(url: String, title: String, data: MatchHighlightsData?, isArabic: Boolean, onLanguage: (Boolean) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Walks the ContextWrapper chain until it finds an Activity. If there is none, the result is
    // null and the orientation change at 711 does nothing.
    val activity = remember(context) { var c = context; while (c !is Activity && c is ContextWrapper) c = c.baseContext; c as? Activity }
    // Starts loading only when there is a URL, so a blank URL never shows the spinner.
    var isLoading by remember { mutableStateOf(url.isNotBlank()) }
    // Holds the view the page asks to show full screen. While it is non-null, it is drawn over the
    // whole dialog at 725.
    var customView by remember { mutableStateOf<View?>(null) }
    // Kept so the hide lambda can tell the WebView its fullscreen view was dismissed before the
    // state is cleared.
    var customCallback by remember { mutableStateOf<WebChromeClient.CustomViewCallback?>(null) }
    // Keyed on Unit, so the effect starts once, and its returned result runs once when the modal
    // leaves composition.
    DisposableEffect(Unit) { MatchHighlightsOrientationReset(activity) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row(modifier = Modifier.fillMaxWidth().background(AppColors.darkBackground).padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, contentDescription = "إغلاق", modifier = Modifier.padding(6.dp), tint = Color.White) }
                    Text(text = title, modifier = Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // The language switch appears only when both the Arabic and the foreign URL
                    // are non-blank.
                    if (data != null && data.arabicUrl.isNotBlank() && data.foreignUrl.isNotBlank()) {
                        listOf(true to "🎙️ عربي", false to "🌍 أجنبي").forEach { (arabic, label) ->
                            val isSelected = isArabic == arabic
                            // Picking a language only calls onLanguage. The new url then arrives
                            // as a parameter and the update block loads it.
                            Box(modifier = Modifier.padding(start = 6.dp).clip(RoundedCornerShape(8.dp)).background(if (isSelected) AppColors.goldAccent else AppColors.surfaceElevated).clickable { onLanguage(arabic) }.padding(horizontal = 10.dp, vertical = 6.dp)) {
                                Text(text = label, color = if (isSelected) Color.Black else AppColors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                            }
                        }
                    }
                }
                Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                    // A blank URL shows a message instead of creating a WebView.
                    if (url.isBlank()) {
                        Text(text = "لا يتوفر ملخص لهذه المباراة حالياً", color = Color(0xFF8A90A5), fontSize = 14.sp, textAlign = TextAlign.Center)
                    } else {
                        AndroidView(
                            modifier = Modifier.fillMaxSize(),
                            factory = { ctx ->
                                WebView(ctx).apply {
                                    // JavaScript and DOM storage are on so embedded players can
                                    // run, and autoplay does not wait for a tap.
                                    settings.javaScriptEnabled = true
                                    settings.domStorageEnabled = true
                                    settings.mediaPlaybackRequiresUserGesture = false
                                    // The client's callback sets isLoading, which shows or hides
                                    // the spinner drawn over the page.
                                    webViewClient = VideoPlayerLoadingClient { isLoading = it }
                                    // The first lambda stores the fullscreen view and its
                                    // callback, then asks for sensor landscape. The second calls
                                    // onCustomViewHidden before clearing both.
                                    webChromeClient = VideoPlayerChromeClient(
                                        { view, callback ->
                                            customView = view; customCallback = callback
                                            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                                        },
                                        { customCallback?.onCustomViewHidden(); customView = null; customCallback = null }
                                    )
                                }
                            },
                            // The commentary switch loads its URL into the same WebView.
                            update = { if (it.tag != url) { it.tag = url; isLoading = true; it.loadUrl(url) } },
                            onRelease = { it.stopLoading(); it.onPause(); it.destroy() }
                        )
                        // The spinner is drawn after the WebView in the same centred Box, so it
                        // sits on top of the page.
                        if (isLoading) CircularProgressIndicator(color = Color(0xFFFFC107))
                    }
                }
            }
            // Drawn last in the outer Box, so the fullscreen view covers both the header and the
            // page. The factory hands over the existing view rather than creating one.
            customView?.let { view -> AndroidView(modifier = Modifier.fillMaxSize(), factory = { view }) }
        }
    }
}
