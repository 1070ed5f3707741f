/*
 * Renders the sports screen: a header with a refresh button, three main tabs, and below them the
 * day-filtered match list, the standings tab or the news tab, plus overlays for match details, a
 * news article and highlights. EventsScreen collects its EventsViewModel flows as Compose state
 * and sends user actions back through model calls, so the model owns all shared state except the
 * chosen day, which is kept locally. Matches are filtered by day, grouped by competition and
 * ordered with getCompetitionPriority, then shown as a LeagueHeader followed by MatchCard rows for
 * each group. The overlays are emitted after the main Column, so they are drawn on top of it.
 */
package com.quavelio.matches

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.home.tvFocusGlow

/**
 * Screen entry point: reads every piece of state from the model and forwards each click to a model
 * method, except the day tab, whose choice is held here. onMatchClick is called only from the
 * details overlay, with the match carrying the chosen video URL.
 */
@Composable
fun EventsScreen(
    model: EventsViewModel,
    onMatchClick: (FMatch) -> Unit,
) {
    // Each collectAsState subscribes to one model flow. Any new value recomposes this function,
    // and the derived lists below are then recomputed only if their remember keys changed.
    val selectedTab by model.selectedMainTab.collectAsState()
    val matches by model.matches.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    val selectedMatch by model.selectedMatch.collectAsState()
    val matchDetails by model.matchDetails.collectAsState()
    val matchLineup by model.matchLineup.collectAsState()
    val isLoadingDetails by model.isLoadingDetails.collectAsState()
    val isLoadingLineup by model.isLoadingLineup.collectAsState()
    val selectedLineupTeamIndex by model.selectedLineupTeamIndex.collectAsState()
    val highlightVideoUrl by model.highlightVideoUrl.collectAsState()
    val highlightMatchTitle by model.highlightMatchTitle.collectAsState()
    val selectedTournament by model.selectedTournament.collectAsState()
    val standings by model.standings.collectAsState()
    val scorers by model.scorers.collectAsState()
    val isLoadingStandings by model.isLoadingStandings.collectAsState()
    val selectedStandingsSubTab by model.selectedStandingsSubTab.collectAsState()
    val newsList by model.newsList.collectAsState()
    val isLoadingNews by model.isLoadingNews.collectAsState()
    val selectedNewsArticle by model.selectedNewsArticle.collectAsState()
    val isLoadingArticle by model.isLoadingArticle.collectAsState()

    // Local to this composition and not stored in the model. It is lost if the screen leaves
    // composition because plain remember does not survive that. Its values must equal the keys
    // used in dateTabs and in the filter below.
    var selectedDay by remember { mutableStateOf("today") }

    // Matches without a yesterday/tomorrow tag are shown under "today"
    val todayMatches = remember(matches, selectedDay) {
        // Matching is by substring. For example, dayTag "today" goes to today. An empty dayTag
        // with isTomorrow false also goes to today, but with isTomorrow true it goes to tomorrow.
        // A tag containing both "today" and "yesterday" would appear under both days.
        matches.filter { match ->
            when (selectedDay) {
                "yesterday" -> match.dayTag.contains("yesterday")
                "tomorrow" -> match.dayTag.contains("tomorrow") || match.isTomorrow
                else -> match.dayTag.contains("today") || (!match.dayTag.contains("yesterday") && !match.dayTag.contains("tomorrow") && !match.isTomorrow)
            }
        }
    }
    
    // groupBy keeps competitions in order of first appearance, and sortedBy is stable.
    // Competitions with equal priority, such as two unrecognised ones at 500, therefore keep the
    // order in which the model listed them.
    val groupedMatches = remember(todayMatches) {
        todayMatches.groupBy { it.competition }.entries
            .map { it.key to it.value }
            .sortedBy { (competition, _) -> getCompetitionPriority(competition) }
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        Column(modifier = Modifier.fillMaxWidth().background(AppColors.darkBackground)) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.sports_center_title),
                    color = AppColors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.ExtraBold
                )
                // The icon turns gold while isLoading is true, which is the only visual feedback
                // in the header that a refresh is running.
                IconButton(
                    onClick = { model.refreshMatches(true) },
                    modifier = Modifier.align(Alignment.CenterEnd).tvFocusGlow(shape = CircleShape)
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = "تحديث", modifier = Modifier.size(20.dp), tint = if (isLoading) AppColors.goldAccent else AppColors.textSecondary)
                }
            }

            // The indices 0, 1 and 2 must match the branches of the when on selectedTab below and
            // the values the model stores through selectMainTab.
            val mainTabs = listOf(
                0 to stringResource(R.string.tab_today_matches),
                1 to stringResource(R.string.tab_standings),
                2 to stringResource(R.string.tab_news)
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.surfaceElevated).padding(4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                mainTabs.forEach { (tab, label) ->
                    val isSelected = selectedTab == tab
                    // The unselected tab gets a transparent gradient rather than a plain colour,
                    // so both branches produce a Brush for the same background call.
                    val brush = if (isSelected) Brush.horizontalGradient(listOf(AppColors.primaryGold, AppColors.goldAccent)) else Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))
                    // weight(1f) on each of the three boxes splits the pill row into equal widths.
                    Box(
                        modifier = Modifier.weight(1f).tvFocusGlow(shape = RoundedCornerShape(10.dp), onClick = { model.selectMainTab(tab) }).clip(RoundedCornerShape(10.dp)).background(brush).padding(vertical = 9.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = label,
                            color = if (isSelected) Color(0xFF09090C) else AppColors.textSecondary,
                            fontSize = 12.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                        )
                    }
                }
            }
        }

        // weight(1f) gives the tab content all the height left after the header block, so the
        // lists scroll inside it instead of pushing the header away.
        Box(modifier = Modifier.weight(1f)) {
            // Any selectedTab value other than 0, 1 or 2 falls through to the empty branch and
            // shows nothing.
            when (selectedTab) {
                0 -> Column(modifier = Modifier.fillMaxSize()) {
                    val dateTabs = listOf("yesterday" to stringResource(R.string.date_yesterday), "today" to stringResource(R.string.date_today), "tomorrow" to stringResource(R.string.date_tomorrow))
                    Row(modifier = Modifier.fillMaxWidth().background(AppColors.darkBackground).padding(horizontal = 14.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        dateTabs.forEach { (day, label) ->
                            val isSelected = selectedDay == day
                            // The click updates selectedDay first, so the filter re-runs at once
                            // on the matches already loaded. ensureDayLoaded then lets the model
                            // fetch that day if it needs to.
                            Surface(
                                modifier = Modifier.weight(1f).clickable { selectedDay = day; model.ensureDayLoaded(day) }.tvFocusGlow(shape = RoundedCornerShape(11.dp)),
                                shape = RoundedCornerShape(11.dp),
                                color = if (isSelected) AppColors.surfaceElevated else AppColors.surfaceDark,
                                border = BorderStroke(if (isSelected) 1.2.dp else 0.6.dp, if (isSelected) AppColors.goldAccent else AppColors.borderLight)
                            ) {
                                Box(modifier = Modifier.padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
                                    Text(text = label, color = if (isSelected) AppColors.goldAccent else AppColors.textSecondary, fontSize = 12.5.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium)
                                }
                            }
                        }
                    }
                    when {
                        // Loading is checked before emptiness. While a refresh runs, the spinner
                        // replaces the list even if matches are already present.
                        isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color(0xFFFFC107)) }
                        // The same empty message is used for yesterday, today and tomorrow.
                        todayMatches.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.no_matches_today), color = Color.Gray, fontSize = 14.sp) }
                        else -> LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                            // LazyColumn keys must be unique across all items. Header keys are
                            // unique because groupBy yields each league once. Match keys fall back
                            // to home_away_time only when the id is blank.
                            groupedMatches.forEach { (league, leagueMatches) ->
                                item(key = "header_$league") { LeagueHeader(league, leagueMatches.firstOrNull()?.leagueLogo) }
                                // The header logo comes from the first match of the group. A tap
                                // on the card opens details through selectMatch, and the highlight
                                // buttons go through openHighlights with the language flag.
                                items(leagueMatches, key = { if (it.id.isBlank()) "${it.homeTeam}_${it.awayTeam}_${it.matchTime}" else it.id }) { match -> MatchCard(match = match, onClick = { model.selectMatch(match) }, onWatchClick = { m, isArabic -> model.openHighlights(m, isArabic) }) }
                            }
                        }
                    }
                }
                // Standings receives the tournament list directly from the model property rather
                // than from collected state, so changes to that list alone do not trigger
                // recomposition here.
                1 -> StandingsTabContent(model.tournaments, selectedTournament, standings, scorers, selectedStandingsSubTab, isLoadingStandings, { model.selectTournament(it) }, { model.selectStandingsSubTab(it) })
                2 -> NewsTabContent(newsList, isLoadingNews, { model.selectNewsArticle(it) }, { model.loadNews() })
                else -> {}
            }
        }
    }

    // The details overlay is shown while selectedMatch is non-null. Its play callback dismisses
    // the overlay first, then hands onMatchClick a copy of the match with videoUrl replaced by the
    // chosen URL.
    selectedMatch?.let { match ->
        MatchDetailsModal(match, matchDetails, matchLineup, isLoadingDetails, isLoadingLineup, selectedLineupTeamIndex, { model.setLineupTeamIndex(it) }, { model.dismissMatchDetails() }, { url -> model.dismissMatchDetails(); onMatchClick(match.copy(videoUrl = url)) }, { m, ar -> model.openHighlights(m, ar) })
    }
    // The article overlay exists only while selectedNewsArticle is non-null. isLoadingArticle lets
    // it show progress while the article body is fetched.
    selectedNewsArticle?.let { article -> NewsArticleModal(article, isLoadingArticle, { model.dismissNewsArticle() }) }
    // Collected here beside its only consumer. Recomposition still follows these flows like the
    // ones at the top.
    val highlightData by model.highlightData.collectAsState()
    val isArabicCommentary by model.isArabicCommentary.collectAsState()
    // Emitted last, so when both are open the highlights overlay is drawn above the details
    // overlay. It appears as soon as highlightVideoUrl becomes non-null.
    highlightVideoUrl?.let { url -> MatchHighlightsModal(url, highlightMatchTitle, highlightData, isArabicCommentary, { model.setHighlightCommentaryLanguage(it) }, { model.dismissHighlights() }) }
}

/**
 * Competition title row. The logo and its 10dp gap are both skipped when leagueLogo is null or
 * blank, so the text then starts at the left edge.
 */
@Composable
fun LeagueHeader(league: String, leagueLogo: String?) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (!leagueLogo.isNullOrBlank()) { AsyncImage(model = leagueLogo, contentDescription = null, modifier = Modifier.size(22.dp).clip(RoundedCornerShape(4.dp))); Spacer(modifier = Modifier.width(10.dp)) }
        Text(text = league, color = AppColors.goldAccent, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * One match row: team logos and names on both sides, a centre block with the score and status, an
 * info strip for channel and commentator or stadium, and optional highlight buttons. onWatchClick
 * may be null, and the buttons then do nothing.
 */
@Composable
fun MatchCard(match: FMatch, onClick: () -> Unit, onWatchClick: ((FMatch, Boolean) -> Unit)? = null) {
    // A match counts as ended if either its flag is set or its statusCode is 4.
    val isEnded = match.isEnded || match.statusCode == 4
    // For example, statusCode 2 on a match that has not ended is live. statusCode 4 is never live
    // even if the isLive flag is set, and statusCode 0 forces not-live regardless of the flag.
    val isLive = (match.isLive || match.statusCode in listOf(1, 2, 3, 5, 6, 7, 8, 9, 10)) && !isEnded && match.statusCode != 0

    Surface(modifier = Modifier.fillMaxWidth().tvFocusGlow(shape = RoundedCornerShape(16.dp), onClick = onClick), color = AppColors.surfaceDark, border = BorderStroke(0.8.dp, AppColors.borderLight)) {
        Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    // If the logo fails to load, a dark solid fill of the same size takes its
                    // place, so the layout does not shift.
                    AsyncImage(model = match.homeLogo, contentDescription = null, modifier = Modifier.size(46.dp), error = ColorPainter(Color(0xFF1F2029)))
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(text = match.homeTeam, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                // Live matches show both scores around the status widget. Every other state shows
                // the widget alone, which is presumably where it displays the kickoff time or
                // result.
                Row(modifier = Modifier.padding(horizontal = 4.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    if (isLive) {
                        // A live match without a score yet shows "0" on each side rather than
                        // leaving the slot empty.
                        Text(text = match.homeScore ?: "0", modifier = Modifier.padding(end = 10.dp), color = AppColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Black)
                        MatchStatusWidget(match, Modifier, false)
                        Text(text = match.awayScore ?: "0", modifier = Modifier.padding(start = 10.dp), color = AppColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Black)
                    }
                    else { MatchStatusWidget(match, Modifier, false) }
                }
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    AsyncImage(model = match.awayLogo, contentDescription = null, modifier = Modifier.size(46.dp), error = ColorPainter(Color(0xFF1F2029)))
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(text = match.awayTeam, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The channel counts as missing when it is null, blank or equal to the literal "غير
            // متوفر". In those cases the fallback text is shown in the secondary colour.
            val hasChannel = !match.channelName.isNullOrBlank() && match.channelName != "غير متوفر"
            val hasCommentator = !match.commentator.isNullOrBlank()
            Row(
                modifier = Modifier.fillMaxWidth().background(AppColors.surfaceElevated.copy(alpha = 0.65f), RoundedCornerShape(10.dp)).border(0.5.dp, AppColors.borderLight, RoundedCornerShape(10.dp)).padding(horizontal = 10.dp, vertical = 7.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fill = false lets each half shrink to its content and share space only when both
                // are long. Ellipsis then truncates the text.
                Row(modifier = Modifier.weight(1f, fill = false), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "📺", fontSize = 11.sp)
                    Spacer(modifier = Modifier.width(5.dp))
                    // hasChannel already rules out null, which the !! relies on.
                    Text(text = if (hasChannel) match.channelName!! else "قيد التحديد", color = if (hasChannel) AppColors.textPrimary else AppColors.textSecondary, fontSize = 11.sp, fontWeight = if (!hasChannel) FontWeight.Normal else FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                // The commentator takes precedence. The stadium is shown only when there is no
                // commentator and the stadium is non-blank, and otherwise the right side stays
                // empty.
                if (hasCommentator) {
                    Row(modifier = Modifier.weight(1f, fill = false), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "🎙️", fontSize = 11.sp)
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(text = match.commentator!!, color = AppColors.goldAccent, fontSize = 11.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                } else if (!match.stadium.isNullOrBlank()) {
                    Text(text = "🏟️ " + match.stadium, color = AppColors.textSecondary, fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            // The condition uses the match.isEnded flag itself, not the local isEnded. A match
            // ended only through statusCode 4 therefore shows no highlight buttons.
            if (match.isEnded && match.hasVideo) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The left button passes true and the right one passes false. EventsScreen
                    // forwards this as the isArabic argument of openHighlights.
                    Row(modifier = Modifier.weight(1f).clip(RoundedCornerShape(8.dp)).background(Brush.horizontalGradient(listOf(Color(0xFF801018), Color(0xFFC62828)))).clickable { onWatchClick?.invoke(match, true) }.padding(vertical = 7.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "🎙️ ملخص عربي", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                    Row(modifier = Modifier.weight(1f).clip(RoundedCornerShape(8.dp)).background(Brush.horizontalGradient(listOf(Color(0xFF1E293B), Color(0xFF2563EB)))).clickable { onWatchClick?.invoke(match, false) }.padding(vertical = 7.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "🌍 ملخص أجنبي", color = Color(0xFF93C5FD), fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}

/**
 * Returns a sort rank for a competition name, where lower ranks are listed first and unknown names
 * get 500. Branches are tested top to bottom and the first match wins. For example, "UEFA
 * Champions League Cup" lowercases, matches "champions league", and gets 10 rather than the
 * generic cup rank of 190.
 */
fun getCompetitionPriority(competition: String): Int {
    // trim and lowercase let " Premier League" match "premier league". Lowercasing has no effect
    // on the Arabic keywords.
    val name = competition.trim().lowercase()
    return when {
        name.contains("أبطال أوروبا") || name.contains("champions league") -> 10
        name.contains("الإنجليزي") || name.contains("premier league") || name.contains("الانجليزي") -> 20
        name.contains("الإسباني") || name.contains("laliga") || name.contains("الاسباني") -> 30
        name.contains("الإيطالي") || name.contains("serie a") || name.contains("الايطالي") -> 40
        name.contains("الألماني") || name.contains("bundesliga") || name.contains("الالماني") -> 50
        name.contains("الفرنسي") || name.contains("ligue 1") -> 60
        name.contains("المصري") || name.contains("ora") -> 70
        name.contains("أبطال آسيا") || name.contains("ابطال اسيا") || name.contains("afc") -> 80
        name.contains("أبطال أفريقيا") || name.contains("ابطال افريقيا") || name.contains("caf") -> 90
        name.contains("روشن") || name.contains("السعودي") -> 100
        name.contains("نجوم العراق") || name.contains("العراقي") || name.contains("iraq") -> 110
        // Several national leagues share rank 120, so their relative order comes from the stable
        // sort in EventsScreen.
        name.contains("المغربي") || name.contains("الجزائري") || name.contains("التونسية") || name.contains("قطر") || name.contains("الإماراتي") -> 120
        name.contains("التركي") || name.contains("super lig") -> 130
        name.contains("البرتغالي") -> 140
        name.contains("الهولندي") -> 150
        name.contains("البرازيلي") -> 160
        name.contains("الأمريكي") || name.contains("mls") -> 170
        name.contains("الكونفيدرالية") || name.contains("الدوري الأوروبي") || name.contains("europa") -> 180
        // The generic cup check is placed last so that any named competition above, even one whose
        // title includes a cup word, keeps its more specific rank.
        name.contains("كأس") || name.contains("cup") -> 190
        else -> 500
    }
}
