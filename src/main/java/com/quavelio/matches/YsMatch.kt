/*
 * Turns one loosely typed match record from a JSON feed into a display-ready FMatch. Gson fills
 * the fields, and many are typed Any? because the feed may send a number, a string or a boolean
 * for the same key. The computed properties turn those raw values into a string id, a live flag,
 * half-time values and extra minutes. toFMatch reads those properties and merges in an optional
 * MatchExtraInfo, whose non-blank values override the feed's own. It then picks Arabic status
 * labels, score text and image URLs built on MatchesRepo.YS_IMG_HOST. Nothing is shared between
 * instances, and each call reads only this object and its arguments.
 */
package com.quavelio.matches

import com.google.gson.annotations.SerializedName

// =====================================================================
// Data model: YsMatch
// =====================================================================
data class YsMatch(
    @SerializedName("match_id") val rawMatchId: Any? = null,
    @SerializedName("championship") val championship: YsChampionship? = null,
    @SerializedName("home_team") val homeTeam: YsTeam? = null,
    @SerializedName("away_team") val awayTeam: YsTeam? = null,
    @SerializedName("type") val type: Any? = null,
    @SerializedName("live") val rawLive: Any? = null,
    @SerializedName("status") val status: Any? = null,
    @SerializedName("ht_time") val rawHtTime: Any? = null,
    @SerializedName("match_date") val matchDate: String? = null,
    @SerializedName("match_time") val matchTime: String? = null,
    @SerializedName("match_timestamp") val matchTimestamp: Any? = null,
    @SerializedName("home_scores") val homeScores: Any? = null,
    @SerializedName("away_scores") val awayScores: Any? = null,
    @SerializedName("penalties") val penalties: Any? = null,
    @SerializedName("ex_time") val exTime: Any? = null,
    @SerializedName("score_time") val scoreTime: Any? = null,
    @SerializedName(value = "channel_commm", alternate = ["channel_commt", "channels"]) val channelCommt: List<String>? = null,
    @SerializedName("events") val events: Any? = null,
    @SerializedName("video") val video: Any? = null,
) {
    /**
     * Gson usually reads untyped JSON numbers as Double, so 123.0 becomes "123" through toLong,
     * and the string "123.0" becomes "123". A null id yields "".
     */
    val matchId: String get() = when (val id = rawMatchId) {
        is Number -> id.toLong().toString()
        is String -> id.substringBefore(".0")
        else -> id?.toString() ?: ""
    }
    /**
     * Only true, the number 1, "1" or "true" in any case count as live. For example, 2, "yes" and
     * null all give false.
     */
    val live: Boolean get() = when (val l = rawLive) {
        is Boolean -> l
        is Number -> l.toInt() == 1
        is String -> l == "1" || l.equals("true", true)
        else -> false
    }
    /**
     * A blank string becomes null, and a number is truncated, so 45.0 becomes "45".
     */
    val htTime: String? get() = when (val h = rawHtTime) {
        is String -> h.takeIf { it.isNotBlank() }
        is Number -> h.toInt().toString()
        else -> null
    }
    /**
     * This reads the same raw half-time value as htTime, but as a Long. A non-numeric string such
     * as "45:00" gives null.
     */
    val htTimestamp: Long? get() = when (val h = rawHtTime) {
        is Number -> h.toLong()
        is String -> h.toLongOrNull()
        else -> null
    }
    /**
     * A string counts only if it is a plain integer, so "3" gives 3 and "3+" gives null.
     */
    val extraMinutes: Int? get() = when (val e = exTime) {
        is Number -> e.toInt()
        is String -> e.toIntOrNull()
        else -> null
    }

    /**
     * The sectionIndex and sourceTag arguments are passed through to the FMatch unchanged. Any
     * non-blank value in info takes priority over the matching feed field.
     */
    fun toFMatch(
        sectionIndex: Int,
        sourceTag: String,
        info: com.quavelio.matches.MatchExtraInfo? = null
    ): FMatch {
        // Missing nested objects are replaced with defaults, so the later reads need no null
        // checks.
        val champ  = championship ?: YsChampionship()
        val home   = homeTeam     ?: YsTeam()
        val away   = awayTeam     ?: YsTeam()

        // A missing or blank team name falls back to a fixed Arabic placeholder.
        val homeName = (home.title as String?).orEmpty().ifBlank { "الفريق الأوّل" }
        val awayName = (away.title as String?).orEmpty().ifBlank { "الفريق الثاني" }
        // Team ids follow the same rule as matchId: 15.0 becomes "15", a string is kept as is, and
        // anything else becomes "".
        val homeId   = (home.rowId as? Number)?.toLong()?.toString() ?: (home.rowId as? String) ?: ""
        val awayId   = (away.rowId as? Number)?.toLong()?.toString() ?: (away.rowId as? String) ?: ""

        // A status that is not numeric, including "ended", parses to 0 here.
        val statusV = when (val s = status) {
            is Number -> s.toInt()
            is String -> s.toIntOrNull() ?: 0
            else      -> 0
        }
        // The live flag wins even when the status code is 0. A status of 1, 2 or 3 also counts as
        // live.
        val isLiveStatus = live || statusV in listOf(1, 2, 3)
        // This compares the raw status, so the string "ended" still marks the match as ended even
        // though statusV is 0.
        val isEndedStatus = statusV == 4 || status == "ended"
        val isKnownStatus = isLiveStatus || isEndedStatus

        // English: Extract score - show scores for live (1,2,3) and ended (4) matches
        // Arabic: استخراج الأهداف - أظهر النتائج للمباريات الجارية (1,2,3) والانتهت (4)
        val homeGoals = if (isKnownStatus) when (val s = homeScores) {
            is Number -> s.toInt().toString()
            is String -> s.takeIf { it.isNotBlank() }
            else      -> null
        } else null
        val awayGoals = if (isKnownStatus) when (val s = awayScores) {
            is Number -> s.toInt().toString()
            is String -> s.takeIf { it.isNotBlank() }
            else      -> null
        } else null

        // Extract match time in HH:MM format
        // Arabic: استخراج وقت المباراة بصيغة HH:MM
        val timeStr = matchTime?.let { t ->
            if (t.isNotBlank() && t.contains(":")) {
                // A time like "20:30:00" becomes "20:30", and "20:30" stays the same. A non-blank
                // string with no colon is returned unchanged, and a null time gives "".
                val parts = t.split(":")
                when {
                    parts.size >= 3 -> "${parts[0]}:${parts[1]}"  // HH:MM:SS -> HH:MM
                    parts.size == 2 -> "${parts[0]}:${parts[1]}"  // HH:MM
                    else -> t
                }
            } else t ?: ""
        } ?: ""

        // Show score if both scores available
        // Arabic: إظهار النتيجة إذا كانت الأهداف موجودة
        val scoreText = if (homeGoals != null && awayGoals != null) "$homeGoals - $awayGoals" else timeStr

        // English: Build full status text with live minute or match end
        // Arabic: بناء نص الحالة الكاملة مع دقيقة الحياة أو حالة انتهاء المباراة
        val fullStatus = when {
            // The minute comes from htTime first, then from exTime trimmed. For example, with no
            // htTime and exTime 3, the label is the minute prefix followed by 3 and the red dot.
            isLiveStatus -> {
                val minute = htTime?.takeIf { it.isNotBlank() }
                    ?: exTime?.let { when (it) {
                        is String -> it.trim()
                        is Number -> it.toInt().toString()
                        else -> null
                    } }
                if (!minute.isNullOrBlank()) "دقيقة $minute 🔴" else "مباشر 🔴"
            }
            // Live is checked first, so a match with live set to 1 and status 4 still shows the
            // live label.
            isEndedStatus -> "انتهت"
            else          -> "لم تبدأ"
        }

        // ── Apply enriched data from the extra info ───────────────────
        // ── تطبيق البيانات المحسّنة ──────────────────────────────────
        val channels          = info?.channels?.takeIf { it.isNotEmpty() }
                                ?: channelCommt?.filter { it.isNotBlank() }
                                    ?.map { FBroadcaster(it, "", "") }
                                ?: emptyList()
        // With no enriched channel, the main channel is the first non-blank raw channel name, or
        // "" if there is none.
        val mainChannel       = info?.mainChannel?.takeIf { it.isNotBlank() }
                                ?: channelCommt?.firstOrNull { it.isNotBlank() } ?: ""
        // A blank enriched value becomes "" rather than falling back to a feed field.
        val commentator       = info?.commentator?.takeIf { it.isNotBlank() } ?: ""
        val stadium           = info?.stadium?.takeIf { it.isNotBlank() } ?: ""
        val roundStr          = info?.round?.takeIf { it.isNotBlank() } ?: ""
        val refereeStr        = info?.referee?.takeIf { it.isNotBlank() } ?: ""
        // The enriched date wins when it is non-blank; otherwise the raw matchDate is used, then
        // "".
        val matchDateFinal    = info?.matchDate?.takeIf { it.isNotBlank() } ?: matchDate ?: ""
        // Use enriched championship title if available
        // Arabic: استخدام عنوان البطولة المحسّن إذا كان متاحاً
        val champTitle        = info?.championshipTitle?.takeIf { it.isNotBlank() } ?: champ.title
        // Use enriched championship logo, or convert YS Scores path to full URL if available
        // Arabic: استخدام شعار البطولة المحسّن، أو تحويل مسار YS Scores إلى رابط كامل إذا كان متاحاً
        val champLogo         = info?.championshipLogo?.takeIf { it.isNotBlank() }
                                ?: champ.image?.takeIf { it.isNotBlank() }
                                    ?.let { "${MatchesRepo.YS_IMG_HOST}/championship/48/$it" }
                                ?: ""
        // Video is available for a positive number, true, or "1"/"true" in any case.
        val hasVideo          = when (val v = video) {
            is Number  -> v.toInt() > 0
            is Boolean -> v
            is String  -> v == "1" || v.equals("true", ignoreCase = true)
            else       -> false
        }
        // The logo URL is the host plus "/teams/64/" plus the image name, or "" when there is no
        // image.
        val homeLogo          = home.image?.takeIf { it.isNotBlank() }
                                ?.let { "${MatchesRepo.YS_IMG_HOST}/teams/64/$it" } ?: ""
        val awayLogo          = away.image?.takeIf { it.isNotBlank() }
                                ?.let { "${MatchesRepo.YS_IMG_HOST}/teams/64/$it" } ?: ""
        // Only the tag "tomorrow", in any case, sets this flag.
        val isTomorrow        = sourceTag.equals("tomorrow", ignoreCase = true)
        // Non-live matches get null here, while a live match with no htTime gets "", so the two
        // cases stay distinct.
        val liveMinute        = if (isLiveStatus) htTime ?: "" else null
        // The names always come from whichever channel list was chosen above, whether enriched or
        // raw.
        val channelNames      = channels.map { it.channelName }
        // The arguments are positional, so their order must match FMatch's parameter order
        // exactly. A fixed empty string fills the sixteenth position.
        return FMatch(
            matchId,
            homeName,
            homeLogo,
            awayName,
            awayLogo,
            timeStr,
            champTitle,
            fullStatus,
            scoreText,
            sourceTag,
            homeGoals,
            awayGoals,
            mainChannel,
            commentator,
            stadium,
            "",
            isTomorrow,
            liveMinute,
            champLogo,
            channels,
            channelNames,
            sectionIndex,
            isLiveStatus,
            isEndedStatus,
            homeId,
            awayId,
            matchDateFinal,
            roundStr,
            refereeStr,
            statusV,
            htTimestamp,
            extraMinutes,
            hasVideo,
        )
    }
}
