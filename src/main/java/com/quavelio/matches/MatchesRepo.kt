/*
 * Loads football data from a scores web service and its site, and keeps an editable match list in
 * a Firebase Realtime Database node. Match lists, per-match info and lineups come from JSON
 * endpoints, while standings, scorers, news, articles, events and highlight links are cut out of
 * HTML with regular expressions. Most fetchers take a callback and run on OkHttp or
 * repository-scope threads; the rest block and must run off the main thread. Most failures come
 * back as empty or default values rather than exceptions. Results sit in per-kind memory caches
 * that clearMemoryCache empties together, while Firebase receives the whole list in one write and
 * streams it back sorted by orderIndex.
 */
package com.quavelio.matches

import android.util.LruCache
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavelio.core.FirebaseRepo
import java.io.IOException
import java.net.URI
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * A singleton, so the caches, the HTTP client and the coroutine scope are shared by every caller
 * in the process.
 */
object MatchesRepo {

    // Reached on first use only, so the news, standings and matches jobs run without Firebase.
    private val db by lazy { FirebaseRepo.db.child("matches_data") }

    internal val gson = Gson()

    /**
     * One client serves every request here, so all calls share its connection pool and dispatcher.
     * Each connect and each read gives up after 15 seconds, which shows up as onFailure for
     * enqueued calls and as an IOException for execute().
     */
    internal val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    // Each host is read from a system property that defaults to the host as written, so runs and
    // tests can point it at a server on this machine.
    internal val YS_API_HOST get() = System.getProperty("quavelio.ysscores.api", "https://api-ar.ysscores.com")
    internal val YS_WWW_HOST get() = System.getProperty("quavelio.ysscores.www", "https://www.ysscores.com")
    internal val YS_IMG_HOST get() = System.getProperty("quavelio.ysscores.imgs", "https://imgs.ysscores.com")

    /**
     * A getter rather than a stored value, so the endpoint is rebuilt from the current system
     * property on every request.
     */
    private val YS_API_BASE get() =
        "$YS_API_HOST/api/matches/matches_date_get"

    /**
     * Percent-encoded path segments that fetchMatchesLive appends after the date; they are sent
     * exactly as written, so they must stay in their encoded form.
     */
    const val YS_FILTER_SUFFIX =
        "/%5B%2299376%22,%22408340%22%5D/%5B%5D/%5B%228633%22%5D/D/180"

    /**
     * Prefix for per-match info; fetchMatchExtraInfo appends the match id as the last path
     * segment.
     */
    private val YS_INFO_BASE get() =
        "$YS_API_HOST/api/matches/match_info"

    /**
     * Keyed by match id. android.util.LruCache counts entries by default, so it holds up to 500
     * results and evicts the least recently used beyond that. Only fully parsed responses are
     * stored here.
     */
    internal val matchExtraInfoCache =
        LruCache<String, MatchExtraInfo>(500)

    /**
     * Background scope for the callback-style fetchers. The SupervisorJob keeps one failed child
     * from cancelling the scope and its other children, and Dispatchers.IO suits the blocking
     * execute() calls made inside it.
     */
    internal val repoScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Holds only lineups whose data reports isAnnounced, so an unannounced lineup is requested
     * again on the next call.
     */
    internal val matchLineupCache =
        LruCache<String, MatchLineupData>(200)

    /**
     * Keyed by match id; fetchMatchDetails serves from it only for matches that are not live.
     */
    internal val matchDetailsCache =
        LruCache<String, MatchDetailsData>(200)

    /**
     * Keyed by match id. Both fetchMatchHighlights overloads store every resolved result here,
     * empty ones included, but reuse an entry only when it yields a primary URL.
     */
    internal val matchHighlightsDataCache =
        LruCache<String, MatchHighlightsData>(200)

    /**
     * Built once, when the object is first initialised, so the logo URLs use whatever image host
     * property was set at that moment; later property changes don't reach this list. Each item
     * gives an id, an Arabic display name, a hyphenated name and a logo URL.
     */
    internal val popularTournaments = listOf(
        TournamentItem(
            "6811",
            "الدوري الإنجليزي الممتاز",
            "Premier-League",
            "$YS_IMG_HOST/championship/48/3411694791422.png"
        ),

        TournamentItem(
            "1933",
            "الدوري الإسباني",
            "LaLiga",
            "$YS_IMG_HOST/championship/48/8641690196626.png"
        ),

        TournamentItem(
            "12048",
            "دوري أبطال أوروبا",
            "UEFA-Champions-League",
            "$YS_IMG_HOST/championship/48/3141696514284.png"
        ),

        TournamentItem(
            "3734",
            "الدوري الإيطالي",
            "Serie-A",
            "$YS_IMG_HOST/championship/48/6281692568873.png"
        ),

        TournamentItem(
            "2606",
            "الدوري الألماني",
            "Bundesliga",
            "$YS_IMG_HOST/championship/48/8641690196626.png"
        ),

        TournamentItem(
            "2362",
            "الدوري الفرنسي",
            "Ligue-1",
            "$YS_IMG_HOST/championship/48/6601696547585.png"
        ),

        TournamentItem(
            "855126",
            "دوري أبطال آسيا للنخبة",
            "AFC-Champions-League-Elite",
            "$YS_IMG_HOST/championship/48/7731723924630.png"
        ),

        TournamentItem(
            "99376",
            "دوري نجوم العراق",
            "Iraq-Stars-League",
            "$YS_IMG_HOST/championship/48/4931702381720.png"
        ),

        TournamentItem(
            "58553",
            "الدوري المصري",
            "Egyptian-League",
            "$YS_IMG_HOST/championship/48/17882925978755.png"
        ),

        TournamentItem(
            "89554",
            "دوري يلو السعودي",
            "First-Division-League",
            "$YS_IMG_HOST/championship/48/4661694112676.png"
        ),

        TournamentItem(
            "54416",
            "الدوري البرتغالي",
            "Liga-Portugal",
            "$YS_IMG_HOST/championship/48/7301690383928.png"
        ),

        TournamentItem(
            "6682",
            "الدوري التركي الممتاز",
            "Süper-Lig",
            "$YS_IMG_HOST/championship/48/1191723239247.png"
        ),

        TournamentItem(
            "79123",
            "الدوري الأمريكي",
            "Major-League-Soccer",
            "$YS_IMG_HOST/championship/48/671691408606.png"
        ),

        TournamentItem(
            "75166",
            "الدوري الأرجنتيني",
            "Argentine-Primera-División",
            "$YS_IMG_HOST/championship/48/17693689565274.png"
        ),

        TournamentItem(
            "904490",
            "الدوري الكرواتي",
            "Croatian-Football-League",
            "$YS_IMG_HOST/championship/48/17883469647094.png"
        ),

        TournamentItem(
            "827478",
            "الدوري البولندي",
            "Ekstraklasa",
            "$YS_IMG_HOST/championship/48/17851012782760.png"
        ),

        TournamentItem(
            "535485",
            "الدوري المكسيكي",
            "Liga-MX",
            "$YS_IMG_HOST/championship/48/17870051622077.png"
        )
    )

    /**
     * Returns the shared read-only list itself, not a copy.
     */
    fun getPopularTournaments(): List<TournamentItem> = popularTournaments

    /**
     * Keyed by tournament id, or by slug when the id is blank. A ConcurrentHashMap because writes
     * come from OkHttp callback threads while reads come from any caller. Only non-empty parses
     * are stored.
     */
    internal val standingsCache = ConcurrentHashMap<String, List<StandingRow>>()
    /**
     * Same keying and non-empty rule as standingsCache, filled by fetchTournamentScorers.
     */
    internal val scorersCache = ConcurrentHashMap<String, List<ScorerRow>>()

    /**
     * Drops every in-memory result so the next fetch of each kind goes to the network. It does not
     * cancel requests already running, and those can refill the caches when they finish. The
     * Firebase node and any registered listeners are untouched.
     */
    fun clearMemoryCache() {
        try {
            matchExtraInfoCache.evictAll()
            matchLineupCache.evictAll()
            matchDetailsCache.evictAll()
            matchHighlightsDataCache.evictAll()
            standingsCache.clear()
            scorersCache.clear()
            newsCache.clear()
            articleCache.clear()
        } catch (e: Exception) { e.printStackTrace() }
    }
    /**
     * Keyed by page number. Pages 0 and 1 fetch the same URL but are stored under separate keys.
     */
    internal val newsCache = ConcurrentHashMap<Int, List<NewsItem>>()
    /**
     * Keyed by article id. Unlike the list caches, fetchArticleDetail returns a hit without
     * checking it, and it stores every parsed detail, including ones that fell back to the list
     * item's brief.
     */
    internal val articleCache = ConcurrentHashMap<String, NewsArticleDetail>()

    /**
     * Requests the match list for one date and delivers it through cb on OkHttp's background
     * thread, so UI callers must switch threads themselves. A network error, non-2xx status, empty
     * body, missing data array or bad JSON all give an empty list, so an empty result can't be
     * told apart from a day with no matches. sep is copied unchanged into each match's dayTag.
     */
    fun fetchMatchesLive(
        date: String,
        sep: String,
        cb: (List<FMatch>) -> Unit
    ) {
        // The date is inserted as a raw path segment with no encoding, so it must already be valid
        // in a URL path; the fixed suffix follows it directly.
        val url = "$YS_API_BASE/$date$YS_FILTER_SUFFIX"

        // Browser-like headers, with Accept-Language set to Arabic, matching the Arabic labels
        // used as fallbacks below.
        val req = Request.Builder()
            .url(url)
            .addHeader(
                "User-Agent",
                "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
            )
            .addHeader("Accept", "application/json, text/plain, */*")
            .addHeader("Accept-Language", "ar")
            .addHeader("Referer", "https://www.ysscores.com/")
            .build()

        client.newCall(req).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                cb(emptyList())
            }

            override fun onResponse(
                call: Call,
                response: Response
            ) {

                // Closed here because this path never reads the body; on the success path, reading
                // the body with string() consumes and closes it.
                if (!response.isSuccessful) {
                    response.close()
                    cb(emptyList())
                    return
                }

                // Reading can throw if the connection drops mid-stream; that is handled the same
                // way as an empty body.
                val bodyStr = try {
                    response.body?.string()
                } catch (e: Exception) {
                    null
                }

                if (bodyStr.isNullOrBlank()) {
                    cb(emptyList())
                    return
                }

                try {

                    val root = JsonParser
                        .parseString(bodyStr)
                        .asJsonObject

                    // getAsJsonArray returns null when the key is absent, which ends the callback
                    // with an empty list; the return exits onResponse. A non-array value throws
                    // instead and reaches the catch below.
                    val dataArr =
                        root.getAsJsonArray("data")
                            ?: run {
                                cb(emptyList())
                                return
                            }

                    val out =
                        ArrayList<FMatch>(dataArr.size())

                    // idx counts every element, skipped ones included, so orderIndex and the
                    // fallback ids keep the server's positions. For example, with a non-object at
                    // position 1, the next match still gets index 2.
                    for ((idx, el) in dataArr.withIndex()) {

                        if (!el.isJsonObject) continue

                        val m =
                            el.asJsonObject

                        val scObj =
                            if (
                                m.has("score") &&
                                m.get("score").isJsonObject
                            )
                                m.getAsJsonObject("score")
                            else null

                        // Each side's score defaults to the string "0" when the score object, that
                        // side or its value is missing or null.
                        val ht =
                            scObj
                                ?.get("home_team")
                                ?.takeIf { !it.isJsonNull }
                                ?.asString
                                ?: "0"

                        val at =
                            scObj
                                ?.get("away_team")
                                ?.takeIf { !it.isJsonNull }
                                ?.asString
                                ?: "0"

                        // A match counts as scored only if either side differs from "0". So 2-0
                        // keeps both values, while 0-0 and a missing score both leave the scores
                        // blank.
                        val hasScore =
                            ht != "0" || at != "0"

                        // Team ids are used only as name fallbacks when home_name or away_name is
                        // missing.
                        val homeId =
                            m.get("home_team")
                                ?.takeIf { !it.isJsonNull }
                                ?.asString
                                ?: ""

                        val awayId =
                            m.get("away_team")
                                ?.takeIf { !it.isJsonNull }
                                ?.asString
                                ?: ""

                        val championshipObj =
                            if (
                                m.has("championship") &&
                                m.get("championship").isJsonObject
                            )
                                m.getAsJsonObject("championship")
                            else null

                        val championshipTitle =
                            championshipObj
                                ?.get("title")
                                ?.takeIf { !it.isJsonNull }
                                ?.asString
                                ?: ""

                        // The league logo comes from the match's top-level logo field, not from
                        // the championship object. It becomes a URL under the championship image
                        // path only when present, and stays blank otherwise.
                        val logoId =
                            m.get("logo")
                                ?.takeIf { !it.isJsonNull }
                                ?.asString
                                ?: ""

                        val leagueLogo =
                            if (logoId.isNotBlank())
                                "$YS_IMG_HOST/championship/48/$logoId"
                            else ""

                        // The fallbacks keep every field non-null. The id becomes ys_ plus the
                        // index, team names fall back to the ids, competition falls back to a
                        // numbered placeholder label, and channelName reuses the championship
                        // title or a fixed no-broadcast label. streamUrl is always empty here.
                        out.add(
                            FMatch(
                                id =
                                    m.get("_id")
                                        ?.takeIf { !it.isJsonNull }
                                        ?.asString
                                        ?: "ys_$idx",

                                homeTeam =
                                    m.get("home_name")
                                        ?.takeIf { !it.isJsonNull }
                                        ?.asString
                                        ?: homeId,

                                awayTeam =
                                    m.get("away_name")
                                        ?.takeIf { !it.isJsonNull }
                                        ?.asString
                                        ?: awayId,

                                competition =
                                    championshipTitle.ifBlank {
                                        "مباراة #$idx"
                                    },

                                leagueLogo = leagueLogo,

                                matchTime =
                                    m.get("match_date")
                                        ?.takeIf { !it.isJsonNull }
                                        ?.asString
                                        ?: "",

                                status =
                                    m.get("match_status")
                                        ?.takeIf { !it.isJsonNull }
                                        ?.asString
                                        ?: "",

                                channelName =
                                    if (championshipTitle.isNotBlank())
                                        championshipTitle
                                    else
                                        "لا يتوفر بث",

                                streamUrl = "",

                                homeScore =
                                    if (hasScore) ht else "",

                                awayScore =
                                    if (hasScore) at else "",

                                dayTag = sep,

                                orderIndex = idx
                            )
                        )
                    }

                    cb(out)

                } catch (e: Exception) {
                    cb(emptyList())
                }
            }
        })
    }

    /**
     * coroutineScope makes this suspend until every coroutine started inside it has finished, and
     * cancelling the caller cancels them. The work itself is delegated to fetchEnrichedLive.
     */
    suspend fun enrichMatchesWithExtraInfoParallel(
        rawMatches: List<YsMatch>,
        dayLabel: String,
        onResult: (List<FMatch>?) -> Unit
    ) = coroutineScope { fetchEnrichedLive(rawMatches, dayLabel, onResult) }

    /**
     * Scrapes a tournament's league-table page, or serves a non-empty cached table with no
     * request. On a cache hit the callback runs on the caller's thread; otherwise it runs on an
     * OkHttp thread. Failures give an empty list, which is not cached, so the next call tries
     * again.
     */
    fun fetchTournamentStandings(
        tournament: TournamentItem,
        cb: (List<StandingRow>) -> Unit
    ) {

        val cacheKey =
            tournament.id.ifBlank { tournament.slug }

        standingsCache[cacheKey]?.let {
            if (it.isNotEmpty()) {
                cb(it)
                return
            }
        }

        // The path is the id, then the hyphenated name with a -rank suffix. Neither is encoded
        // here; OkHttp's URL parsing percent-encodes non-ASCII letters such as the ü in Süper-Lig.
        val url =
            "$YS_WWW_HOST/ar/championship/${tournament.id}/${tournament.slug}-rank"

        val req = Request.Builder()
            .url(url)
            .addHeader(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36"
            )
            .addHeader(
                "Accept",
                "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"
            )
            .addHeader("Referer", "https://www.ysscores.com/")
            .build()

        client.newCall(req).enqueue(object : Callback {

            override fun onFailure(
                call: Call,
                e: IOException
            ) {
                cb(emptyList())
            }

            override fun onResponse(
                call: Call,
                response: Response
            ) {

                if (!response.isSuccessful) {
                    response.close()
                    cb(emptyList())
                    return
                }

                val html = try {
                    response.body?.string()
                } catch (e: Exception) {
                    null
                }

                if (html.isNullOrBlank()) {
                    cb(emptyList())
                    return
                }

                try {

                    // Parsing runs on the OkHttp callback thread, and any exception from it leads
                    // to the empty list below.
                    val rows =
                        parseStandingsHtml(html)

                    if (rows.isNotEmpty()) {
                        standingsCache[cacheKey] = rows
                    }

                    cb(rows)

                } catch (e: Exception) {
                    cb(emptyList())
                }
            }
        })
    }

    /**
     * Cuts the overall table out of the page and reads one row per team. Each pattern takes the
     * first match inside that row's chunk. Rows with no team name, repeated names and scorer rows
     * are dropped, and the rest are sorted by rank.
     */
    internal fun parseStandingsHtml(
        html: String
    ): List<StandingRow> {

        val result = ArrayList<StandingRow>()
        val seen = HashSet<String>()

        var targetHtml = html

        // نأخذ فقط قسم الترتيب العام للدوري
        val startIdx =
            html.indexOf("id=\"standing_rank0\"")

        // The section starts at the first table's id and ends at the next table's id, or else at
        // the first tab item after it, or else at the end of the page. For example, a start at
        // 1000 and the next table at 5000 gives characters 1000 to 4999; with neither end marker,
        // everything from 1000 on is used.
        if (startIdx != -1) {

            val endIdx =
                html.indexOf(
                    "id=\"standing_rank1\"",
                    startIdx
                ).takeIf { it != -1 }

                    ?: html.indexOf(
                        "class=\"champ-tab-item",
                        startIdx
                    ).takeIf { it != -1 }

                    ?: html.length

            targetHtml =
                html.substring(startIdx, endIdx)

        } else if (html.contains("id=\"main_table\"")) {

            // Without the first-table marker, main_table starts the slice, which ends at the next
            // tab item or at the end. With neither marker, the whole page is scanned.
            val fallbackStart =
                html.indexOf("id=\"main_table\"")

            val fallbackEnd =
                html.indexOf(
                    "class=\"champ-tab-item",
                    fallbackStart
                ).takeIf { it != -1 }

                    ?: html.length

            targetHtml =
                html.substring(fallbackStart, fallbackEnd)
        }

        // Each pattern captures one cell by its CSS class. Numeric cells must hold digits only,
        // while goals and diff accept any text up to the next tag.
        val numberPattern =
            Pattern.compile(
                "<div class=\"rank-col number\">\\s*(\\d+)\\s*</div>"
            )

        val nameImgPattern =
            Pattern.compile(
                "<div class=\"info\">\\s*([^<]+)\\s*</div>"
            )

        val logoPattern =
            Pattern.compile(
                "<img[^>]+src=[\"']([^\"']+)[\"']"
            )

        val playedPattern =
            Pattern.compile(
                "<div class=\"rank-col played\">\\s*(\\d+)\\s*</div>"
            )

        val winPattern =
            Pattern.compile(
                "<div class=\"rank-col win\">\\s*(\\d+)\\s*</div>"
            )

        val drawPattern =
            Pattern.compile(
                "<div class=\"rank-col equal\">\\s*(\\d+)\\s*</div>"
            )

        val losePattern =
            Pattern.compile(
                "<div class=\"rank-col lose\">\\s*(\\d+)\\s*</div>"
            )

        val goalsPattern =
            Pattern.compile(
                "<div class=\"rank-col goals\">\\s*([^<]+)\\s*</div>"
            )

        val diffPattern =
            Pattern.compile(
                "<div class=\"rank-col diff\">\\s*([^<]+)\\s*</div>"
            )

        // The [^"]* lets the points cell carry extra classes after points in the same attribute.
        val pointsPattern =
            Pattern.compile(
                "<div class=\"rank-col points[^\"]*\">\\s*(\\d+)\\s*</div>"
            )

        // لون شريط الشكل
        val formColorPattern =
            Pattern.compile(
                "border-color:\\s*(#[a-zA-Z0-9]+)"
            )

        // Splitting removes each row's opening tag, so every chunk holds one row's inner markup
        // plus anything up to the next row. The first chunk is the text before the first row, and
        // the checks below normally drop it.
        val chunks = targetHtml.split(
            Regex("<div class=\"rank-row[^\"]*\"[^>]*>")
        )

        for (chunk in chunks) {

            // نتأكد أن هذا الجزء يحتوي على فريق وليس لاعب في الهدافين
            if (!chunk.contains("team-name") || chunk.contains("player-name")) continue

            // Only the first info div in the chunk is read, and its text is trimmed after capture.
            val nameMatch =
                nameImgPattern.matcher(chunk)

            val teamName =
                if (nameMatch.find())
                    nameMatch.group(1)?.trim().orEmpty()
                else ""

            if (teamName.isBlank()) continue

            // The first row seen for a team wins, and any later row with the same name is skipped.
            if (seen.contains(teamName)) continue
            seen.add(teamName)

            // A missing or non-numeric rank falls back to one more than the number of rows kept so
            // far. For example, if two rows are already kept, the next row without a rank gets 3.
            val rank =
                numberPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?.toIntOrNull()
                    ?: (result.size + 1)

            val logo =
                logoPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?: ""

            // The counts stay strings and default to "0"; goals defaults to blank instead.
            val p =
                playedPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?: "0"

            val w =
                winPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?: "0"

            val d =
                drawPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?: "0"

            val l =
                losePattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?: "0"

            val goals =
                goalsPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?.trim()
                    ?: ""

            val diff =
                diffPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?.trim()
                    ?: "0"

            val pts =
                pointsPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?: "0"

            // استخراج لون شريط الشكل
            val formColor =
                formColorPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?: ""

            result.add(
                StandingRow(
                    rank,
                    teamName,
                    logo,
                    p,
                    w,
                    d,
                    l,
                    goals,
                    diff,
                    pts,
                    formColor
                )
            )
        }

        // sortBy is stable, so rows with equal ranks keep their page order. A fallback rank can
        // place a row among the real ranks.
        result.sortBy { it.rank }

        return result
    }

    /**
     * Same flow, threading and caching rules as fetchTournamentStandings, but for the top-scorers
     * page and scorersCache.
     */
    fun fetchTournamentScorers(
        tournament: TournamentItem,
        cb: (List<ScorerRow>) -> Unit
    ) {

        val cacheKey =
            tournament.id.ifBlank { tournament.slug }

        scorersCache[cacheKey]?.let {
            if (it.isNotEmpty()) {
                cb(it)
                return
            }
        }

        val url =
            "$YS_WWW_HOST/ar/championship/${tournament.id}/${tournament.slug}-goals"

        val req = Request.Builder()
            .url(url)
            .addHeader(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36"
            )
            .addHeader(
                "Accept",
                "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"
            )
            .addHeader("Referer", "https://www.ysscores.com/")
            .build()

        client.newCall(req).enqueue(object : Callback {

            override fun onFailure(
                call: Call,
                e: IOException
            ) {
                cb(emptyList())
            }

            override fun onResponse(
                call: Call,
                response: Response
            ) {

                if (!response.isSuccessful) {
                    response.close()
                    cb(emptyList())
                    return
                }

                val html = try {
                    response.body?.string()
                } catch (e: Exception) {
                    null
                }

                if (html.isNullOrBlank()) {
                    cb(emptyList())
                    return
                }

                try {

                    val rows =
                        parseScorersHtml(html)

                    if (rows.isNotEmpty()) {
                        scorersCache[cacheKey] = rows
                    }

                    cb(rows)

                } catch (e: Exception) {
                    cb(emptyList())
                }
            }
        })
    }

    /**
     * Reads scorer rows from the goals section. Each row needs a player-name marker and a span/p
     * pair giving the player and the team. Duplicates by player and team are dropped, and the
     * result is sorted by rank.
     */
    internal fun parseScorersHtml(
        html: String
    ): List<ScorerRow> {

        val result = ArrayList<ScorerRow>()
        val seen = HashSet<String>()

        var targetHtml = html

        // نأخذ من قسم الهدافين حتى قسم الأسيست أو النهاية
        val startIdx = html.indexOf("id=\"goals_rank_player_champ\"")
        // The goals section ends at the assists section's id. The fallback starts at the first
        // players-table text and runs to the end of the page.
        if (startIdx != -1) {
            val endIdx = html.indexOf("id=\"assist_rank_champ\"", startIdx).takeIf { it != -1 } ?: html.length
            targetHtml = html.substring(startIdx, endIdx)
        } else if (html.contains("players-table")) {
            val fallbackStart = html.indexOf("players-table")
            targetHtml = html.substring(fallbackStart)
        }

        val numberPattern =
            Pattern.compile(
                "<div class=\"rank-col number\">\\s*(\\d+)\\s*</div>"
            )

        val nameTeamPattern =
            Pattern.compile(
                "<div class=\"text\">\\s*<span>([^<]+)</span>\\s*<p>([^<]+)</p>"
            )

        val logoPattern =
            Pattern.compile(
                "<img[^>]+src=[\"']([^\"']+)[\"']"
            )

        // Goals are the first number in a rank cell inside the rank-group div with classes matches
        // mr-auto; with no such cell, goals stays "0".
        val goalsPattern =
            Pattern.compile(
                "<div class=\"rank-group matches mr-auto\">\\s*<div class=\"rank-col[^\"]*\">\\s*(\\d+)\\s*</div>"
            )

        val chunks = targetHtml.split(
            Regex("<div class=\"rank-row[^\"]*\"[^>]*>")
        )

        // Counts the rows kept, starting at 1, and supplies the rank for a row with no number
        // cell. Skipped rows don't advance it.
        var sequentialRank = 1

        for (chunk in chunks) {

            if (!chunk.contains("player-name")) continue

            val m =
                nameTeamPattern.matcher(chunk)

            if (!m.find()) continue

            // Both groups are required by the pattern, so after a successful find() neither can be
            // null.
            val playerName =
                m.group(1).trim()

            val teamName =
                m.group(2).trim()

            if (playerName.isBlank()) continue

            // The same player name on two different teams gives two keys, so both rows are kept.
            val key =
                "${playerName}_${teamName}"

            if (seen.contains(key)) continue
            seen.add(key)

            val rank =
                numberPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?.toIntOrNull()
                    ?: sequentialRank

            val logo =
                logoPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?: ""

            val goals =
                goalsPattern.matcher(chunk)
                    .takeIf { it.find() }
                    ?.group(1)
                    ?: "0"

            result.add(
                ScorerRow(
                    rank,
                    playerName,
                    logo,
                    teamName,
                    goals
                )
            )

            sequentialRank++
        }

        result.sortBy { it.rank }

        return result
    }

    /**
     * Scrapes one page of the news list. Pages 1 and below use the bare news URL, and higher pages
     * add a page query. Threading, failure and caching follow the standings fetch, keyed by page.
     */
    fun fetchNewsList(
        page: Int = 1,
        cb: (List<NewsItem>) -> Unit
    ) {

        newsCache[page]?.let {
            if (it.isNotEmpty()) {
                cb(it)
                return
            }
        }

        val url =
            if (page <= 1)
                "$YS_WWW_HOST/ar/news"
            else
                "$YS_WWW_HOST/ar/news?page=$page"

        val req = Request.Builder()
            .url(url)
            .addHeader(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36"
            )
            .addHeader(
                "Accept",
                "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"
            )
            .addHeader("Referer", "https://www.ysscores.com/")
            .build()

        client.newCall(req).enqueue(object : Callback {

            override fun onFailure(
                call: Call,
                e: IOException
            ) {
                cb(emptyList())
            }

            override fun onResponse(
                call: Call,
                response: Response
            ) {

                if (!response.isSuccessful) {
                    response.close()
                    cb(emptyList())
                    return
                }

                val html = try {
                    response.body?.string()
                } catch (e: Exception) {
                    null
                }

                if (html.isNullOrBlank()) {
                    cb(emptyList())
                    return
                }

                try {

                    val items =
                        parseNewsHtml(html)

                    if (items.isNotEmpty()) {
                        newsCache[page] = items
                    }

                    cb(items)

                } catch (e: Exception) {
                    cb(emptyList())
                }
            }
        })
    }

    /**
     * Finds each anchor that links to an article path with a numeric id and a slug. The title,
     * thumbnail, date and first paragraph are read from that anchor's inner HTML only. The same
     * article can appear more than once on a page, so only the first anchor per id is used.
     */
    internal fun parseNewsHtml(
        html: String
    ): List<NewsItem> {

        val result = ArrayList<NewsItem>()
        val seen = HashSet<String>()

        // Without DOTALL, . stops at line breaks, so the lazy body group only matches anchors
        // whose content up to </a> has no newline. Group 1 is the full URL, 2 the id, 3 the slug
        // and 4 the inner HTML. Only absolute URLs on the site's Arabic news path match.
        val linkPattern =
            Pattern.compile(
                "<a[^>]+href=[\"'](https://www\\.ysscores\\.com/ar/news/(\\d+)/([^\"']+))[\"'][^>]*>(.*?)</a>"
            )

        // DOTALL lets a title element span lines; any tags inside it are stripped after capture.
        val titlePattern =
            Pattern.compile(
                "<(?:h2|h3|span)[^>]*class=[\"'][^\"']*news-title[^\"']*[\"'][^>]*>(.*?)</(?:h2|h3|span)>",
                Pattern.DOTALL
            )

        // Reads the first alt attribute in the anchor, which serves as the title when no title
        // element gives text.
        val imgPattern =
            Pattern.compile(
                "alt=[\"']([^\"']+)[\"']"
            )

        val imgSrcPattern =
            Pattern.compile(
                "<img[^>]+src=[\"']([^\"']+)[\"']"
            )

        // Takes the first yyyy-mm-dd pattern anywhere in the anchor body, including text inside
        // attributes or image URLs.
        val datePattern =
            Pattern.compile(
                "(\\d{4}-\\d{2}-\\d{2})"
            )

        val descriptionPattern =
            Pattern.compile(
                "<p[^>]*>(.*?)</p>",
                Pattern.DOTALL
            )

        val matcher =
            linkPattern.matcher(html)

        while (matcher.find()) {

            val url =
                matcher.group(1)

            val id =
                matcher.group(2)

            val slug =
                matcher.group(3)

            val body =
                matcher.group(4)

            // Ids are marked seen before the title check. So if the first anchor for an id has no
            // usable title, later anchors for that id are still ignored.
            if (seen.contains(id)) continue
            seen.add(id)

            val titleMatch =
                titlePattern.matcher(body)

            val title =
                if (titleMatch.find())
                    titleMatch.group(1)
                        ?.let { Pattern.compile("<[^>]+>").matcher(it).replaceAll("") }
                        ?.trim()
                        .orEmpty()
                else ""

            val finalTitle =
                title.ifBlank {
                    val altMatcher =
                        imgPattern.matcher(body)

                    if (altMatcher.find())
                        altMatcher.group(1).trim()
                    else ""
                }

            // Anchors with no title at all are dropped, as are those whose title contains the
            // app-download phrase.
            if (finalTitle.isBlank()) continue
            if (finalTitle.contains("تحميل تطبيق")) continue

            val imgSrcMatcher =
                imgSrcPattern.matcher(body)

            val thumb =
                if (imgSrcMatcher.find())
                    imgSrcMatcher.group(1)
                else ""

            val dateMatcher =
                datePattern.matcher(body)

            val date =
                if (dateMatcher.find())
                    dateMatcher.group(1)
                else ""

            // Only the first paragraph is used. Tags become spaces and whitespace runs collapse,
            // so "<p>A<br>B</p>" gives "A B".
            val descMatcher = descriptionPattern.matcher(body)
            var rawDesc = ""
            if (descMatcher.find()) {
                rawDesc = descMatcher.group(1)
                rawDesc = Pattern.compile("<[^>]+>").matcher(rawDesc).replaceAll(" ")
                rawDesc = Pattern.compile("\\s+").matcher(rawDesc).replaceAll(" ")
                rawDesc = rawDesc.trim()
            }

            result.add(
                NewsItem(
                    id,
                    slug,
                    url,
                    finalTitle,
                    thumb,
                    date,
                    rawDesc
                )
            )
        }

        return result
    }

    /**
     * Loads the article page and parses it into a detail. A cached detail is returned at once on
     * the caller's thread; otherwise cb runs on an OkHttp thread. Any failure returns a detail
     * built from the list item itself, and that fallback is not cached.
     */
    fun fetchArticleDetail(
        item: NewsItem,
        cb: (NewsArticleDetail) -> Unit
    ) {

        articleCache[item.id]?.let {
            cb(it)
            return
        }

        // Rebuilds the URL on the configured host from the item's path by percent-encoding it and
        // then restoring the slashes. URLEncoder also turns spaces into +, so "/ar/news/5/a b"
        // becomes "/ar/news/5/a+b". URI.getPath decodes escapes first, so an already encoded path
        // isn't encoded twice. If the URI can't be parsed, the stored URL is used as is.
        val url = try {
            val uri = URI(item.url)
            val rawPath = uri.path
            val encodedPath = URLEncoder.encode(rawPath, "UTF-8").replace("%2F", "/")
            YS_WWW_HOST + encodedPath
        } catch (e: Exception) {
            item.url
        }

        val req = Request.Builder()
            .url(url)
            .addHeader(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36"
            )
            .addHeader(
                "Accept",
                "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"
            )
            .addHeader("Referer", "https://www.ysscores.com/")
            .build()

        client.newCall(req).enqueue(object : Callback {

            override fun onFailure(
                call: Call,
                e: IOException
            ) {
                // This fallback carries the list item's title, image, date and brief.
                cb(NewsArticleDetail(item.id, item.title, item.image, item.date, item.brief))
            }

            override fun onResponse(
                call: Call,
                response: Response
            ) {

                if (!response.isSuccessful) {
                    response.close()
                    cb(
                        NewsArticleDetail(
                            item.id,
                            item.title,
                            item.image,
                            item.date,
                            item.brief
                        )
                    )
                    return
                }

                val bodyHtml = try {
                    response.body?.string()
                } catch (e: Exception) {
                    null
                }

                if (bodyHtml.isNullOrBlank()) {
                    cb(
                        NewsArticleDetail(
                            item.id,
                            item.title,
                            item.image,
                            item.date,
                            item.brief
                        )
                    )
                    return
                }

                try {

                    val detail =
                        parseArticleDetailHtml(item, bodyHtml)

                    // Stored even when parsing fell back to list-item values, so this id isn't
                    // fetched again until the caches are cleared.
                    articleCache[item.id] = detail

                    cb(detail)

                } catch (e: Exception) {

                    cb(
                        NewsArticleDetail(
                            item.id,
                            item.title,
                            item.image,
                            item.date,
                            item.brief
                        )
                    )
                }
            }
        })
    }

    /**
     * Pulls the title, hero image, date and body text from the article page. Each field falls back
     * separately to the list item when its element is missing or blank.
     */
    internal fun parseArticleDetailHtml(
        item: NewsItem,
        html: String
    ): NewsArticleDetail {

        // The first h1 on the page is taken, with any tags inside it removed.
        val h1Pattern =
            Pattern.compile(
                "<h1[^>]*>(.*?)</h1>",
                Pattern.DOTALL
            )

        val h1Matcher =
            h1Pattern.matcher(html)

        val title =
            if (h1Matcher.find()) {
                val raw = h1Matcher.group(1)
                    ?.let {
                        Pattern.compile("<[^>]+>").matcher(it).replaceAll("")
                    }
                    ?.trim()
                    .orEmpty()

                if (raw.isBlank()) item.title else raw
            } else {
                item.title
            }

        // The class attribute must come before src in the img tag. A tag with src first is not
        // matched, and the list thumbnail is kept.
        val mainImgPattern =
            Pattern.compile(
                "<img[^>]*class=[\"'][^\"']*(?:single-news-image|news-page__hero-img)[^\"']*[\"'][^>]*src=[\"']([^\"']+)[\"']"
            )

        val mainImgMatcher =
            mainImgPattern.matcher(html)

        val mainImage =
            if (mainImgMatcher.find()) {
                mainImgMatcher.group(1)
                    .takeIf { it.isNotBlank() }
                    ?: item.image
            } else {
                item.image
            }

        val dateDivPattern =
            Pattern.compile(
                "<div[^>]*class=[\"'][^\"']*news-date[^\"']*[\"'][^>]*>(.*?)</div>",
                Pattern.DOTALL
            )

        val dateDivMatcher =
            dateDivPattern.matcher(html)

        val date =
            if (dateDivMatcher.find()) {
                val raw = dateDivMatcher.group(1)
                    ?.let {
                        Pattern.compile("<[^>]+>").matcher(it).replaceAll("")
                    }
                    ?.trim()
                    .orEmpty()

                if (raw.isBlank()) item.date else raw
            } else {
                item.date
            }

        // The lazy match ends at the first </div> after the opening tag, so content is captured
        // only up to the first nested closing div.
        val contentPattern =
            Pattern.compile(
                "<div[^>]*class=[\"'][^\"']*news-content[^\"']*[\"'][^>]*>(.*?)</div>",
                Pattern.DOTALL
            )

        val contentMatcher =
            contentPattern.matcher(html)

        val rawContent =
            if (contentMatcher.find())
                contentMatcher.group(1)
            else
                null

        val safeRawContent = rawContent ?: ""
        var plainText = safeRawContent
        // Line breaks become one newline and paragraph ends become two, then all other tags are
        // removed; HTML entities are left as they are. For example, "<p>A</p><p>B<br>C</p>" gives
        // "A\n\nB\nC" after trimming.
        plainText = Pattern.compile("<br\\s*/?>").matcher(plainText).replaceAll("\n")
        plainText = Pattern.compile("</p>").matcher(plainText).replaceAll("\n\n")
        plainText = Pattern.compile("<[^>]+>").matcher(plainText).replaceAll("")
        plainText = plainText.trim()

        // Despite the name, this holds the stripped plain text when any remains, or else the list
        // item's brief.
        var finalHtml = item.brief
        if (plainText.isNotBlank()) {
            finalHtml = plainText
        }

        return NewsArticleDetail(
            item.id,
            title,
            mainImage,
            date,
            finalHtml
        )
    }

    /**
     * Writes the given list as the full match set and calls onDone once the write completes. It
     * changes the passed objects: each gets its list position as orderIndex, and a blank id is
     * replaced before writing.
     */
    fun updateMatches(list: List<FMatch>, onDone: () -> Unit) {

        val map = LinkedHashMap<String, FMatch>()

        list.forEachIndexed { i, m ->

            m.orderIndex = i

            // push().key only generates a key on the device and writes nothing; m$i is used if it
            // is null. Matches that share an id collapse into one map entry, the later one winning
            // while keeping the earlier one's position.
            val id =
                if (m.id.isNotBlank())
                    m.id
                else
                    db.push().key
                        ?: "m$i"

            m.id = id
            map[id] = m
        }

        // setValue replaces the whole matches node, so matches missing from the list are removed.
        // The complete listener runs on failure as well, so onDone also follows a failed write;
        // the version is bumped only after a successful write.
        db.setValue(map)
            .addOnCompleteListener {

                // ✅ فعّل VERSION عند أي تعديل على المباريات
                if (it.isSuccessful) FirebaseRepo.updateDataVersion()

                onDone()
            }
    }

    /**
     * Registers a live listener on the matches node and returns it, so the caller can later pass
     * it to removeEventListener. On every change, cb receives the children sorted by orderIndex,
     * and children that don't deserialize to FMatch are dropped. A cancelled listener reports an
     * empty list.
     */
    fun listenMatches(
        cb: (List<FMatch>) -> Unit
    ): ValueEventListener {

        val listener =
            object : ValueEventListener {

                override fun onDataChange(
                    s: DataSnapshot
                ) {

                    cb(
                        s.children
                            .mapNotNull {
                                it.getValue(FMatch::class.java)
                            }
                            .sortedBy { it.orderIndex }
                    )
                }

                override fun onCancelled(
                    e: DatabaseError
                ) {

                    cb(emptyList())
                }
            }

        db.addValueEventListener(listener)

        return listener
    }

    /**
     * Blocking: execute() runs on the calling thread, so this must run off the main thread. It
     * returns the cached result for the id, or else fetches and parses the info endpoint. A blank
     * id, a bad status, missing data or any parse exception returns an empty MatchExtraInfo that
     * is not cached, so the next call retries.
     */
    internal fun fetchMatchExtraInfo(
        id: String
    ): MatchExtraInfo {

        if (id.isBlank()) return MatchExtraInfo()

        matchExtraInfoCache[id]?.let { return it }

        val url = "$YS_INFO_BASE/$id"

        val req = Request.Builder()
            .url(url)
            .addHeader(
                "User-Agent",
                "Mozilla/5.0 (Linux; Android 13; Mobile)"
            )
            .addHeader(
                "Accept",
                "application/json, text/plain, */*"
            )
            .addHeader(
                "Accept-Language",
                "ar"
            )
            .addHeader(
                "Referer",
                "https://www.ysscores.com/"
            )
            .build()

        return try {

            client.newCall(req).execute().use { response ->

                if (!response.isSuccessful)
                    return MatchExtraInfo()

                // string() reads and closes the body, and use{} closes the response on every
                // return path, including the early returns.
                val bodyStr =
                    response.body?.string()
                        ?: return MatchExtraInfo()

                val root =
                    JsonParser
                        .parseString(bodyStr)
                        .asJsonObject

                // A missing data key returns the empty default; a non-object there throws and is
                // caught below.
                val data =
                    root.getAsJsonObject("data")
                        ?: return MatchExtraInfo()

                // Each optional field reads as blank when absent or JSON null. A value of another
                // shape, such as an object where a string is expected, throws and ends the whole
                // call in the catch.
                val stadiumStr = if (data.has("Stadium") && !data.get("Stadium").isJsonNull) data.get("Stadium").asString else ""
                val roundStr = if (data.has("round") && !data.get("round").isJsonNull) data.get("round").asString else ""
                val refereeObj = if (data.has("referees") && data.get("referees").isJsonObject) data.getAsJsonObject("referees") else null
                val refereeStr = refereeObj?.takeIf { it.has("title") && !it.get("title").isJsonNull }?.get("title")?.asString ?: ""
                val matchDateStr = if (data.has("match_date") && !data.get("match_date").isJsonNull) data.get("match_date").asString else ""

                val champObj = if (data.has("championship") && data.get("championship").isJsonObject) data.getAsJsonObject("championship") else null
                val champTitleStr = champObj?.takeIf { it.has("title") && !it.get("title").isJsonNull }?.get("title")?.asString ?: ""
                val champImageStr = champObj?.takeIf { it.has("image") && !it.get("image").isJsonNull }?.get("image")?.asString ?: ""
                // The image file name is joined to the championship image path; a blank name stays
                // blank.
                val leagueLogoUrl = if (champImageStr.isNotBlank()) "$YS_IMG_HOST/championship/48/$champImageStr" else ""

                val broadcasters = mutableListOf<FBroadcaster>()
                // Only entries with a channel name or a commentator are kept, both trimmed.
                if (data.has("channel_commm") && data.get("channel_commm").isJsonArray) {
                    val arr = data.getAsJsonArray("channel_commm")
                    for (el in arr) {
                        if (!el.isJsonObject) continue
                        val obj = el.asJsonObject
                        val chName = obj.takeIf { it.has("channel_name") && !it.get("channel_name").isJsonNull }?.get("channel_name")?.asString?.trim() ?: ""
                        val com = obj.takeIf { it.has("commentator_name") && !it.get("commentator_name").isJsonNull }?.get("commentator_name")?.asString?.trim() ?: ""
                        if (chName.isNotBlank() || com.isNotBlank()) {
                            broadcasters.add(FBroadcaster(channelName = chName, commentator = com))
                        }
                    }
                }

                val videoLinks = mutableListOf<String>()
                if (data.has("video_links") && data.get("video_links").isJsonArray) {
                    val arr = data.getAsJsonArray("video_links")
                    for (el in arr) {
                        if (!el.isJsonObject) continue
                        val obj = el.asJsonObject
                        val link = obj.takeIf { it.has("video_link") && !it.get("video_link").isJsonNull }?.get("video_link")?.asString?.trim() ?: ""
                        if (link.isNotBlank()) videoLinks.add(link)
                    }
                }

                // The first non-blank channel and the first non-blank commentator are picked
                // separately, so they may come from different entries.
                val firstBrc = broadcasters.firstOrNull { it.channelName.isNotBlank() }?.channelName ?: ""
                val firstComm = broadcasters.firstOrNull { it.commentator.isNotBlank() }?.commentator ?: ""

                // نتائج المباراة
                val agg = if (data.has("agg_result") && !data.get("agg_result").isJsonNull) data.get("agg_result").asString.trim() else ""
                val ret = if (data.has("return") && !data.get("return").isJsonNull) data.get("return").asString.trim() else ""
                val pen = if (data.has("penalties") && !data.get("penalties").isJsonNull) data.get("penalties").asString.trim() else ""

                // ── Match Statistics ─────────────────────────────────
                val statsData: MatchStatsData = if (data.has("statics_match") && data.get("statics_match").isJsonObject) {
                    // Stats are keyed by each team's row_id. home_team and away_team must be
                    // objects when present, or getAsJsonObject throws and the whole call returns
                    // the empty default.
                    val statsObj = data.getAsJsonObject("statics_match")
                    val homeId = if (data.has("home_team") && data.getAsJsonObject("home_team").has("row_id") && !data.getAsJsonObject("home_team").get("row_id").isJsonNull) data.getAsJsonObject("home_team").get("row_id").asString else ""
                    val awayId = if (data.has("away_team") && data.getAsJsonObject("away_team").has("row_id") && !data.getAsJsonObject("away_team").get("row_id").isJsonNull) data.getAsJsonObject("away_team").get("row_id").asString else ""
                    val homeStats = extractTeamStat(statsObj, homeId)
                    val awayStats = extractTeamStat(statsObj, awayId)
                    // The stats count as present when either side has any possession or shots;
                    // fouls, offsides or xG alone don't set the flag.
                    MatchStatsData(
                        homeStats,
                        awayStats,
                        homeStats.possession > 0 || awayStats.possession > 0 ||
                                homeStats.totalShots > 0 || awayStats.totalShots > 0
                    )
                } else MatchStatsData()

                // ── Head to Head ─────────────────────────────────────
                val h2hData: MatchHeadToHead = run {
                    // Win counts are keyed by each team's row_id, with draws under equal. Missing
                    // keys count as 0.
                    var homeWins = 0
                    var awayWins = 0
                    var draws    = 0
                    var hasH2H   = false
                    if (data.has("teamWins") && data.get("teamWins").isJsonObject) {
                        val teamWins = data.getAsJsonObject("teamWins")
                        val homeId = if (data.has("home_team") && data.getAsJsonObject("home_team").has("row_id") && !data.getAsJsonObject("home_team").get("row_id").isJsonNull) data.getAsJsonObject("home_team").get("row_id").asString else ""
                        val awayId = if (data.has("away_team") && data.getAsJsonObject("away_team").has("row_id") && !data.getAsJsonObject("away_team").get("row_id").isJsonNull) data.getAsJsonObject("away_team").get("row_id").asString else ""
                        homeWins = if (homeId.isNotBlank() && teamWins.has(homeId) && !teamWins.get(homeId).isJsonNull) teamWins.get(homeId).asInt else 0
                        awayWins = if (awayId.isNotBlank() && teamWins.has(awayId) && !teamWins.get(awayId).isJsonNull) teamWins.get(awayId).asInt else 0
                        draws    = if (teamWins.has("equal") && !teamWins.get("equal").isJsonNull) teamWins.get("equal").asInt else 0
                        hasH2H   = homeWins > 0 || awayWins > 0 || draws > 0
                    }

                    var homePastMatches = emptyList<TeamPastMatch>()
                    var awayPastMatches = emptyList<TeamPastMatch>()
                    if (data.has("played_result") && data.get("played_result").isJsonObject) {
                        val played = data.getAsJsonObject("played_result")
                        if (played.has("home") && played.get("home").isJsonObject) {
                            homePastMatches = extractPastMatches(played.getAsJsonObject("home"))
                        }
                        if (played.has("away") && played.get("away").isJsonObject) {
                            awayPastMatches = extractPastMatches(played.getAsJsonObject("away"))
                        }
                    }
                    
                    // Head-to-head is marked present if any count is positive or if either team
                    // has past matches.
                    MatchHeadToHead(
                        homeWins,
                        awayWins,
                        draws,
                        hasH2H || homePastMatches.isNotEmpty() || awayPastMatches.isNotEmpty(),
                        homePastMatches,
                        awayPastMatches
                    )
                }

                val result =
                    MatchExtraInfo(
                        broadcasters,
                        firstBrc,
                        firstComm,
                        stadiumStr,
                        roundStr,
                        refereeStr,
                        matchDateStr,
                        champTitleStr,
                        leagueLogoUrl,
                        videoLinks,
                        statsData,
                        h2hData,
                        agg,
                        ret,
                        pen
                    )

                // Reached only after a full parse, so the empty defaults returned above are never
                // cached.
                matchExtraInfoCache.put(id, result)

                result
            }

        } catch (e: Exception) {
            MatchExtraInfo()
        }
    }

    /**
     * يجلب تفاصيل المباراة: الأهداف + الإحصائيات + المواجهات.
     */
    fun fetchMatchDetails(match: FMatch, cb: (MatchDetailsData) -> Unit) {
        val cached = matchDetailsCache[match.id]
        // A cached entry is reused only when the match is not live, so live matches always reload.
        // Any exception from the body reaches cb as an empty MatchDetailsData on the main thread.
        if (cached != null && !match.isLive) { cb(cached); return }

        repoScope.launch(Dispatchers.IO) {
            try {
                fetchMatchDetailsBody(match, cb)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { cb(MatchDetailsData()) }
            }
        }
    }

    /**
     * Turns an object of past matches into a list in key order, using each key as the entry's
     * first field. The opponent's name and image come only from each match's away object. The
     * score reads "home - away" with a missing side as 0, so home 2 and no away value gives "2 -
     * 0".
     */
    private fun extractPastMatches(obj: JsonObject?): List<TeamPastMatch> {
        if (obj == null) return emptyList()
        val list = mutableListOf<TeamPastMatch>()
        for (key in obj.keySet()) {
            if (!obj.get(key).isJsonObject) continue
            val m = obj.getAsJsonObject(key)
            val resultType = if (m.has("win_type") && !m.get("win_type").isJsonNull) m.get("win_type").asString else ""
            val homeS = if (m.has("home_scores") && !m.get("home_scores").isJsonNull) m.get("home_scores").asString else "0"
            val awayS = if (m.has("away_scores") && !m.get("away_scores").isJsonNull) m.get("away_scores").asString else "0"
            val scoreStr = "$homeS - $awayS"
            
            var oppName = ""
            var oppImg = ""
            if (m.has("away") && m.get("away").isJsonObject) {
                val aw = m.getAsJsonObject("away")
                oppName = if (aw.has("title") && !aw.get("title").isJsonNull) aw.get("title").asString else ""
                val img = if (aw.has("image") && !aw.get("image").isJsonNull) aw.get("image").asString else ""
                oppImg = if (img.isNotBlank()) "$YS_IMG_HOST/teams/64/$img" else ""
            }
            list.add(TeamPastMatch(
                key,
                oppName,
                oppImg,
                scoreStr,
                resultType
            ))
        }
        return list
    }

    /**
     * Looks up one team's stats by id; a blank id, a missing entry or a non-object gives empty
     * stats. Numbers default to 0 and xG stays a string, blank when missing. A non-numeric count
     * throws into the caller's catch.
     */
    private fun extractTeamStat(obj: JsonObject, teamId: String): MatchTeamStats {
        if (teamId.isBlank() || !obj.has(teamId) || !obj.get(teamId).isJsonObject) return MatchTeamStats()
        val ts = obj.getAsJsonObject(teamId)
        val poss   = if (ts.has("ball_possession") && !ts.get("ball_possession").isJsonNull) ts.get("ball_possession").asInt else 0
        val shots  = if (ts.has("total_shots")     && !ts.get("total_shots").isJsonNull)     ts.get("total_shots").asInt     else 0
        val fouls  = if (ts.has("fouls")            && !ts.get("fouls").isJsonNull)           ts.get("fouls").asInt            else 0
        val off    = if (ts.has("offsides")         && !ts.get("offsides").isJsonNull)        ts.get("offsides").asInt         else 0
        val xg     = if (ts.has("xg")               && !ts.get("xg").isJsonNull)             ts.get("xg").asString             else ""
        return MatchTeamStats(poss, shots, fouls, off, xg)
    }

    /**
     * Resolves the primary highlight URL for a match id. On a cache hit cb runs at once on the
     * caller's thread; otherwise it runs on the main thread. The FMatch is built from the id
     * alone, so its other fields keep their defaults.
     */
    fun fetchMatchHighlights(matchId: String, cb: (String?) -> Unit) {
        val cachedData = matchHighlightsDataCache[matchId]
        val cached = cachedData?.getPrimaryUrl(true)
        // A cache hit counts only when it yields a primary URL. An entry cached empty, for example
        // before the match ended, is fetched again here, as in the other overload.
        if (!cached.isNullOrBlank()) { cb(cached); return }

        repoScope.launch(Dispatchers.IO) {
            try {
                // Any exception during resolution gives cb null.
                val data = resolveMatchHighlights(FMatch(id = matchId))
                matchHighlightsDataCache.put(matchId, data)
                val url = data.getPrimaryUrl(true)
                withContext(Dispatchers.Main) { cb(url) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { cb(null) }
            }
        }
    }

    /**
     * Returns the whole highlight data. A hit calls cb at once on the caller's thread; a miss
     * resolves in repoScope and calls cb on the main thread.
     */
    fun fetchMatchHighlights(match: FMatch, cb: (MatchHighlightsData) -> Unit) {
        val cached = matchHighlightsDataCache[match.id]
        // A cached entry is returned only when it yields a primary URL. An entry cached empty is
        // fetched again.
        if (cached != null && !cached.getPrimaryUrl(true).isNullOrBlank()) { cb(cached); return }

        repoScope.launch(Dispatchers.IO) {
            val data = resolveMatchHighlights(match)
            matchHighlightsDataCache.put(match.id, data)
            withContext(Dispatchers.Main) { cb(data) }
        }
    }

    /**
     * Blocking, with up to two network calls: the extra info and the match page. It returns empty
     * data unless the match is ended by flag or status text. Otherwise it picks a first
     * broadcaster-style link and a first other link from the info's video links, then scrapes the
     * match page's quick links if either slot is still empty.
     */
    fun resolveMatchHighlights(match: FMatch): MatchHighlightsData {
        var beinHdUrl = ""
        var regularHdUrl = ""
        val allLinks = mutableListOf<String>()

        // The extra info is fetched, or read from its cache, before the ended check below.
        val info = fetchMatchExtraInfo(match.id)
        // الملخصات متاحة فقط للمباريات المنتهية
        if (!match.isEnded &&
            match.status?.contains("انتهت") != true &&
            match.status?.contains("ended") != true
        ) {
            return MatchHighlightsData()
        }

        // Every info link goes into allLinks. The first link whose lowercase text contains one of
        // the listed words fills beinHdUrl, and the first other link fills regularHdUrl. For
        // example, x/ssc/1, y/2 and z/3 give beinHdUrl x/ssc/1 and regularHdUrl y/2.
        info.videoLinks.forEach { link ->
            allLinks.add(link)
            val lowerLink = link.lowercase()
            if (lowerLink.contains("bein") || lowerLink.contains("adsport") || lowerLink.contains("shasha") || lowerLink.contains("ssc")) {
                if (beinHdUrl.isBlank()) beinHdUrl = link
            } else {
                if (regularHdUrl.isBlank()) regularHdUrl = link
            }
        }

        // Scrapes only while a slot is empty. Any failure here is ignored and the info links
        // stand.
        if (beinHdUrl.isBlank() || regularHdUrl.isBlank()) {
            try {
                val url = "$YS_WWW_HOST/ar/match/${match.id}/_"
                val req = Request.Builder()
                    .url(url)
                    .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
                    .addHeader("Referer", "https://www.ysscores.com/")
                    .build()
                client.newCall(req).execute().use { response ->
                    if (response.isSuccessful) {
                        val html = response.body?.string() ?: ""
                        // Without DOTALL, an anchor and its span must sit on one line. Here the
                        // link's span text decides: bein, or the Arabic word for Arabic, fills the
                        // first slot if it is free. Everything else, including later bein links
                        // once that slot is filled, fills regularHdUrl only if it is free.
                        // Repeated URLs are not added to allLinks again.
                        val p = Pattern.compile("<a[^>]*href=\"([^\"]+)\"[^>]*class=\"[^\"]*match-quick-link[^\"]*\"[^>]*>.*?<span>(.*?)</span>")
                        val matcher = p.matcher(html)
                        while (matcher.find()) {
                            val url = matcher.group(1)
                            val name = matcher.group(2).trim()
                            if (!allLinks.contains(url)) allLinks.add(url)
                            val lowerName = name.lowercase()
                            if ((lowerName.contains("bein") || name.contains("عربي")) && beinHdUrl.isBlank()) {
                                beinHdUrl = url
                            } else {
                                if (regularHdUrl.isBlank()) regularHdUrl = url
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
        return MatchHighlightsData(
            beinHdUrl,
            regularHdUrl,
            allLinks
        )
    }

    /**
     * Blocking fetch of the match page, parsed into goals and a timeline in one pass. A blank id,
     * a failed request or any exception gives two empty lists.
     */
    fun fetchMatchEvents(match: FMatch): Pair<List<MatchGoalEvent>, List<MatchTimelineEvent>> {
        if (match.id.isBlank()) return Pair(emptyList(), emptyList())
        val url = "$YS_WWW_HOST/ar/match/${match.id}/_"
        val req = Request.Builder()
            .url(url)
            .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
            .addHeader("Referer", "https://www.ysscores.com/")
            .build()
        return try {
            client.newCall(req).execute().use { response ->
                if (!response.isSuccessful) return Pair(emptyList(), emptyList())
                val html = response.body?.string() ?: return Pair(emptyList(), emptyList())
                parseEventsHtml(html)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(emptyList(), emptyList())
        }
    }

    /**
     * Makes the same page request and discards the timeline.
     */
    fun fetchMatchGoals(match: FMatch): List<MatchGoalEvent> {
        return fetchMatchEvents(match).first
    }

    /**
     * Splits the page at each event item's opening div and reads attributes from each chunk. A
     * chunk counts as an event if it has a scorer or an event name. Its kind comes from Arabic
     * words in the name: goal, yellow, red or substitution; other names are ignored. Goals go into
     * both lists.
     */
    private fun parseEventsHtml(html: String): Pair<List<MatchGoalEvent>, List<MatchTimelineEvent>> {
        val goalsList = mutableListOf<MatchGoalEvent>()
        val eventsList = mutableListOf<MatchTimelineEvent>()
        val seenIds = HashSet<String>()

        // The \b after match-event-item keeps a longer class such as match-event-items from being
        // a split point.
        val startPattern = Pattern.compile("<div[^>]*class=\"[^\"]*match-event-item\\b")
        // الجزء الأول قبل أول حدث يُتجاهل
        val blocks = html.split(startPattern.toRegex())

        for (i in 1 until blocks.size) {
            val chunk = blocks[i]

            val eventIdMatcher = Pattern.compile("event_id=\"(\\d+)\"").matcher(chunk)
            val eventId = if (eventIdMatcher.find()) eventIdMatcher.group(1) else null
            // Events that share an event_id are kept once; chunks without an id are never
            // deduplicated.
            if (eventId != null && seenIds.contains(eventId)) continue
            if (eventId != null) seenIds.add(eventId)

            // The side is judged from the first 300 characters only, so markup further into the
            // chunk doesn't affect it. for-team-a means home; otherwise team-a means home only if
            // for-team-b is absent, so a chunk with neither marker is treated as away.
            val activeChunk = if (chunk.length > 300) chunk.substring(0, 300) else chunk
            val isHome = activeChunk.contains("for-team-a") || (!activeChunk.contains("for-team-b") && activeChunk.contains("team-a"))

            var minute: String? = null
            // The min attribute is preferred. Otherwise the first digits before an apostrophe or a
            // right single quote in the first 300 characters are used, so 45’ gives "45".
            val minutePattern = Pattern.compile("min=\"(\\d+)\"")
            val minuteMatcher = minutePattern.matcher(chunk)
            if (minuteMatcher.find()) {
                minute = minuteMatcher.group(1)
            } else {
                val minFallback = Pattern.compile("(\\d+)[’']").matcher(activeChunk)
                if (minFallback.find()) minute = minFallback.group(1)
            }

            var scorer: String? = null
            // player_a holds the scorer or the player coming on, and player_s holds the assister
            // or the player going off.
            val playerAMatcher = Pattern.compile("player_a=\"([^\"]+)\"").matcher(chunk)
            if (playerAMatcher.find()) scorer = playerAMatcher.group(1)

            var assist: String? = null
            val playerSMatcher = Pattern.compile("player_s=\"([^\"]+)\"").matcher(chunk)
            if (playerSMatcher.find()) assist = playerSMatcher.group(1)

            var playerImage: String? = null
            val imageMatcher = Pattern.compile("player_a_image=\"([^\"]+)\"").matcher(chunk)
            if (imageMatcher.find()) playerImage = imageMatcher.group(1)

            var eventName: String? = null
            val nameMatcher = Pattern.compile("event_name=\"([^\"]+)\"").matcher(chunk)
            if (nameMatcher.find()) eventName = nameMatcher.group(1)

            val finalMin = minute ?: ""
            val finalScorer = scorer?.trim() ?: ""
            val finalAssist = assist?.trim() ?: ""
            val finalName = eventName?.trim() ?: ""
            val finalImg = playerImage?.trim() ?: ""

            if (finalScorer.isNotBlank() || finalName.isNotBlank()) {
                if (finalName.contains("هدف")) {
                    // Own goal is checked before penalty, so a name containing both words counts
                    // as an own goal.
                    val isOwnGoal = finalName.contains("عكسي")
                    val isPenalty = finalName.contains("جزاء")
                    val goalTypeStr = if (isOwnGoal) "هدف عكسي" else if (isPenalty) "ركلة جزاء" else "هدف"
                    
                    val eventTypeEnum = if (isOwnGoal) MatchEventType.OWN_GOAL else if (isPenalty) MatchEventType.PENALTY_GOAL else MatchEventType.GOAL
                    
                    goalsList.add(MatchGoalEvent(
                        eventId ?: "",
                        finalMin,
                        finalScorer,
                        finalAssist,
                        isHome,
                        goalTypeStr,
                        finalImg
                    ))
                    
                    // The timeline line shows the assister if there is one, otherwise the goal
                    // type label.
                    val playerInfo = if (finalAssist.isNotBlank()) "صناعة: $finalAssist" else goalTypeStr
                    eventsList.add(MatchTimelineEvent(
                        eventId ?: "",
                        finalMin,
                        finalScorer,
                        playerInfo,
                        isHome,
                        eventTypeEnum,
                        finalImg
                    ))
                } else if (finalName.contains("صفراء")) {
                    eventsList.add(MatchTimelineEvent(
                        eventId ?: "",
                        finalMin,
                        finalScorer,
                        "بطاقة صفراء",
                        isHome,
                        MatchEventType.YELLOW_CARD,
                        finalImg
                    ))
                } else if (finalName.contains("حمراء")) {
                    eventsList.add(MatchTimelineEvent(
                        eventId ?: "",
                        finalMin,
                        finalScorer,
                        "بطاقة حمراء",
                        isHome,
                        MatchEventType.RED_CARD,
                        finalImg
                    ))
                } else if (finalName.contains("تبديل")) {
                    val desc = if (finalAssist.isNotBlank()) "خروج: $finalAssist" else ""
                    eventsList.add(MatchTimelineEvent(
                        eventId ?: "",
                        finalMin,
                        "دخول: $finalScorer",
                        desc,
                        isHome,
                        MatchEventType.SUBSTITUTION,
                        finalImg
                    ))
                }
            }
        }
        // Both lists are sorted by numeric minute, with non-numeric minutes as 0. The sort is
        // stable, so events in the same minute keep their page order.
        return Pair(
            goalsList.sortedWith(compareBy { it.minute.toIntOrNull() ?: 0 }),
            eventsList.sortedWith(compareBy { it.minute.toIntOrNull() ?: 0 })
        )
    }

    /**
     * A cached lineup is returned at once on the caller's thread. Otherwise the lineup endpoint is
     * fetched in repoScope, and cb runs on the main thread with the parsed data. It gets null if
     * the request fails, the lineup isn't announced or anything throws.
     */
    fun fetchMatchLineup(match: FMatch, cb: (MatchLineupData?) -> Unit) {
        val cached = matchLineupCache[match.id]
        if (cached != null) { cb(cached); return }

        repoScope.launch(Dispatchers.IO) {
            try {
                val url = "$YS_WWW_HOST/ar/match_lineup?match_code=${match.id}"
                val req = Request.Builder()
                    .url(url)
                    .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
                    .addHeader("Referer", "https://www.ysscores.com/")
                    .build()
                
                // The lineup endpoint's JSON goes to the parser. If it is not a JSON object,
                // parseLineupJson catches the error and returns MatchLineupData(match.id).
                val resBody = client.newCall(req).execute().use { response ->
                    if (!response.isSuccessful) null else response.body?.string()?.let { parseLineupJson(it, match) }
                }
                
                if (resBody != null && resBody.isAnnounced) {
                    matchLineupCache.put(match.id, resBody)
                    withContext(Dispatchers.Main) { cb(resBody) }
                } else {
                    withContext(Dispatchers.Main) { cb(null) }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { cb(null) }
            }
        }
    }

    /**
     * Builds home and away lineups from the info, lineup, substitutions and lineup_injureds
     * objects, each keyed by team id. Any exception gives MatchLineupData(match.id) with its
     * remaining defaults.
     */
    internal fun parseLineupJson(jsonStr: String, match: FMatch): MatchLineupData {
        return try {
            val root = JsonParser.parseString(jsonStr).asJsonObject
            
            val info = if (root.has("info") && root.get("info").isJsonObject) root.getAsJsonObject("info") else null
            // Team ids come from info when it holds a non-blank primitive there, else from the
            // match's own ids.
            val apiHomeId = info?.get("home_team")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } ?: match.homeTeamId
            val apiAwayId = info?.get("away_team")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } ?: match.awayTeamId
            
            val homeCoachData = parseCoach(info?.get("home_coach"))
            val awayCoachData = parseCoach(info?.get("away_coach"))
            
            val homeFormation = info?.get("home_formation")?.takeUnless { it.isJsonNull }?.asString ?: ""
            val awayFormation = info?.get("away_formation")?.takeUnless { it.isJsonNull }?.asString ?: ""
            
            val lineupObj = if (root.has("lineup") && root.get("lineup").isJsonObject) root.getAsJsonObject("lineup") else null
            
            var homeTeamObj = if (!apiHomeId.isNullOrBlank() && lineupObj != null && lineupObj.has(apiHomeId)) lineupObj.getAsJsonObject(apiHomeId) else null
            var awayTeamObj = if (!apiAwayId.isNullOrBlank() && lineupObj != null && lineupObj.has(apiAwayId)) lineupObj.getAsJsonObject(apiAwayId) else null
            
            // If neither id is a key, the first two keys are taken as home and away. Gson's
            // JsonObject keeps insertion order, so this follows the order the server sent.
            if (homeTeamObj == null && awayTeamObj == null && lineupObj != null) {
                val keys = lineupObj.keySet().toList()
                if (keys.isNotEmpty()) homeTeamObj = lineupObj.getAsJsonObject(keys[0])
                if (keys.size > 1) awayTeamObj = lineupObj.getAsJsonObject(keys[1])
            }
            
            // Defaults to 0 when missing or not a primitive.
            val typeFormation = info?.get("type_formation")?.let { if (it.isJsonPrimitive) it.asInt else 0 } ?: 0
            
            val subsObj = if (root.has("substitutions") && root.get("substitutions").isJsonObject) root.getAsJsonObject("substitutions") else null
            
            var homeSubsData = if (!apiHomeId.isNullOrBlank() && subsObj != null && subsObj.has(apiHomeId)) subsObj.get(apiHomeId) else null
            var awaySubsData = if (!apiAwayId.isNullOrBlank() && subsObj != null && subsObj.has(apiAwayId)) subsObj.get(apiAwayId) else null
            
            // The same first-two-keys fallback, decided separately for each section, so
            // substitutions or injuries may resolve differently from the starters.
            if (homeSubsData == null && awaySubsData == null && subsObj != null) {
                val keys = subsObj.keySet().toList()
                if (keys.isNotEmpty()) homeSubsData = subsObj.get(keys[0])
                if (keys.size > 1) awaySubsData = subsObj.get(keys[1])
            }
            
            val injObj = if (root.has("lineup_injureds") && root.get("lineup_injureds").isJsonObject) root.getAsJsonObject("lineup_injureds") else null
            
            var homeInjData = if (!apiHomeId.isNullOrBlank() && injObj != null && injObj.has(apiHomeId)) injObj.get(apiHomeId) else null
            var awayInjData = if (!apiAwayId.isNullOrBlank() && injObj != null && injObj.has(apiAwayId)) injObj.get(apiAwayId) else null
            
            if (homeInjData == null && awayInjData == null && injObj != null) {
                val keys = injObj.keySet().toList()
                if (keys.isNotEmpty()) homeInjData = injObj.get(keys[0])
                if (keys.size > 1) awayInjData = injObj.get(keys[1])
            }
            
            // ── الفريق المضيف ─────────────────────────────────────────
            val homeStarting = mutableListOf<LineupPlayerItem>()
            val homeBench = parseSubstitutions(homeSubsData).toMutableList()
            // Injured players go through the substitutions parser, so they also get posKey S and
            // the substitute position label.
            val homeInjured = parseSubstitutions(homeInjData)
            if (homeTeamObj != null) {
                parseTeamStarters(homeTeamObj, homeStarting)
            }
            
            // ── الفريق الضيف ──────────────────────────────────────────
            val awayStarting = mutableListOf<LineupPlayerItem>()
            val awayBench = parseSubstitutions(awaySubsData).toMutableList()
            val awayInjured = parseSubstitutions(awayInjData)
            if (awayTeamObj != null) {
                parseTeamStarters(awayTeamObj, awayStarting)
            }
            
            // The flag is set when type_formation equals 2 or both benches are empty, and both
            // teams receive the same value.
            val isExpectedOnly = typeFormation == 2 || (homeBench.isEmpty() && awayBench.isEmpty())
            val hasLineup = homeStarting.isNotEmpty() || awayStarting.isNotEmpty()
            
            MatchLineupData(
                match.id,
                TeamLineup(
                    apiHomeId,
                    match.homeTeam,
                    homeCoachData.first,
                    homeCoachData.second,
                    homeFormation,
                    homeStarting,
                    homeBench,
                    homeInjured,
                    isExpectedOnly
                ),
                TeamLineup(
                    apiAwayId,
                    match.awayTeam,
                    awayCoachData.first,
                    awayCoachData.second,
                    awayFormation,
                    awayStarting,
                    awayBench,
                    awayInjured,
                    isExpectedOnly
                ),
                hasLineup
            )
        } catch (e: Exception) {
            e.printStackTrace()
            MatchLineupData(match.id)
        }
    }

    /**
     * Accepts an object with title and image, or a bare primitive read as the title. Anything
     * else, including null or a missing element, gives two blanks. The pair holds the name first
     * and the image second.
     */
    private fun parseCoach(element: JsonElement?): Pair<String, String> {
        if (element == null || element.isJsonNull) return Pair("", "")
        return if (element.isJsonObject) {
            val obj = element.asJsonObject
            val title = if (obj.has("title") && !obj.get("title").isJsonNull) obj.get("title").asString.trim() else ""
            val image = if (obj.has("image") && !obj.get("image").isJsonNull) obj.get("image").asString.trim() else ""
            Pair(title, image)
        } else if (element.isJsonPrimitive) {
            val title = element.asString.trim()
            Pair(title, "")
        } else {
            Pair("", "")
        }
    }

    /**
     * Reads one position group, given as an object of players or as an array, into items tagged
     * with posKey. Entries without a player name are skipped. The number falls back from
     * player_number to the entry's number, and the position falls back to a label for G, D, M or
     * F, or to the substitute label otherwise.
     */
    private fun parsePlayerGroup(element: JsonElement?, posKey: String): List<LineupPlayerItem> {
        if (element == null || element.isJsonNull) return emptyList()
        val list = mutableListOf<LineupPlayerItem>()
        
        val playerElements = if (element.isJsonObject) {
            element.asJsonObject.entrySet().map { it.value }
        } else if (element.isJsonArray) {
            element.asJsonArray.toList()
        } else {
            emptyList()
        }
        
        for (el in playerElements) {
            if (!el.isJsonObject) continue
            val obj = el.asJsonObject
            
            val playerObj = if (obj.has("player") && obj.get("player").isJsonObject) obj.getAsJsonObject("player") else null
            
            val name = playerObj?.get("title")?.takeUnless { it.isJsonNull }?.asString
                ?: playerObj?.get("name")?.takeUnless { it.isJsonNull }?.asString
                ?: ""
                
            if (name.isBlank()) continue
            
            val number = playerObj?.get("player_number")?.takeUnless { it.isJsonNull }?.asString
                ?: obj.get("number")?.takeUnless { it.isJsonNull }?.asString
                ?: ""
                
            val position = playerObj?.get("position")?.takeUnless { it.isJsonNull }?.asString
                ?: when (posKey) {
                    "G" -> "حارس مرمى"
                    "D" -> "مدافع"
                    "M" -> "لاعب وسط"
                    "F" -> "مهاجم"
                    else -> "بديل"
                }
                
            val image = playerObj?.get("image")?.takeUnless { it.isJsonNull }?.asString ?: ""
            
            // Captain is true for 1 as a number or "1" as a string. Card counts become yes/no
            // flags, while goals stay a count.
            val isCaptain = obj.get("captain")?.let { it.isJsonPrimitive && (it.asInt == 1 || it.asString == "1") } ?: false
            val yellow = obj.get("yellow")?.let { if (it.isJsonPrimitive) it.asInt else 0 } ?: 0
            val red = obj.get("red")?.let { if (it.isJsonPrimitive) it.asInt else 0 } ?: 0
            val goalsCount = obj.get("goal")?.let { if (it.isJsonPrimitive) it.asInt else 0 } ?: 0
            val rowId = playerObj?.get("row_id")?.takeUnless { it.isJsonNull }?.asString ?: ""
            
            list.add(
                LineupPlayerItem(
                    rowId,
                    name,
                    number,
                    position,
                    posKey,
                    isCaptain,
                    image,
                    yellow > 0,
                    red > 0,
                    goalsCount
                )
            )
        }
        return list
    }

    /**
     * Accepts an array of players or an object that holds them under sub. Each entry may nest its
     * data under player or carry it directly. Items get posKey S, no captain flag, and the
     * substitute label unless a position is given.
     */
    private fun parseSubstitutions(element: JsonElement?): List<LineupPlayerItem> {
        if (element == null || element.isJsonNull) return emptyList()
        val list = mutableListOf<LineupPlayerItem>()
        
        val players = when {
            element.isJsonArray -> element.asJsonArray
            element.isJsonObject -> {
                val obj = element.asJsonObject
                if (obj.has("sub") && obj.get("sub").isJsonArray) {
                    obj.getAsJsonArray("sub")
                } else null
            }
            else -> null
        } ?: return emptyList()

        for (el in players) {
            if (!el.isJsonObject) continue
            val obj = el.asJsonObject
            
            val playerObj = if (obj.has("player") && obj.get("player").isJsonObject) obj.getAsJsonObject("player") else obj
            
            val name = playerObj.get("title")?.takeUnless { it.isJsonNull }?.asString
                ?: playerObj.get("name")?.takeUnless { it.isJsonNull }?.asString
                ?: ""
                
            if (name.isBlank()) continue
            
            val number = playerObj.get("player_number")?.takeUnless { it.isJsonNull }?.asString
                ?: obj.get("number")?.takeUnless { it.isJsonNull }?.asString
                ?: ""
                
            val position = playerObj.get("position")?.takeUnless { it.isJsonNull }?.asString ?: "بديل"
            val image = playerObj.get("image")?.takeUnless { it.isJsonNull }?.asString ?: ""
            val rowId = playerObj.get("row_id")?.takeUnless { it.isJsonNull }?.asString ?: ""
            
            list.add(
                LineupPlayerItem(
                    rowId,
                    name,
                    number,
                    position,
                    "S",
                    false,
                    image
                )
            )
        }
        return list
    }

    /**
     * Appends the groups in the order G, D, M, F and then S into the caller's list in place;
     * missing groups are skipped.
     */
    private fun parseTeamStarters(teamObj: JsonObject, startersList: MutableList<LineupPlayerItem>) {
        val keys = listOf("G", "D", "M", "F", "S")
        for (key in keys) {
            if (teamObj.has(key)) {
                startersList.addAll(parsePlayerGroup(teamObj.get(key), key))
            }
        }
    }
}
