/*
 * Shows the settings screen as a header row above a scrolling list of grouped cards. Each row
 * opens a dialog, launches another activity or flips a switch. Every displayed value comes from a
 * settings view model flow collected as Compose state, and every change goes back through a model
 * setter, so rows redraw when the model emits rather than from local copies. Remembered boolean
 * flags decide which dialog is on screen, and each dialog clears its own flag on dismiss. Cache
 * size is measured on the IO dispatcher when the screen enters composition and again after the
 * clear-cache dialog deletes files.
 */
package com.quavelio.user

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.PlayCircleFilled
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.FontThemeManager
import com.quavelio.home.tvFocusGlow
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * شاشة إعدادات التطبيق الكاملة
 * تضم إعدادات الخطوط، الوسائط، الإشعارات والتخزين
 */
@Composable
fun SettingsScreen(
    model: com.quavelio.user.SettingsViewModel,
    onBack: () -> Unit
) {
    model.theme.collectAsState()
    // Each `by` delegate reads the latest emitted value, so a new emission recomposes only the
    // rows that read that value.
    val dynamicColors  by model.dynamicColors.collectAsState()
    val language       by model.language.collectAsState()
    val imageQuality   by model.imageQuality.collectAsState()
    val autoPlay       by model.autoPlay.collectAsState()
    val pushEnabled    by model.pushNotifications.collectAsState()
    val appFont        by model.appFont.collectAsState()

    // Controls whether the font SelectionDialog further down is shown. The font row sets it, and
    // both the dismiss and select paths clear it.
    var showFontDropdown by remember { mutableStateOf(false) }
    var showQualityDialog   by remember { mutableStateOf(false) }
    var showLanguageDialog  by remember { mutableStateOf(false) }
    var showClearCacheDialog by remember { mutableStateOf(false) }
    // Starts at zero, so the storage row reads "0.0 MB" until the first IO measurement finishes
    // and writes the real total.
    var cacheSizeBytes by remember { mutableLongStateOf(0L) }
    // Coroutines launched from this scope are cancelled when the screen leaves composition, so a
    // cache clear still running at that point can stop partway.
    val scope = rememberCoroutineScope()

    val iconTint = AppColors.goldAccent
    val containerColor = AppColors.surfaceDark
    val context = LocalContext.current

    // Measures the cache size off the main thread
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            // Walks every nested directory but sums only regular files, so directories add nothing
            // themselves and an empty cache gives 0.
            cacheSizeBytes = context.cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        }
    }

    // Divides by 1048576 (1024 × 1024) and keeps one decimal: 5,767,168 bytes gives 5.5 and shows
    // "5.5 MB". Locale.US keeps a dot as the decimal separator whatever the device locale is.
    val cacheSizeText = String.format(Locale.US, "%.1f MB", cacheSizeBytes / 1048576f)

    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back button only calls onBack, and the caller decides what leaving the screen
            // means.
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppColors.textPrimary)
            }
            Spacer(Modifier.width(12.dp))
            Text(
                "الإعدادات",
                color = AppColors.textPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            SettingsSectionHeader("المظهر")
            SettingsContainer(containerColor) {
                // The subtitle shows the display name for the stored font key. Tapping only raises
                // the font dialog and changes nothing by itself.
                SettingsClickableItem(
                    icon = Icons.Filled.TextFields,
                    title = "خط التطبيق",
                    subtitle = FontThemeManager.getFontDisplayName(appFont),
                    iconTint = iconTint,
                    onClick = { showFontDropdown = true }
                )
                // The switch gets the model value as checked, so it only appears moved once the
                // model's flow emits the new value.
                SettingsSwitchItem(
                    icon = Icons.Filled.Palette,
                    title = "ألوان ديناميكية",
                    subtitle = "استخدام ألوان النظام (Android 12+)",
                    checked = dynamicColors,
                    iconTint = iconTint,
                    onCheckedChange = { model.setDynamicColors(it) }
                )
            }

            SettingsSectionHeader("المحتوى")
            SettingsContainer(containerColor) {
                // Any code other than "ar" or "fr" displays as English, including an empty or
                // unknown one. The row launches a separate language activity rather than the
                // in-screen language dialog.
                SettingsClickableItem(
                    icon = Icons.Filled.Language,
                    title = "اللغة",
                    subtitle = when (language) {
                        "ar" -> "العربية"
                        "fr" -> "Français"
                        else -> "English"
                    },
                    iconTint = iconTint,
                    onClick = { openLanguageSettings(context) }
                )
                // Uses the Painter overload of SettingsClickableItem because this icon is a
                // drawable resource rather than a vector from the icon set.
                SettingsClickableItem(
                    icon = painterResource(R.drawable.ic_apple_subtitles),
                    title = "مظهر وخط الترجمة",
                    subtitle = "تخصيص الحجم، الألوان، الخلفية والمعاينة الحية",
                    iconTint = iconTint,
                    onClick = { openSubtitleSettings(context) }
                )
                // Shows the raw quality string from the model, for example "w500", with no
                // friendlier label.
                SettingsClickableItem(
                    icon = Icons.Filled.HighQuality,
                    title = "جودة الصور",
                    subtitle = imageQuality,
                    iconTint = iconTint,
                    onClick = { showQualityDialog = true }
                )
                SettingsSwitchItem(
                    icon = Icons.Filled.PlayCircleFilled,
                    title = "تشغيل تلقائي",
                    subtitle = "تشغيل المحتوى التالي تلقائياً",
                    checked = autoPlay,
                    iconTint = iconTint,
                    onCheckedChange = { model.setAutoPlay(it) }
                )
            }

            SettingsSectionHeader("الإشعارات")
            SettingsContainer(containerColor) {
                // The toggle goes through onPushNotificationsChanged, which forwards the new value
                // to the model setter.
                SettingsSwitchItem(
                    icon = Icons.Filled.Notifications,
                    title = "إشعارات الدفع",
                    subtitle = "الحصول على إشعارات بالإصدارات الجديدة",
                    checked = pushEnabled,
                    iconTint = iconTint,
                    onCheckedChange = { onPushNotificationsChanged(model, it) }
                )
            }

            SettingsSectionHeader("التخزين والذاكرة")
            SettingsContainer(containerColor) {
                // The subtitle interpolates the current cacheSizeText, so it updates once a
                // measurement or a clear writes cacheSizeBytes.
                SettingsClickableItem(
                    icon = Icons.Filled.Delete,
                    title = "مسح الذاكرة المؤقتة",
                    subtitle = "الحجم الحالي: $cacheSizeText",
                    iconTint = iconTint,
                    onClick = { showClearCacheDialog = true }
                )
            }

            // Leaves 100dp of scroll room after the last card.
            Spacer(Modifier.height(100.dp))
        }
    }

    // Font Selection Dialog
    if (showFontDropdown) {
        // availableFonts is used as pairs of key and display name. The dialog works only with
        // names, so a selection has to be mapped back to a key.
        val fontNames = FontThemeManager.availableFonts.map { it.second }
        // If the stored key is not in the list, the name falls back to getFontDisplayName. That
        // name may match no option, and then no radio button is checked.
        val currentFontName = FontThemeManager.availableFonts.firstOrNull { it.first == appFont }?.second
            ?: FontThemeManager.getFontDisplayName(appFont)
        // On select, the name is turned back into a key by the first pair with that name, so
        // duplicate names resolve to the earlier key. A name with no match stores "cairo".
        SelectionDialog(
            title = "اختر خط التطبيق",
            options = fontNames,
            selected = currentFontName,
            onDismiss = { showFontDropdown = false },
            onSelect = { name ->
                val fontKey = FontThemeManager.availableFonts.firstOrNull { it.second == name }?.first ?: "cairo"
                model.setAppFont(fontKey)
                showFontDropdown = false
            }
        )
    }

    if (showQualityDialog) {
        // The select callback only updates the model. The dialog still closes because
        // SelectionDialog calls onDismiss right after onSelect.
        SelectionDialog(
            title = "جودة الصور",
            options = listOf("original", "w500", "w342"),
            selected = imageQuality,
            onDismiss = { showQualityDialog = false },
            onSelect = { onImageQualityChanged(model, it) }
        )
    }

    if (showLanguageDialog) {
        // Uses the same close-after-select flow as the quality dialog, with the raw codes as
        // option labels.
        SelectionDialog(
            title = "اللغة",
            options = listOf("ar", "en"),
            selected = language,
            onDismiss = { showLanguageDialog = false },
            onSelect = { onLanguageSelected(model, it) }
        )
    }

    // Clear Cache Dialog
    if (showClearCacheDialog) {
        // Confirming clears the flag first, so the dialog closes before the IO coroutine starts
        // deleting files.
        AlertDialog(
            onDismissRequest = { showClearCacheDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showClearCacheDialog = false
                    scope.launch(Dispatchers.IO) {
                        // Deletes each top-level entry of cacheDir recursively and keeps cacheDir
                        // itself. listFiles returns null when the directory cannot be listed, and
                        // then nothing is deleted.
                        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                        // Measures again instead of assuming zero, so files that could not be
                        // deleted, or were written meanwhile, still count in the new size.
                        cacheSizeBytes = context.cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
                    }
                }) {
                    Text("مسح", color = AppColors.primaryGold)
                }
            },
            dismissButton = {
                TextButton(onClick = { showClearCacheDialog = false }) {
                    Text("إلغاء", color = AppColors.textSecondary)
                }
            },
            title = {
                Text("مسح الذاكرة المؤقتة", color = AppColors.textPrimary)
            },
            text = {
                Text(
                    "هل أنت متأكد من مسح جميع ملفات التخزين المؤقت ($cacheSizeText)؟\nسيؤدي ذلك لتفريغ المساحة دون التأثير على إعداداتك أو بياناتك المفضلة.",
                    color = Color.LightGray
                )
            },
            containerColor = Color(0xFF1A1A1A)
        )
    }
}

/**
 * Draws a small secondary-colour label with a 24dp top gap that separates one card group from the
 * one above it.
 */
@Composable
fun SettingsSectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 8.dp, top = 24.dp, bottom = 8.dp),
        color = AppColors.textSecondary,
        fontSize = 14.sp
    )
}

/**
 * The whole row is the tap target. Because padding comes after clickable and tvFocusGlow, the 16dp
 * inset lies inside both the touch area and the rounded glow. The weighted text column takes the
 * leftover width and pushes the arrow to the end.
 */
@Composable
fun SettingsClickableItem(
    icon: ImageVector,
    title: String,
    subtitle: String,
    iconTint: Color,
    onClick: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .tvFocusGlow(RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = iconTint)
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = AppColors.textSecondary, fontSize = 12.sp)
        }
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = AppColors.textSecondary.copy(alpha = 0.6f)
        )
    }
}

/**
 * Has the same layout as the ImageVector overload but takes a Painter. Any layout change must be
 * made in both overloads, or rows with the two icon kinds will stop lining up.
 */
@Composable
fun SettingsClickableItem(
    icon: Painter,
    title: String,
    subtitle: String,
    iconTint: Color,
    onClick: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .tvFocusGlow(RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = iconTint)
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = AppColors.textSecondary, fontSize = 12.sp)
        }
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = AppColors.textSecondary.copy(alpha = 0.6f)
        )
    }
}

/**
 * Both the row click (passing !checked) and the Switch itself call onCheckedChange, and neither
 * changes state locally. The caller must feed the updated value back through checked, or the
 * switch will not move.
 */
@Composable
fun SettingsSwitchItem(
    icon: ImageVector,
    title: String,
    subtitle: String,
    checked: Boolean,
    iconTint: Color,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) }
            .tvFocusGlow(RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = iconTint)
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = AppColors.textSecondary, fontSize = 12.sp)
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = AppColors.primaryGold,
                uncheckedThumbColor = AppColors.textSecondary,
                uncheckedTrackColor = AppColors.surfaceElevated
            )
        )
    }
}

/**
 * Wraps grouped rows in a full-width surface with 20dp rounded corners and a 0.8dp light border.
 * Content runs in a Column, so rows passed in stack vertically under the ColumnScope receiver.
 */
@Composable
fun SettingsContainer(
    backgroundColor: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = backgroundColor,
        border = BorderStroke(0.8.dp, AppColors.borderLight)
    ) {
        Column {
            content()
        }
    }
}

/**
 * Shows a list of single-choice rows with only a close button. Tapping a row calls onSelect and
 * then onDismiss, so closing depends on the caller's onDismiss. A row counts as selected only if
 * its string exactly equals selected, and no row is marked when nothing matches.
 */
@Composable
fun SelectionDialog(
    title: String,
    options: List<String>,
    selected: String,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit
) {
    val containerColor = AppColors.surfaceDark
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("إغلاق", color = AppColors.primaryGold)
            }
        },
        title = {
            Text(title, color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
        },
        text = {
            Column {
                options.forEach { opt ->
                    val isSelected = opt == selected
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                onSelect(opt)
                                onDismiss()
                            }
                            .tvFocusGlow(RoundedCornerShape(8.dp))
                            .padding(horizontal = 8.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null onClick makes the radio button display-only, so taps land on the
                        // row's clickable and the select-then-dismiss order holds.
                        RadioButton(
                            selected = isSelected,
                            onClick = null,
                            colors = RadioButtonDefaults.colors(selectedColor = AppColors.primaryGold)
                        )
                        Spacer(Modifier.width(12.dp))
                        // Options are shown exactly as passed, so callers choose whether to pass
                        // display names or raw codes.
                        Text(opt, color = AppColors.textPrimary)
                    }
                }
            }
        },
        containerColor = containerColor
    )
}

/** يفتح شاشة إعدادات الترجمة الكاملة */
private fun openSubtitleSettings(context: android.content.Context) {
    // Builds an explicit intent for SubtitleSettingsActivity with no extras, and nothing comes
    // back to this screen.
    context.startActivity(
        android.content.Intent(context, SubtitleSettingsActivity::class.java)
    )
}

/**
 * Forwards the chosen code to the model. The screen redraws from the language flow rather than
 * from this value.
 */
private fun onLanguageSelected(model: com.quavelio.user.SettingsViewModel, lang: String) {
    model.setLanguage(lang)
}

/**
 * Forwards the chosen quality string unchanged to the model setter.
 */
private fun onImageQualityChanged(model: com.quavelio.user.SettingsViewModel, quality: String) {
    model.setImageQuality(quality)
}

/**
 * Passes the switch's new state to the model. The Settings switch reflects it only once
 * pushNotifications emits.
 */
private fun onPushNotificationsChanged(model: com.quavelio.user.SettingsViewModel, enabled: Boolean) {
    model.setPushNotifications(enabled)
}

/** يفتح شاشة إعدادات اللغة */
private fun openLanguageSettings(context: android.content.Context) {
    // Builds an explicit intent for LanguageSettingsActivity with no extras, and no result is read
    // back here.
    context.startActivity(
        android.content.Intent(context, LanguageSettingsActivity::class.java)
    )
}
