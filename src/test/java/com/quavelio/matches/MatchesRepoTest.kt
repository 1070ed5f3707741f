/*
 * Exercises MatchesRepo's fetch functions against a YsFixture server that each test starts fresh
 * and shuts down afterwards. Most fetches answer through a callback. deliveries records every
 * callback value and idles the main looper until one of them passes a predicate, failing after 10
 * s. The tests cover the match list, standings, scorers, news, match details, the lineup and
 * highlights, one raw match parsed from JSON, and the empty results delivered when endpoints fail.
 */
package com.quavelio.matches

import android.app.Application
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quavelio.matches.fetchMatchLineup as fetchMatchLineupJson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MatchesRepoTest {
    private lateinit var ys: YsFixture

    @Before fun setUp() { ys = YsFixture().start() }
    @After fun tearDown() { ys.server.shutdown() }

    /** Collects every delivery; waits (running the main looper) until one passes [done]. */
    private fun <T> deliveries(done: (T) -> Boolean, call: ((T) -> Unit) -> Unit): T {
        // Thread-safe list, because callbacks can arrive from other threads while the loop reads
        // it.
        val got = CopyOnWriteArrayList<Any?>()
        call { got.add(it) }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Runs everything posted to the main looper, so callbacks delivered there land in got.
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            val i = got.indexOfFirst { done(it as T) }
            if (i >= 0) return got[i] as T
            Thread.sleep(10)
        }
        // The message lists every delivery, which shows what came back instead.
        throw AssertionError("no matching delivery, got $got")
    }

    @Test fun matchListIsReadFromTheEnvelopeAndEnrichedFromMatchInfo() {
        // A list can arrive before the match-info step. The predicate waits for one that carries
        // the commentator.
        val list = deliveries<List<FMatch>?>({ l -> l?.any { it.commentator == "عصام الشوالي" } == true }) {
            MatchesRepo.fetchMatchesLiveEnvelope(YsFixture.today(0), "today", it)
        }!!
        val ended = list.first { it.id == "101" }
        assertEquals(listOf("أرسنال", "برشلونة"), list.map { it.homeTeam })
        assertEquals("الدوري الإنجليزي", ended.competition)
        assertEquals("today", ended.dayTag)
        assertEquals("2 - 1", ended.score)
        assertTrue(ended.isEnded && ended.hasVideo)
        assertEquals("${ys.base}/teams/64/a.png", ended.homeLogo)
        assertEquals("ملعب الإمارات", ended.stadium)
        val live = list.first { it.id == "102" }
        assertTrue(live.isLive)
        // The live minute 67 is turned into the status text with a live marker.
        assertEquals("دقيقة 67 🔴", live.status)
    }

    @Test fun standingsTableAndTopScorersAreParsed() {
        // The first popular tournament is the one whose table and scorers the fixture serves.
        val tour = MatchesRepo.getPopularTournaments().first()
        val table = deliveries<List<StandingRow>>({ it.isNotEmpty() }) { MatchesRepo.fetchTournamentStandings(tour, it) }
        assertEquals(listOf("أرسنال", "مانشستر سيتي"), table.map { it.teamName })
        // Positional fields: rank, team, logo, games, wins, draws, losses, goals, difference,
        // points and colour.
        assertEquals(StandingRow(1, "أرسنال", "ars.png", "16", "12", "3", "1", "35:10", "+25", "39", "#1E88E5"), table[0])
        assertEquals("35", table[1].points)
        val scorers = deliveries<List<ScorerRow>>({ it.isNotEmpty() }) { MatchesRepo.fetchTournamentScorers(tour, it) }
        assertEquals(listOf(ScorerRow(1, "إرلينغ هالاند", "", "مانشستر سيتي", "18")), scorers)
    }

    @Test fun newsListAndArticleAreParsed() {
        val news = deliveries<List<NewsItem>>({ it.isNotEmpty() }) { MatchesRepo.fetchNewsList(1, it) }
        // The app-download entry is dropped; tags in the brief become spaces.
        assertEquals(1, news.size)
        assertEquals(NewsItem("501", "arsenal-win", "https://www.ysscores.com/ar/news/501/arsenal-win", "أرسنال يهزم تشيلسي", "n.jpg", "2026-12-16", "فوز مهم في الديربي"), news[0])
        // { true } takes the first article delivery as it comes.
        val article = deliveries<NewsArticleDetail>({ true }) { MatchesRepo.fetchArticleDetail(news[0], it) }
        assertEquals(NewsArticleDetail("501", "أرسنال يهزم تشيلسي", "n.jpg", "16 ديسمبر", "سجل ساكا هدف الفوز."), article)
    }

    @Test fun matchDetailsJoinMatchInfoEventsAndHighlights() {
        val match = FMatch(id = "101", homeTeam = "أرسنال", awayTeam = "تشيلسي", isEnded = true)
        val d = deliveries<MatchDetailsData>({ true }) { MatchesRepo.fetchMatchDetails(match, it) }
        assertEquals("الجولة 16", d.round)
        assertEquals("مايكل أوليفر", d.referee)
        // Channels, events, goals, stats, head-to-head and highlights all come from the one
        // fetchMatchDetails call.
        assertEquals(listOf("beIN SPORTS 1"), d.channels.map { it.channelName })
        assertEquals(listOf("بوكايو ساكا", "كول بالمر"), d.events.map { it.title })
        assertEquals(listOf(MatchEventType.GOAL, MatchEventType.YELLOW_CARD), d.events.map { it.eventType })
        assertEquals(listOf("بوكايو ساكا"), d.goals.map { it.scorer })
        assertEquals(58, d.stats.homeStats.possession)
        assertEquals(3, d.h2h.homeWins)
        // A link whose URL names the Arabic channel fills the Arabic slot; the page's quick link the other.
        assertEquals("${ys.base}/video/bein-101", d.highlights.arabicUrl)
        assertEquals("${ys.base}/video/foreign-101", d.highlights.foreignUrl)
    }

    @Test fun lineupIsReadFromTheJsonEndpoint() {
        val match = FMatch(id = "101", homeTeam = "أرسنال", awayTeam = "تشيلسي")
        // The repo's own callback form reads the same endpoint (asked first: it answers from its cache).
        assertTrue(deliveries<MatchLineupData?>({ true }) { MatchesRepo.fetchMatchLineup(match, it) }!!.isAnnounced)
        // Launched in an IO coroutine, so cb is called off the main thread. The thread-safe list
        // in deliveries takes it.
        val lineup = deliveries<MatchLineupData>({ true }) { cb -> CoroutineScope(Dispatchers.IO).launch { MatchesRepo.fetchMatchLineupJson(match, cb) } }
        assertTrue(lineup.isAnnounced)
        assertEquals(listOf("ديفيد رايا", "وليام صليبا"), lineup.homeTeam.startingXI.map { it.name })
        // The second starter is flagged as captain.
        assertTrue(lineup.homeTeam.startingXI[1].isCaptain)
        assertEquals("أرتيتا", lineup.homeTeam.coachName)
        assertEquals("ماريسكا", lineup.awayTeam.coachName)
        assertEquals(listOf("لياندرو تروسار"), lineup.homeTeam.substitutes.map { it.name })
        assertEquals(listOf("روبرت سانشيز", "إنزو فرنانديز"), lineup.awayTeam.startingXI.map { it.name })
    }

    @Test fun aNullTeamTitleAndANumericMinuteStillMakeTheMatch() {
        val json = """{"match_id":7,"home_team":{"title":null},"away_team":{"title":"ميلان"},"status":1,"live":1,"ex_time":45}"""
        // toFMatch(0, "today") must cope with a null home title by putting in a default name, and
        // must turn the numeric ex_time 45 into the live minute text.
        val match = MatchesRepo.gson.fromJson(json, YsMatch::class.java).toFMatch(0, "today")
        assertEquals("الفريق الأوّل", match.homeTeam)
        assertEquals("دقيقة 45 🔴", match.status)
    }

    @Test fun highlightsAskedBeforeTheEndAreFetchedAgainAfterIt() {
        // Asked while the match is not ended, the Arabic link comes back empty. The second ask,
        // with isEnded true, must fetch again and not reuse this empty answer.
        val before = deliveries<MatchHighlightsData>({ true }) { MatchesRepo.fetchMatchHighlights(FMatch(id = "101"), it) }
        assertEquals("", before.arabicUrl)
        val after = deliveries<MatchHighlightsData>({ true }) { MatchesRepo.fetchMatchHighlights(FMatch(id = "101", isEnded = true), it) }
        assertEquals("${ys.base}/video/bein-101", after.arabicUrl)
    }

    @Test fun failingEndpointsDeliverEmptyResults() {
        // Every request under /api/ and /ar/ fails.
        ys.failing += listOf("/api/", "/ar/")
        // The match list comes back as null, while standings and news come back as empty lists.
        assertNull(deliveries<List<FMatch>?>({ true }) { MatchesRepo.fetchMatchesLiveEnvelope(YsFixture.today(0), "today", it) })
        assertTrue(deliveries<List<StandingRow>>({ true }) { MatchesRepo.fetchTournamentStandings(MatchesRepo.getPopularTournaments().first(), it) }.isEmpty())
        assertTrue(deliveries<List<NewsItem>>({ true }) { MatchesRepo.fetchNewsList(1, it) }.isEmpty())
    }
}
