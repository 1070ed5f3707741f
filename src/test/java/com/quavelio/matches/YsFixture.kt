/*
 * A loopback web server stands in for the api, www and imgs football hosts so the matches parsers
 * can be tested without the network. start() installs a dispatcher, starts the server, points all
 * three host properties at the same base URL and clears the repository's memory cache. Each
 * request is answered in a fixed order: a prefix in failing gives 500, a known path gives a canned
 * JSON or HTML body, and anything else gives 404. Bodies that link back to the server carry a BASE
 * placeholder, which is swapped for the live URL when the body is served.
 */
package com.quavelio.matches

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * One loopback server for the three football hosts, serving small pages written to the parsers'
 * reading. Paths in [failing] answer 500 until removed.
 */
class YsFixture {
    val server = MockWebServer()
    /**
     * Entries are matched as path prefixes, so "/api/matches/" fails every match API call. Tests
     * may add or remove entries while the server runs, because the dispatcher reads this set on
     * each request.
     */
    val failing = mutableSetOf<String>()
    /**
     * The root URL without its trailing slash, so "BASE/video/x" becomes one clean URL with a
     * single slash before "video".
     */
    val base: String get() = server.url("/").toString().trimEnd('/')

    fun start(): YsFixture {
        // The dispatcher is installed before server.start() so that the very first request already
        // goes through it.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                // The failure check runs before the path lookup, so a failing prefix overrides
                // even a path that has a canned body.
                if (failing.any { path.startsWith(it) }) return MockResponse().setResponseCode(500)
                val body = body(path) ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(body)
            }
        }
        server.start()
        // All three hosts resolve to one server, so a test can tell them apart only by path. The
        // properties are set after start() because base needs the server's assigned port.
        for (host in listOf("api", "www", "imgs")) System.setProperty("quavelio.ysscores.$host", base)
        // Clears results the repository may have cached against an earlier server, so the next
        // read actually reaches these bodies.
        MatchesRepo.clearMemoryCache()
        return this
    }

    /**
     * Takes the date segment of a day-list path, for example
     * ".../matches_date_get/<yyyy-MM-dd>/..." gives that date string. It returns null when the
     * segment is not followed by a slash.
     */
    private fun day(path: String) = Regex("matches_date_get/([0-9-]+)/").find(path)?.groupValues?.get(1)

    private fun body(path: String): String? = when {
        // The day is compared with the local date when the request arrives: today gets TODAY,
        // yesterday gets YESTERDAY, and any other day gets an empty data list rather than a 404.
        path.startsWith("/api/matches/matches_date_get/") -> when (day(path)) { today(0) -> TODAY; today(-1) -> YESTERDAY; else -> """{"data":[]}""" }
        // The exact id 101 must be checked before the general match_info prefix below, or it would
        // get the empty object.
        path == "/api/matches/match_info/101" -> MATCH_INFO.replace("BASE", base)
        path.startsWith("/api/matches/match_info/") -> """{"data":{}}"""
        path == "/ar/match/101/_" -> EVENTS.replace("BASE", base)
        // A prefix match, so extra query parameters after the match code still get the lineup.
        path.startsWith("/ar/match_lineup?match_code=101") -> LINEUP
        // Any path ending in the league slug matches, whatever language or section prefix comes
        // before it.
        path.endsWith("Premier-League-rank") -> STANDINGS
        path.endsWith("Premier-League-goals") -> SCORERS
        path == "/ar/news" -> NEWS
        path == "/ar/news/501/arsenal-win" -> ARTICLE
        path.startsWith("/video/") -> "<html><body>video</body></html>"
        else -> null
    }

    companion object {
        /**
         * Shifts the local calendar by offset days (-1 is yesterday) and formats it with the US
         * locale, so the digits are ASCII whatever the default locale is.
         */
        fun today(offset: Int): String {
            val cal = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, offset) }
            return java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(cal.time)
        }

        /**
         * Two matches: 101 has live 0, full team and championship images and a channel list; 102
         * has live 1, an ht_time and no images.
         */
        val TODAY = """{"status":true,"data":[
 {"match_id":101,"championship":{"title":"الدوري الإنجليزي","image":"pl.png"},"home_team":{"row_id":11,"title":"أرسنال","image":"a.png"},"away_team":{"row_id":12,"title":"تشيلسي","image":"c.png"},"status":4,"live":0,"match_time":"20:00:00","home_scores":2,"away_scores":1,"video":1,"channel_commm":["beIN SPORTS 1"]},
 {"match_id":102,"championship":{"title":"الدوري الإسباني","image":"es.png"},"home_team":{"row_id":21,"title":"برشلونة"},"away_team":{"row_id":22,"title":"ريال مدريد"},"status":1,"live":1,"ht_time":"67","home_scores":3,"away_scores":1}
]}"""
        val YESTERDAY = """{"data":[{"match_id":201,"championship":{"title":"الدوري الإيطالي"},"home_team":{"row_id":31,"title":"يوفنتوس"},"away_team":{"row_id":32,"title":"ميلان"},"status":4,"home_scores":0,"away_scores":0}]}"""
        /**
         * The statistics and head-to-head counts are keyed by the team row_ids 11 and 12, the same
         * ids as home_team and away_team. The video link goes through BASE so it lands on the
         * /video/ route.
         */
        val MATCH_INFO = """{"data":{"Stadium":"ملعب الإمارات","round":"الجولة 16","referees":{"title":"مايكل أوليفر"},
 "championship":{"title":"الدوري الإنجليزي","image":"pl.png"},
 "channel_commm":[{"channel_name":"beIN SPORTS 1","commentator_name":"عصام الشوالي"}],
 "video_links":[{"video_link":"BASE/video/bein-101"}],
 "home_team":{"row_id":11},"away_team":{"row_id":12},
 "statics_match":{"11":{"ball_possession":58,"total_shots":14,"fouls":8,"offsides":1,"xg":"1.9"},"12":{"ball_possession":42,"total_shots":7,"fouls":11,"offsides":3,"xg":"0.7"}},
 "teamWins":{"11":3,"12":2,"equal":1}}}"""
        /**
         * One event for each side, told apart by the for-team-a and for-team-b classes. Only the
         * first has a second player, and it is followed by a quick link to BASE/video.
         */
        val EVENTS = """<div class="match-event-item for-team-a" event_id="1" min="23" player_a="بوكايو ساكا" player_s="أوديغارد" event_name="هدف"></div>
<div class="match-event-item for-team-b" event_id="2" min="40" player_a="كول بالمر" event_name="بطاقة صفراء"></div>
<a href="BASE/video/foreign-101" class="match-quick-link"><span>ملخص</span></a>"""
        /**
         * The home coach is an object with a title and the away coach is a plain string, so both
         * shapes are exercised. Players and substitutions are keyed by the team ids from info.
         */
        val LINEUP = """{"info":{"home_team":"11","away_team":"12","home_coach":{"title":"أرتيتا"},"away_coach":"ماريسكا","home_formation":"4-3-3","away_formation":"4-2-3-1","type_formation":1},
 "lineup":{"11":{"G":[{"player":{"title":"ديفيد رايا","player_number":"22"}}],"D":[{"player":{"title":"وليام صليبا","player_number":"2"},"captain":1}]},
           "12":{"G":[{"player":{"title":"روبرت سانشيز","player_number":"1"}}],"M":[{"player":{"title":"إنزو فرنانديز","player_number":"8"}}]}},
 "substitutions":{"11":[{"title":"لياندرو تروسار","player_number":"19"}],"12":[{"title":"نوني مادويكي","player_number":"11"}]}}"""
        /**
         * Two rank rows inside standing_rank0, closed just before a champ-tab-item div. The second
         * row has no logo or border colour, and its points column carries an extra active class.
         */
        val STANDINGS = """<div id="standing_rank0">
<div class="rank-row"><div class="rank-col number">1</div><div class="team-name" style="border-color: #1E88E5"><img src="ars.png"><div class="info">أرسنال</div></div><div class="rank-col played">16</div><div class="rank-col win">12</div><div class="rank-col equal">3</div><div class="rank-col lose">1</div><div class="rank-col goals">35:10</div><div class="rank-col diff">+25</div><div class="rank-col points">39</div></div>
<div class="rank-row"><div class="rank-col number">2</div><div class="team-name"><div class="info">مانشستر سيتي</div></div><div class="rank-col played">16</div><div class="rank-col win">11</div><div class="rank-col equal">2</div><div class="rank-col lose">3</div><div class="rank-col goals">33:15</div><div class="rank-col diff">+18</div><div class="rank-col points active">35</div></div>
</div><div class="champ-tab-item">"""
        /**
         * The scorers block holds one full row. The assist block holds a row with no number and no
         * goals column.
         */
        val SCORERS = """<div id="goals_rank_player_champ"><div class="rank-row"><div class="rank-col number">1</div><div class="player-name"><div class="text"><span>إرلينغ هالاند</span><p>مانشستر سيتي</p></div></div><div class="rank-group matches mr-auto"><div class="rank-col goals">18</div></div></div></div>
<div id="assist_rank_champ"><div class="rank-row"><div class="player-name"><div class="text"><span>صانع ألعاب</span><p>فريق</p></div></div></div></div>"""
        /**
         * The first card links with an absolute URL whose path is the ARTICLE route. The second
         * card has only a title: no image, date or summary.
         */
        val NEWS = """<a href="https://www.ysscores.com/ar/news/501/arsenal-win" class="news-card"><img src="n.jpg" alt="أرسنال يفوز"><h3 class="news-title">أرسنال يهزم تشيلسي</h3><span>2026-12-16</span><p>فوز <b>مهم</b> في الديربي</p></a>
<a href="https://www.ysscores.com/ar/news/502/app" class="news-card"><h3 class="news-title">تحميل تطبيق النتائج</h3></a>"""
        val ARTICLE = """<h1>أرسنال يهزم تشيلسي</h1><div class="news-date">16 ديسمبر</div><div class="news-content"><p>سجل ساكا هدف الفوز.</p></div>"""
    }
}
