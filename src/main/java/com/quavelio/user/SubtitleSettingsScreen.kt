/*
 * Lets the user edit the subtitle style values kept by SubtitleStyleManager, copying each into
 * local Compose state on first composition. Every change updates the local state and writes the
 * value back through the matching setter at once, so there is no save step. Colour, font and edge
 * are chosen in one SelectionDialog picked by the dialog key, while size, position and background
 * opacity use 0–100 sliders. A preview box redraws from the local state, and restoring defaults
 * resets the store and then re-reads every value.
 */
package com.quavelio.user

import androidx.compose.foundation.background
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FormatColorText
import androidx.compose.material.icons.filled.FontDownload
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavelio.core.AppColors
import com.quavelio.player.SubtitleStyleManager

/**
 * Option lists passed to SelectionDialog. The key picked there is what the matching setter stores.
 */
private val subtitleColors = listOf(
    SubtitleStyleManager.COLOR_WHITE, SubtitleStyleManager.COLOR_YELLOW,
    SubtitleStyleManager.COLOR_CYAN, SubtitleStyleManager.COLOR_GREEN
)
private val subtitleFonts = listOf(
    SubtitleStyleManager.FONT_CAIRO, SubtitleStyleManager.FONT_ALEXANDRIA, SubtitleStyleManager.FONT_SYSTEM
)
private val subtitleEdges = listOf(
    SubtitleStyleManager.EDGE_AUTO, SubtitleStyleManager.EDGE_NONE,
    SubtitleStyleManager.EDGE_OUTLINE, SubtitleStyleManager.EDGE_DROP_SHADOW
)

/**
 * Edits the subtitle style the player reads from SubtitleStyleManager, with a live preview.
 */
@Composable
fun SubtitleSettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // remember reads the store only on first composition. After that these values change only
    // through this screen's handlers and the reset.
    var colorKey by remember { mutableStateOf(SubtitleStyleManager.getTextColorKey(context)) }
    var sizeProgress by remember { mutableIntStateOf(SubtitleStyleManager.getSizeProgress(context)) }
    var posProgress by remember { mutableIntStateOf(SubtitleStyleManager.getPosProgress(context)) }
    var bgProgress by remember { mutableIntStateOf(SubtitleStyleManager.getBgProgress(context)) }
    var fontKey by remember { mutableStateOf(SubtitleStyleManager.getFontFamily(context)) }
    var edgeType by remember { mutableStateOf(SubtitleStyleManager.getEdgeType(context)) }
    // null means no dialog is shown. "color", "font" or "edge" selects which SelectionDialog the
    // when at the end shows, and dismissing sets it back to null.
    var dialog by remember { mutableStateOf<String?>(null) }

    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        Row(
            Modifier.fillMaxWidth().padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "الرجوع", tint = AppColors.textPrimary)
            }
            Spacer(Modifier.width(12.dp))
            Text("إعدادات الترجمة", color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            // Live preview: the sample line moves with the position slider and takes colour, size
            // and background from the current choices.
            Box(
                Modifier.fillMaxWidth().height(180.dp)
                    .background(Color(0xFF101014), RoundedCornerShape(20.dp))
            ) {
                Row(
                    Modifier.align(Alignment.TopStart).padding(12.dp)
                        .background(AppColors.surfaceElevated, RoundedCornerShape(10.dp))
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(Modifier.size(6.dp).background(Color(0xFF22C55E), CircleShape))
                    Spacer(Modifier.width(6.dp))
                    Text("LIVE PREVIEW", color = AppColors.textSecondary, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                }
                // Slider values are clamped to 0–100 before scaling. Position lifts the line by
                // 16dp plus 1.1dp per step, so 0 gives 16dp and 100 gives 126dp. Size runs from
                // 12sp at 0 through 20sp at 50 to 28sp at 100. Background alpha is the value over
                // 100, so 60 gives 0.6 black. The colour is read back from the store and keyed on
                // colorKey. The dialog handler sets colorKey and the store together, so
                // getTextColorInt already returns the new colour when this recomposes.
                Text(
                    "هذا مثال على شكل الترجمة",
                    modifier = Modifier.align(Alignment.BottomCenter)
                        .padding(bottom = (16 + posProgress.coerceIn(0, 100) * 1.1f).dp)
                        .background(Color.Black.copy(alpha = bgProgress.coerceIn(0, 100) / 100f), RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = remember(colorKey) { Color(SubtitleStyleManager.getTextColorInt(context)) },
                    fontSize = (12 + sizeProgress.coerceIn(0, 100) * 0.16f).sp
                )
            }

            SettingsSectionHeader("النص")
            SettingsContainer(AppColors.surfaceDark) {
                // Each row shows the current key as its value, and a tap only sets dialog.
                SettingsClickableItem(Icons.Filled.FormatColorText, "لون الترجمة", colorKey, AppColors.goldAccent) { dialog = "color" }
                SettingsClickableItem(Icons.Filled.FontDownload, "خط الترجمة", fontKey, AppColors.goldAccent) { dialog = "font" }
                SettingsClickableItem(Icons.Filled.TextFields, "حواف النص", edgeType, AppColors.goldAccent) { dialog = "edge" }
            }
            SettingsSectionHeader("الحجم والموضع والخلفية")
            SettingsContainer(AppColors.surfaceDark) {
                // Each slider persists on every value change, so a drag writes many times. Local
                // state is set first so the preview and the number label follow the thumb.
                SubtitleSlider("حجم الخط", sizeProgress) { sizeProgress = it; SubtitleStyleManager.setSizeProgress(context, it) }
                SubtitleSlider("موضع الترجمة", posProgress) { posProgress = it; SubtitleStyleManager.setPosProgress(context, it) }
                SubtitleSlider("شفافية الخلفية", bgProgress) { bgProgress = it; SubtitleStyleManager.setBgProgress(context, it) }
            }
            Spacer(Modifier.height(16.dp))
            SettingsContainer(AppColors.surfaceDark) {
                // The reset writes defaults to the store and then re-reads all six values; without
                // the re-read the local state would keep showing the old choices.
                SettingsClickableItem(Icons.Filled.Restore, "استعادة الافتراضي", "", AppColors.goldAccent) {
                    SubtitleStyleManager.resetToDefaults(context)
                    colorKey = SubtitleStyleManager.getTextColorKey(context)
                    sizeProgress = SubtitleStyleManager.getSizeProgress(context)
                    posProgress = SubtitleStyleManager.getPosProgress(context)
                    bgProgress = SubtitleStyleManager.getBgProgress(context)
                    fontKey = SubtitleStyleManager.getFontFamily(context)
                    edgeType = SubtitleStyleManager.getEdgeType(context)
                }
            }
            Spacer(Modifier.height(32.dp))
        }
    }

    // Picking an option updates local state and persists it. Closing goes through the dismiss
    // lambda, which clears dialog.
    when (dialog) {
        "color" -> SelectionDialog("لون الترجمة", subtitleColors, colorKey, { dialog = null }) {
            colorKey = it; SubtitleStyleManager.setTextColorKey(context, it)
        }
        "font" -> SelectionDialog("خط الترجمة", subtitleFonts, fontKey, { dialog = null }) {
            fontKey = it; SubtitleStyleManager.setFontFamily(context, it)
        }
        "edge" -> SelectionDialog("حواف النص", subtitleEdges, edgeType, { dialog = null }) {
            edgeType = it; SubtitleStyleManager.setEdgeType(context, it)
        }
    }
}

/**
 * Shared slider row. The label shows the integer value and the range is fixed at 0–100. toInt cuts
 * off fractions from dragging, so 42.7 is reported as 42.
 */
@Composable
private fun SubtitleSlider(title: String, value: Int, onChange: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(title, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text("$value", color = AppColors.textSecondary, fontSize = 13.sp)
        }
        Slider(
            value = value.toFloat(),
            onValueChange = { onChange(it.toInt()) },
            valueRange = 0f..100f,
            colors = SliderDefaults.colors(thumbColor = AppColors.primaryGold, activeTrackColor = AppColors.primaryGold)
        )
    }
}
