/*
 * Describes one subtitle entry; by default formatLabel is SRT, isCc, isVip and isSelected are
 * false, and there is no rawSubtitle.
 */
package com.quavelio.player

import com.quavelio.vod.LiaSubtitle

data class SubtitleGridItem(
    val id: String,
    val languageCode: String,
    val displayName: String,
    val formatLabel: String = "SRT",
    val isCc: Boolean = false,
    val isVip: Boolean = false,
    val isSelected: Boolean = false,
    val rawSubtitle: LiaSubtitle? = null
)
