package com.quavelio.matches

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Draws the pitch, the formation label and the lineup rows from top to bottom. Clicking a player
 * shows a short toast with name, number and position.
 */
@Composable
fun SoccerPitchView(lineup: TeamLineup, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val rows = remember(lineup.formation, lineup.startingXI) { buildPitchRows(lineup.formation, lineup.startingXI) }
    Box(
        modifier = modifier.fillMaxWidth().height(510.dp).clip(RoundedCornerShape(20.dp))
            .border(1.dp, Color(0xFF2E6B3F), RoundedCornerShape(20.dp))
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) { drawTacticalPitch() }
        // Formation label at the top of the pitch
        if (lineup.formation.isNotBlank()) {
            Box(
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 8.dp)
                    .background(Color(0xCC0B1B10), RoundedCornerShape(12.dp))
                    .border(1.dp, Color(0xFF388E3C).copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Text(text = "الخطة: \u200e" + lineup.formation + "\u200e", color = Color(0xFFFFD54F), fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
        }
        // Column of player rows spread evenly over the pitch
        Column(
            modifier = Modifier.fillMaxSize().padding(start = 6.dp, top = 34.dp, end = 6.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            rows.forEach { row -> PlayerPitchRow(row, { player -> showPlayerInfo(context, player) }) }
        }
    }
}

@Composable
private fun PlayerPitchRow(rowPlayers: List<LineupPlayerItem>, onPlayerClick: (LineupPlayerItem) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        rowPlayers.forEach { player -> PitchPlayerNode(player, { onPlayerClick(player) }) }
    }
}

/**
 * One player: a circular avatar with photo or shirt number, number and captain badges, a card or
 * goal marker, and the name below.
 */
@Composable
private fun PitchPlayerNode(player: LineupPlayerItem, onClick: () -> Unit) {
    Column(modifier = Modifier.width(66.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(44.dp), contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier.size(38.dp).shadow(3.dp, CircleShape).clip(CircleShape)
                    .background(Brush.radialGradient(listOf(Color(0xFF294A30), Color(0xFF132B1A))))
                    .border(1.5.dp, if (player.isCaptain) Color(0xFFFFD54F) else Color(0xFFE0E0E0), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                if (player.imageUrl.isNotBlank()) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(player.imageUrl).crossfade(true).build(),
                        contentDescription = player.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Text(text = player.number.ifBlank { "?" }, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
            // Shirt-number badge, only when the avatar shows a photo
            if (player.imageUrl.isNotBlank() && player.number.isNotBlank()) {
                Box(
                    modifier = Modifier.align(Alignment.TopStart).size(15.dp).background(Color(0xFF1E88E5), CircleShape).border(0.5.dp, Color.White, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = player.number, color = Color.White, fontSize = 8.5.sp, fontWeight = FontWeight.Medium)
                }
            }
            if (player.isCaptain) {
                Box(
                    modifier = Modifier.align(Alignment.TopEnd).size(16.dp).background(Color(0xFFFFC107), CircleShape).border(0.5.dp, Color.White, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "C", color = Color.Black, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                }
            }
            // A red card wins over a yellow card, which wins over goals
            if (player.goals > 0 || player.redCard || player.yellowCard) {
                Box(modifier = Modifier.align(Alignment.BottomEnd).background(Color(0xCC000000), RoundedCornerShape(4.dp)).padding(horizontal = 2.dp)) {
                    Text(text = if (player.redCard) "🟥" else if (player.yellowCard) "🟨" else if (player.goals > 0) "⚽" else "", fontSize = 8.sp)
                }
            }
        }
        Spacer(modifier = Modifier.height(2.dp))
        Box(
            modifier = Modifier.background(Color(0xDD09150E), RoundedCornerShape(6.dp)).border(0.5.dp, Color(0x66FFFFFF), RoundedCornerShape(6.dp))
                .padding(horizontal = 4.dp, vertical = 1.dp)
        ) {
            Text(text = player.name, color = Color.White, fontSize = 9.5.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

private fun showPlayerInfo(context: Context, player: LineupPlayerItem) {
    Toast.makeText(context, player.name + " (#" + player.number + ") - " + player.position, Toast.LENGTH_SHORT).show()
}

/**
 * Splits the starting players into pitch rows: by the formation's numbers when they add up to the
 * outfield count, otherwise by position group. The goalkeeper row always comes last.
 */
internal fun buildPitchRows(formation: String, players: List<LineupPlayerItem>): List<List<LineupPlayerItem>> {
    if (players.isEmpty()) return emptyList()
    var goalkeepers = players.filter { it.group == "G" }
    val field = if (goalkeepers.isEmpty()) players.drop(1) else players.filter { it.group != "G" }
    val split = formation.split(Regex("[^0-9]+")).mapNotNull { it.toIntOrNull() }.filter { it > 0 }
    val rows = mutableListOf<List<LineupPlayerItem>>()
    if (split.sum() == field.size && split.size >= 2) {
        var idx = 0
        for (count in split) {
            val from = idx
            val to = minOf(idx + count, field.size)
            if (from < to) rows.add(field.subList(from, to))
            idx = to
        }
    } else {
        listOf("D", "M", "F", "S").forEach { g -> field.filter { it.group == g }.takeIf { it.isNotEmpty() }?.let { rows.add(it) } }
        // No usable position groups: split the outfield players into three rows by count
        if (rows.isEmpty() && field.isNotEmpty()) {
            if (field.size >= 10) {
                rows.add(field.take(4)); rows.add(field.drop(4).take(3)); rows.add(field.drop(7))
            } else {
                val defSize = maxOf((field.size * 0.4).toInt(), 1)
                val midSize = maxOf((field.size * 0.4).toInt(), 1)
                rows.addAll(listOf(field.take(defSize), field.drop(defSize).take(midSize), field.drop(defSize + midSize)).filter { it.isNotEmpty() })
            }
        }
    }
    // Attacking rows first, defenders lowest, then the goalkeeper row
    val result = rows.reversed().toMutableList()
    if (goalkeepers.isEmpty()) goalkeepers = players.take(1)
    result.add(goalkeepers)
    return result
}

/** A tactical soccer pitch with striped grass. */
private fun DrawScope.drawTacticalPitch() {
    val dark = Color(0xFF163E23)
    val light = Color(0xFF11321C)
    val lineColor = Color(0xD0FFFFFF)
    val stroke = Stroke(width = 2.dp.toPx())
    val width = size.width
    val height = size.height
    val stripeHeight = height / 10f
    for (i in 0 until 10) drawRect(if (i % 2 == 0) dark else light, Offset(0f, i * stripeHeight), Size(width, stripeHeight))
    val margin = 12.dp.toPx()
    val fieldWidth = width - margin * 2f
    val fieldHeight = height - margin * 2f
    drawRoundRect(lineColor, Offset(margin, margin), Size(fieldWidth, fieldHeight), CornerRadius(8.dp.toPx(), 8.dp.toPx()), style = stroke)
    val centerY = height / 2f
    val centerX = width / 2f
    drawLine(lineColor, Offset(margin, centerY), Offset(width - margin, centerY), 2.dp.toPx())
    drawCircle(lineColor, 46.dp.toPx(), Offset(centerX, centerY), style = stroke)
    drawCircle(lineColor, 3.dp.toPx(), Offset(centerX, centerY))
    val penaltyWidth = 0.55f * fieldWidth
    val penaltyHeight = 0.16f * fieldHeight
    val penaltyLeft = (width - penaltyWidth) / 2f
    val goalAreaWidth = 0.28f * fieldWidth
    val goalAreaHeight = 0.065f * fieldHeight
    val goalAreaLeft = (width - goalAreaWidth) / 2f
    val penaltySpotOffset = penaltyHeight * 0.72f
    val bottom = height - margin
    drawRect(lineColor, Offset(penaltyLeft, margin), Size(penaltyWidth, penaltyHeight), style = stroke)
    drawRect(lineColor, Offset(goalAreaLeft, margin), Size(goalAreaWidth, goalAreaHeight), style = stroke)
    drawCircle(lineColor, 2.5.dp.toPx(), Offset(centerX, margin + penaltySpotOffset))
    drawRect(lineColor, Offset(penaltyLeft, bottom - penaltyHeight), Size(penaltyWidth, penaltyHeight), style = stroke)
    drawRect(lineColor, Offset(goalAreaLeft, bottom - goalAreaHeight), Size(goalAreaWidth, goalAreaHeight), style = stroke)
    drawCircle(lineColor, 2.5.dp.toPx(), Offset(centerX, bottom - penaltySpotOffset))
}
