/*
 * Compose screens for a standings tab, a news tab and a news article sheet. These functions hold
 * no state of their own. Lists, the current selection and loading flags come in as parameters, and
 * every tap goes back out through a callback, so the caller owns all state and decides what to
 * reload. StandingsTabContent picks between a spinner, an empty message, StandingsTable and
 * ScorersList. NewsTabContent does the same for a list of NewsCard items. EmptyTabMessage is the
 * shared empty state for both tabs, and its button runs whatever retry action the caller passes
 * in.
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavelio.core.AppColors

/** Standings tab: tournament chips, the table / top scorers switch, then the chosen list. */
@Composable
fun StandingsTabContent(
    tournaments: List<TournamentItem>,
    selectedTournament: TournamentItem,
    standings: List<StandingRow>,
    scorers: List<ScorerRow>,
    selectedSubTab: Int,
    isLoading: Boolean,
    onSelectTournament: (TournamentItem) -> Unit,
    onSelectSubTab: (Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        LazyRow(
            modifier = Modifier.fillMaxWidth().background(AppColors.darkBackground),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Lazy list keys must be unique, so each tournament needs a distinct id. Where the id
            // is blank, the slug is used as the key instead and must then differ from every other
            // key in the list.
            items(tournaments, key = { it.id.ifBlank { it.slug } }) { tour ->
                // Selected when the ids are non-blank and match, or when the id is blank and the slugs match.
                val isSelected = (tour.id.isNotBlank() && tour.id == selectedTournament.id) || (tour.id.isBlank() && tour.slug == selectedTournament.slug)
                // Both branches build a Brush so the modifier chain stays the same. The unselected
                // case is a gradient between two identical colours, which draws as a flat fill.
                val brush = if (isSelected) Brush.horizontalGradient(listOf(AppColors.surfaceElevated, Color(0xFF282A3A))) else Brush.horizontalGradient(listOf(AppColors.surfaceDark, AppColors.surfaceDark))
                Row(
                    modifier = Modifier.clip(RoundedCornerShape(12.dp)).border(1.dp, if (isSelected) AppColors.goldAccent else AppColors.borderLight, RoundedCornerShape(12.dp))
                        .background(brush).clickable { onSelectTournament(tour) }.padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tournaments with a blank logo get a text-only chip, with no empty image
                    // slot.
                    if (tour.logo.isNotBlank()) AsyncImage(model = tour.logo, contentDescription = tour.name, modifier = Modifier.size(24.dp).clip(CircleShape), contentScale = ContentScale.Crop)
                    Text(text = tour.name, color = if (isSelected) AppColors.goldAccent else AppColors.textSecondary, fontSize = 13.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium)
                }
            }
        }
        // The tab numbers 0 and 1 here must match the checks on selectedSubTab further down. Tab 0
        // chooses StandingsTable and any other value chooses ScorersList.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf(0 to "📊 الترتيب", 1 to "⚽ الهدافين").forEach { (tab, label) ->
                val isSelected = selectedSubTab == tab
                // weight(1f) on each of the two Surfaces splits the row width evenly between them.
                Surface(
                    modifier = Modifier.weight(1f).clickable { onSelectSubTab(tab) },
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
        // Only the list for the current sub-tab is checked. For example, with selectedSubTab = 1,
        // a full standings list and an empty scorers list, the empty message is shown.
        val rowsEmpty = if (selectedSubTab == 0) standings.isEmpty() else scorers.isEmpty()
        // The order of the branches matters. isLoading comes first, so the spinner replaces the
        // table even when rows are already present. The news tab behaves differently and keeps its
        // list on screen.
        when {
            isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color(0xFFFFC107)) }
            // Choosing the same tournament again loads it again.
            rowsEmpty -> EmptyTabMessage("تعذر تحميل البيانات لهذه البطولة") { onSelectTournament(selectedTournament) }
            selectedSubTab == 0 -> StandingsTable(standings)
            else -> ScorersList(scorers)
        }
    }
}

@Composable
fun StandingsTable(rows: List<StandingRow>) {
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp)) {
        // These header widths (26, weighted, 32, 28, 28, 28, 32, 38 dp) must stay in step with the
        // cell widths in each row below, or the columns will not line up.
        item(key = "header") {
            Row(modifier = Modifier.fillMaxWidth().background(AppColors.surfaceElevated).padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                HeaderCell("#", Modifier.width(26.dp))
                Text(text = "الفريق", modifier = Modifier.weight(1f), color = Color(0xFF94A3B8), fontSize = 11.sp, fontWeight = FontWeight.Bold)
                HeaderCell("لعب", Modifier.width(32.dp))
                HeaderCell("ف", Modifier.width(28.dp))
                HeaderCell("ت", Modifier.width(28.dp))
                HeaderCell("خ", Modifier.width(28.dp))
                HeaderCell("+/-", Modifier.width(32.dp))
                HeaderCell("ن", Modifier.width(38.dp))
            }
        }
        // The key combines rank and team name, so two rows with the same rank and the same team
        // name would share a key, and lazy list keys must be unique.
        items(rows, key = { "${it.rank}_${it.teamName}" }) { row ->
            // An unreadable colour gives Unspecified, which shows the plain rank instead of the badge.
            val rankColor = try { if (row.qualificationColor.isNotBlank()) Color(android.graphics.Color.parseColor(row.qualificationColor)) else Color.Unspecified } catch (e: Exception) { Color.Unspecified }
            // Striping is based on row.rank, not on the row's position in the list. Ranks 1, 2, 3
            // alternate backgrounds, but two neighbouring rows with the same rank parity get the
            // same background.
            Row(
                modifier = Modifier.fillMaxWidth().background(if (row.rank % 2 == 0) AppColors.surfaceDark else AppColors.darkBackground).padding(horizontal = 12.dp, vertical = 9.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A parsed qualification colour draws a circular badge: the rank text in that
                // colour on a fill of the same colour at 20% alpha. With no colour, a plain grey
                // number sits in the same 26 dp cell.
                Box(modifier = Modifier.width(26.dp).padding(end = 4.dp), contentAlignment = Alignment.Center) {
                    if (rankColor != Color.Unspecified) {
                        Box(modifier = Modifier.size(18.dp).clip(CircleShape).background(rankColor.copy(alpha = 0.2f)), contentAlignment = Alignment.Center) {
                            Text(text = row.rank.toString(), color = rankColor, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                        }
                    } else {
                        Text(text = row.rank.toString(), color = Color(0xFF94A3B8), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (row.teamLogo.isNotBlank()) AsyncImage(model = row.teamLogo, contentDescription = row.teamName, modifier = Modifier.size(20.dp).clip(CircleShape), contentScale = ContentScale.Crop)
                    Text(text = row.teamName, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                // The statistics are strings and are shown exactly as received, with no formatting
                // or sign added to the goal difference.
                Text(text = row.played, modifier = Modifier.width(32.dp), color = Color(0xFFCBD5E1), fontSize = 12.sp, textAlign = TextAlign.Center)
                Text(text = row.won, modifier = Modifier.width(28.dp), color = Color(0xFF4ADE80), fontSize = 12.sp, textAlign = TextAlign.Center)
                Text(text = row.drawn, modifier = Modifier.width(28.dp), color = Color(0xFF94A3B8), fontSize = 12.sp, textAlign = TextAlign.Center)
                Text(text = row.lost, modifier = Modifier.width(28.dp), color = Color(0xFFF87171), fontSize = 12.sp, textAlign = TextAlign.Center)
                Text(text = row.goalDiff, modifier = Modifier.width(32.dp), color = Color(0xFF94A3B8), fontSize = 12.sp, textAlign = TextAlign.Center)
                Text(text = row.points, modifier = Modifier.width(38.dp), color = Color(0xFFFACC15), fontSize = 13.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
            }
            HorizontalDivider(thickness = 0.5.dp, color = AppColors.borderLight.copy(alpha = 0.4f))
        }
    }
}

/**
 * HeaderCell centres its text to match the centred stat cells. The team column header is written
 * out in full because it uses weight instead of a fixed width.
 */
@Composable
private fun HeaderCell(text: String, modifier: Modifier) {
    Text(text = text, modifier = modifier, color = Color(0xFF94A3B8), fontSize = 11.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

@Composable
fun ScorersList(rows: List<ScorerRow>) {
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Rows are keyed by player and team name, so the same player listed twice for the same
        // team would repeat a key.
        items(rows, key = { "${it.playerName}_${it.teamName}" }) { row ->
            // The top three ranks get their own badge colours
            val rankColor = when (row.rank) {
                1 -> Color(0xFFEAB308)
                2 -> Color(0xFFCBD5E1)
                3 -> Color(0xFFB45309)
                else -> Color(0xFF334155)
            }
            Row(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surfaceDark)
                    .border(0.8.dp, AppColors.borderLight, RoundedCornerShape(12.dp)).padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The rank badge uses one colour three ways: 20% alpha for the fill, 60% alpha for
                // the ring and full strength for the number.
                Box(
                    modifier = Modifier.size(28.dp).clip(CircleShape).background(rankColor.copy(alpha = 0.2f)).border(1.dp, rankColor.copy(alpha = 0.6f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = row.rank.toString(), color = rankColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(modifier = Modifier.width(12.dp))
                // With no image, a placeholder circle of the same 38 dp size keeps every row's
                // name column starting at the same x position.
                if (row.playerImg.isNotBlank()) {
                    AsyncImage(model = row.playerImg, contentDescription = row.playerName, modifier = Modifier.size(38.dp).clip(CircleShape).background(AppColors.surfaceElevated), contentScale = ContentScale.Crop)
                } else {
                    Box(modifier = Modifier.size(38.dp).clip(CircleShape).background(Color(0xFF1E293B)), contentAlignment = Alignment.Center) { Text(text = "⚽", fontSize = 16.sp) }
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = row.playerName, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(text = row.teamName, color = Color(0xFF94A3B8), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                Row(
                    modifier = Modifier.clip(RoundedCornerShape(20.dp)).background(Color(0xFF1E293B)).padding(horizontal = 10.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "⚽", fontSize = 11.sp)
                    // The goal count is joined to a fixed suffix, so the same label follows the
                    // count whatever its value.
                    Text(text = row.goals + " أهداف", color = Color(0xFF4ADE80), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/** News tab: the list of news cards, or a refresh button when there are none. */
@Composable
fun NewsTabContent(news: List<NewsItem>, isLoading: Boolean, onNewsClick: (NewsItem) -> Unit, onRefresh: () -> Unit) {
    // The spinner appears only when loading and the list is empty. A refresh that already has news
    // keeps the list visible, while standings show a spinner whenever isLoading is true.
    when {
        isLoading && news.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color(0xFFFFC107)) }
        news.isEmpty() -> EmptyTabMessage("لا توجد أخبار متاحة حالياً", onRefresh)
        else -> LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Adding the index to the key keeps keys unique even if two items share an id. A side
            // effect is that inserting an item at the top changes the key of every item below it.
            itemsIndexed(news, key = { index, item -> "${index}_${item.id}" }) { _, item -> NewsCard(item, onClick = { onNewsClick(item) }) }
        }
    }
}

@Composable
fun NewsCard(item: NewsItem, onClick: () -> Unit) {
    // The whole card is clickable, and onClick here is the caller's lambda that passes this item
    // to onNewsClick.
    Surface(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(14.dp), color = AppColors.surfaceDark, border = BorderStroke(0.8.dp, AppColors.borderLight)) {
        Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The spacer sits inside the image branch, so cards without an image have text
            // starting flush with the padding.
            if (item.image.isNotBlank()) {
                AsyncImage(model = item.image, contentDescription = item.title, modifier = Modifier.size(width = 110.dp, height = 78.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.surfaceElevated), contentScale = ContentScale.Crop)
                Spacer(modifier = Modifier.width(12.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(text = item.title, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                if (item.date.isNotBlank()) Text(text = item.date, color = AppColors.goldAccent, fontSize = 11.sp, modifier = Modifier.padding(top = 4.dp))
                if (item.brief.isNotBlank()) Text(text = item.brief, color = AppColors.textSecondary, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}

/** The article in a bottom sheet: hero image, title, date and text; a spinner while the full text loads. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsArticleModal(article: NewsArticleDetail, isLoading: Boolean, onDismiss: () -> Unit) {
    // A custom dragHandle replaces the default one with a slim rounded bar. onDismissRequest hands
    // closing back to the caller, who must stop composing this sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = AppColors.darkBackground,
        dragHandle = {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Box(modifier = Modifier.width(42.dp).height(4.dp).clip(RoundedCornerShape(2.dp)).background(Color(0xFF334155)))
            }
        }
    ) {
        // Article text can be longer than the sheet, so the column scrolls. rememberScrollState
        // keeps the scroll position across recompositions, such as when the loaded content
        // arrives.
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(start = 16.dp, end = 16.dp, bottom = 32.dp)) {
            if (article.heroImage.isNotBlank()) {
                AsyncImage(model = article.heroImage, contentDescription = article.title, modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.surfaceElevated), contentScale = ContentScale.Crop)
                Spacer(modifier = Modifier.height(12.dp))
            }
            Text(text = article.title, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
            if (article.date.isNotBlank()) Text(text = article.date, color = AppColors.goldAccent, fontSize = 12.sp, modifier = Modifier.padding(top = 6.dp))
            Spacer(modifier = Modifier.height(12.dp))
            // The spinner is drawn above the body while isLoading is true, but the body is still
            // shown. Whatever content the article already holds appears under the spinner until
            // loading ends.
            if (isLoading) Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color(0xFFFFC107), modifier = Modifier.size(24.dp)) }
            Text(text = article.content, color = AppColors.textSecondary, fontSize = 14.sp, lineHeight = 22.sp)
        }
    }
}

/**
 * Shared empty state for both tabs. In the standings tab the button re-selects the current
 * tournament; in the news tab it calls onRefresh.
 */
@Composable
private fun EmptyTabMessage(message: String, onRefresh: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = message, color = Color.Gray, fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(12.dp))
        // The button is the only control on this screen, and it calls onRefresh directly without a
        // loading state of its own. Feedback comes from the caller changing isLoading or the
        // lists.
        OutlinedButton(onClick = onRefresh, border = BorderStroke(1.dp, Color(0xFFEAB308))) {
            Text(text = "تحديث 🔄", color = Color(0xFFEAB308), fontSize = 12.sp, fontWeight = FontWeight.Normal)
        }
    }
}
