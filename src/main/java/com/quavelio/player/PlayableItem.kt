/*
 * Describes one playable stream choice with its title, badge, URL, format and subtitles, plus
 * optional languages, headers, expiry and source entries.
 */
package com.quavelio.player

import com.quavelio.vod.LiaQualityEntry
import com.quavelio.vod.LiaServer
import com.quavelio.vod.LiaSubtitle

/**
 * The optional fields default to null or false, so callers must supply only the first seven
 * fields.
 */
data class PlayableItem(
  val id: String,
  val title: String,
  val qualityBadge: String,
  val meta: String,
  val playableUrl: String?,
  val format: String?,
  val subtitles: List<LiaSubtitle>,
  val subtitleLanguages: List<String>? = null,
  val audioLanguages: List<String>? = null,
  val headers: Map<String, String>? = null,
  val expiresAt: String? = null,
  val isAuto: Boolean = false,
  val scraper: String? = null,
  val rawQuality: LiaQualityEntry? = null,
  val rawServer: LiaServer? = null,
)
