package com.quavelio.home

import androidx.compose.ui.graphics.Color

/**
 * معلومات عرض شارة الجودة
 */
data class QualityBadgeInfo(
    val label: String,
    val textColor: Color,
    val backgroundColor: Color,
    val borderColor: Color
)
