/*
 * Hosts the app's main Compose screen. The app locale is applied before and after creation, non-TV
 * devices are forced to landscape, and notification permission is requested on Android 13 and
 * above. Intents carrying an "actionType" extra are handled both at creation and on later
 * delivery. MainScreen callbacks lead to search, media details, a live-network browser or a match
 * lookup. The live browser first shows networks cached in LocalRepository and then follows a
 * LiveRepo listener that is removed on dispose. A match click searches local channels, then
 * SyncData categories, off the main thread and starts UniversalPlayerActivity with parallel label
 * and URL arrays.
 */
package com.quavelio.home

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.quavelio.core.DeviceUtils
import com.quavelio.core.FChannel
import com.quavelio.core.FNetwork
import com.quavelio.core.FSource
import com.quavelio.core.FirebaseRepo
import com.quavelio.core.QuaveLioTheme
import com.quavelio.core.LocaleUtils
import com.quavelio.core.LocalRepository
import com.quavelio.core.NavigationDataHolder
import com.quavelio.core.SyncData
import com.quavelio.core.TMDBMedia
import com.quavelio.live.LiveRepo
import com.quavelio.live.ProLiveScreen
import com.quavelio.matches.ChannelMatcher
import com.quavelio.player.UniversalPlayerActivity
import com.quavelio.user.SearchActivity
import com.quavelio.vod.MovieDetailsActivity
import com.quavelio.vod.SeriesDetailsActivity
import com.quavelio.vod.toFMovie
import com.quavelio.vod.toFSeries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ComponentActivity() {

    /**
     * Wraps the base context with the locale-adjusted one before the framework attaches it, so
     * resources resolved by this activity come from the returned context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.applyAppLocale(newBase))
    }

    /**
     * Calls LocaleUtils.applyAppLocale on this activity after each configuration change; the
     * returned value is not used here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.applyAppLocale(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the locale is set before setContent inflates any UI.
        LocaleUtils.applyAppLocale(this)
        super.onCreate(savedInstanceState)

        // 📺 إجبار الأجهزة غير التلفزيونية على الوضع الأفقي
        if (!DeviceUtils.isTV(this)) {
            // The same check runs again in onResume, so landscape is requested on every return to
            // the foreground as well.
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        
        setContent { 
            QuaveLioTheme { 
                renderMainScreen() 
            } 
        }

        // 📢 تسجيل وطلب إذن الإشعارات لأندرويد 13 فأعلى
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so the check
            // is skipped on older versions.
            val permissionCheck = ContextCompat.checkSelfPermission(
                this, 
                android.Manifest.permission.POST_NOTIFICATIONS
            )
            if (permissionCheck != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // Request code 1001 identifies this request; if the user denies it, nothing else
                // in this class changes.
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 1001)
            }
        }

        // 📢 استقبال التنبيهات البعيدة
        handleNotificationDeepLink(intent)
    }

    /**
     * When an existing instance receives a new intent, setIntent keeps getIntent() pointing at it,
     * and the deep link is handled again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent) // 🌟 ضروري جداً لجعل getIntent() يرجع أحدث intent
        handleNotificationDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        if (!DeviceUtils.isTV(this)) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Returns without action when the intent or its "actionType" extra is missing; a missing
     * "targetId" becomes "", so an OPEN_URL without a target does nothing. Action types other than
     * "OPEN_URL" are ignored, and a failure to start the view activity is caught and printed.
     */
    private fun handleNotificationDeepLink(intent: Intent?) {
        if (intent == null) return
        val actionType = intent.getStringExtra("actionType") ?: return
        val targetId = intent.getStringExtra("targetId") ?: ""
        
        when (actionType) {
            "OPEN_URL" -> {
                if (targetId.isNotBlank()) {
                    try {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(targetId))
                        startActivity(browserIntent)
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
        }
    }

    /**
     * onFilterSelected ignores both of its arguments; onLiveChannelsSelected passes
     * renderLiveScreen as the composable content MainScreen shows for live channels.
     */
    @Composable
    private fun renderMainScreen() {
        // 🚀 الشاشة الرئيسية مع شاشة البث المباشر كمحتوى داخلي
        MainScreen(
            onMatchSelected = { channelName -> handleMatchClick(channelName) },
            onFilterSelected = { _, _ -> },
            onSearchClick = { openSearch() },
            onMediaSelected = { openMediaDetails(it) },
            onLiveChannelsSelected = { renderLiveScreen() }
        )
    }

    /**
     * Keeps the sorted network list, the selected network id and its sorted channels, plus a map
     * of networks by id used for lookups when the selection changes.
     */
    @Composable
    private fun renderLiveScreen() {
        // 1️⃣ قائمة شبكات القنوات مرتبة
        var allNetworks by remember { mutableStateOf<List<Pair<String, FNetwork>>>(emptyList()) }
        // 2️⃣ القنوات المعروضة للشبكة المختارة
        var currentFilteredChannels by remember { mutableStateOf<List<FChannel>>(emptyList()) }
        // 3️⃣ معرف الشبكة المختارة
        var selectedNetworkId by remember { mutableStateOf<String?>(null) }

        // متغير لحفظ خريطة الشبكات محلياً للبحث السريع
        var networksMap by remember { mutableStateOf<Map<String, FNetwork>>(emptyMap()) }

        // 🚀 تحميل الشبكات المحفوظة محلياً عند فتح الصفحة
        LaunchedEffect(Unit) {
            val cachedNetworks = LocalRepository.getLiveNetworks()
            // The cache is applied only while allNetworks is still empty, so a listener result
            // that arrived first is not overwritten. With cache [("a", …), ("b", …)], "a" is
            // selected and its channels are sorted by orderIndex; the cached network order is used
            // as given.
            if (allNetworks.isEmpty() && cachedNetworks.isNotEmpty()) {
                networksMap = cachedNetworks.toMap()
                allNetworks = cachedNetworks
                val firstId = cachedNetworks.firstOrNull()?.first
                if (selectedNetworkId == null && firstId != null) {
                    selectedNetworkId = firstId
                    currentFilteredChannels = networksMap[firstId]?.channels?.values?.sortedBy { it.orderIndex } ?: emptyList()
                }
            }
        }

        // 🔥 الربط بالمستمع الحي لجلب تحديثات الشبكات من فايبر بيز
        DisposableEffect(Unit) {
            // Each update replaces the map and sorts networks by their orderIndex. The selection
            // is kept if its id still exists, otherwise the first network is chosen. If the map is
            // empty, the selection becomes null and the channel list keeps its previous content.
            val listener = LiveRepo.listenNetworks(onData = { networks ->
                networksMap = networks
                allNetworks = networks.entries.map { it.toPair() }.sortedBy { it.second.orderIndex }

                // إذا كانت الشبكة المختارة غير موجودة في الخريطة الجديدة، نختار الأولى
                if (selectedNetworkId == null || !networksMap.containsKey(selectedNetworkId)) {
                    selectedNetworkId = allNetworks.firstOrNull()?.first
                }
                
                // تحديث القنوات بناءً على الشبكة المختارة
                if (selectedNetworkId != null) {
                    currentFilteredChannels = networksMap[selectedNetworkId!!]
                        ?.channels?.values?.sortedBy { it.orderIndex } ?: emptyList()
                }
            })
            // Removes the listener when this composable leaves composition, so updates stop
            // writing to discarded state.
            onDispose {
                FirebaseRepo.removeListener(listener)
            }
        }

        ProLiveScreen(
            allNetworks = allNetworks,
            selectedNetworkId = selectedNetworkId,
            filteredChannels = currentFilteredChannels,
            onNetworkSelect = { networkId ->
                selectedNetworkId = networkId
                // تغيير الشبكة المختارة لتحديث القنوات المعروضة في الفلتر الحالي
                currentFilteredChannels = networksMap[networkId]
                    ?.channels?.values?.sortedBy { it.orderIndex } ?: emptyList()
            },
            onChannelSelect = { channel ->
                // تمرير قنوات الشبكة المختارة إلى المشغل
                val currentList = networksMap[selectedNetworkId ?: ""]?.channels?.values?.toList() ?: emptyList()
                NavigationDataHolder.setPackageChannels(currentList)

                // التوجيه الفوري للمشغل الموحد للقناة
                val intent = Intent(this@MainActivity, UniversalPlayerActivity::class.java).apply {
                    // The player receives only the channel name and type; the selected network's
                    // channels are handed over beforehand through NavigationDataHolder, in map
                    // value order rather than orderIndex order.
                    putExtra("channelName", channel.name)
                    putExtra("playbackType", "LIVE")
                }
                startActivity(intent)
            }
        )
    }

    private fun handleMatchClick(channelName: String) {
        // Blank names and the "not available" placeholder label return before any search.
        if (channelName.isBlank() || channelName == "غير متوفر") return
        
        // Runs in lifecycleScope, so the lookup is cancelled if the activity is destroyed; the
        // search itself runs on Dispatchers.Default.
        lifecycleScope.launch {
            // 🛡️ البحث عن القناة ومصادرها في الخلفية
            val (matchedChannel, globalSortedSources) = withContext(Dispatchers.Default) {
                findChannelWithSources(channelName)
            }
            
            // A match without usable sources is treated the same as no match and only shows a
            // toast.
            if (matchedChannel == null || globalSortedSources.isEmpty()) {
                Toast.makeText(
                    this@MainActivity, 
                    "القناة الناقلة ($channelName) غير متوفرة حالياً", 
                    Toast.LENGTH_SHORT
                ).show()
                return@launch
            }

            val intent = Intent(this@MainActivity, UniversalPlayerActivity::class.java).apply {
                putExtra("channelName", matchedChannel.name)
                putExtra("playbackType", "LIVE")
                // Labels and URLs are parallel arrays in source order, and a blank resolvedName
                // becomes a fixed fallback label. For sources A (order 2, "X") and B (order 1,
                // ""), the labels are [fallback, "X"] and the URLs are [B.url, A.url].
                putExtra("labels", globalSortedSources.map { it.resolvedName.ifBlank { "سيرفر" } }.toTypedArray())
                putExtra("urls", globalSortedSources.map { it.url }.toTypedArray())
            }
            startActivity(intent)
        }
    }

    /**
     * البحث عن القناة الأقرب للاسم مع مصادرها المتاحة مرتبة حسب الترتيب
     */
    private suspend fun findChannelWithSources(channelName: String): Pair<FChannel?, List<FSource>> {
        // 1. محاولة البحث في القنوات المحلية أولاً
        val localChannels = withContext(Dispatchers.IO) {
            // Reads the local channel list on the IO dispatcher, even though the caller already
            // runs on Default.
            LocalRepository.getAllChannelsForSearch()
        }
        
        var matched = ChannelMatcher.findBestMatch(channelName, localChannels)
        // Keeps only sources that are not excluded and have a non-blank URL, ordered by orderIndex
        // ascending.
        var sources = matched?.sources?.values?.filter { !it.isExcluded && it.url.isNotBlank() }?.sortedBy { it.orderIndex } ?: emptyList()

        // 2. إذا لم ينجح البحث المحلي، نبحث في قنوات البث المتزامنة
        if (matched == null || sources.isEmpty()) {
            // The fallback flattens every channel of every category in SyncData.liveCategories
            // into a single list for matching.
            val remoteChannels = mutableListOf<FChannel>()
            SyncData.liveCategories.forEach { catPair ->
                catPair.second.channels.values.forEach { remoteChannels.add(it) }
            }
            
            val remoteMatched = ChannelMatcher.findBestMatch(channelName, remoteChannels)
            if (remoteMatched != null) {
                val remoteSources = remoteMatched.sources.values
                    .filter { !it.isExcluded && it.url.isNotBlank() }
                    .sortedBy { it.orderIndex }
                
                // A remote match replaces the local result only when it has usable sources.
                // Otherwise the local match, possibly with an empty source list, is returned, and
                // the caller then shows the toast.
                if (remoteSources.isNotEmpty()) {
                    matched = remoteMatched
                    sources = remoteSources
                }
            }
        }

        return Pair(matched, sources)
    }

    private fun openMediaDetails(media: TMDBMedia) {
        // Opens series details when tvName is non-blank or title is blank. With tvName null and
        // title "X" it opens a movie; when both are blank it opens a series.
        if (!media.tvName.isNullOrBlank() || media.title.isNullOrBlank()) {
            val series = media.toFSeries()
            // The object is passed through NavigationDataHolder under the returned key, with its
            // id sent alongside as a separate extra.
            val seriesKey = NavigationDataHolder.putSeries(series)
            startActivity(Intent(this, SeriesDetailsActivity::class.java).apply {
                putExtra("series_key", seriesKey)
                putExtra("series_id", series.id)
            })
        } else {
            val movie = media.toFMovie()
            val movieKey = NavigationDataHolder.putMovie(movie)
            startActivity(Intent(this, MovieDetailsActivity::class.java).apply {
                putExtra("movie_key", movieKey)
                putExtra("movie_id", movie.id)
            })
        }
    }

    private fun openSearch() {
        // Opens SearchActivity with no extras.
        startActivity(Intent(this, SearchActivity::class.java))
    }
}
