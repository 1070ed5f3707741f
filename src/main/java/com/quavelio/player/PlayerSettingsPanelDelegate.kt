/*
 * Runs the player's bottom settings panel. `setup` binds its views and click handlers.
 * `selectSettingsTab` resizes the panel and picks which content section is visible.
 * `showSettingsPanel` and `hideSettingsPanel` slide the panel in and out over a dimmed overlay.
 * The host learns of visibility changes, tab picks, server chip taps and live-channel rewind or
 * forward only through `SettingsPanelListener`. `isSettingsPanelOpen` stops repeated show calls
 * from replaying the entry animation, and it lets a late slide-out callback see that the panel was
 * reopened. `setup` must run before the other methods, because every view field is lateinit and
 * only the two server-chip setters check for that.
 */
package com.quavelio.player

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavelio.R

/**
 * `isLiveModeProvider` is read once, inside `setup`, so a later change in live mode does not
 * re-show the tabs or rewire the buttons that `setup` set.
 */
class PlayerSettingsPanelDelegate(
    private val activity: Activity,
    private val isLiveModeProvider: () -> Boolean,
    private val listener: SettingsPanelListener
) {

    /**
     * Callbacks into the host; this class calls them from its click handlers and from the show,
     * hide and tab-selection paths.
     */
    interface SettingsPanelListener {
        fun onPanelVisibilityChanged(visible: Boolean)
        fun onTabSelected(tab: UniversalPlayerActivity.SettingsTab)
        /**
         * `index` is the chip's adapter position, and it has already been stored in
         * `activeServerChipIndex` when this is called.
         */
        fun onServerChipClicked(index: Int)
        fun onCloseOverlaysRequested()
        fun resetControlsTimeout()
        /**
         * Called at the end of every `showSettingsPanel`, whether or not the panel was already
         * open.
         */
        fun hideSystemUI()
        fun onLiveChannelRewind()
        fun onLiveChannelForward()
    }

    /**
     * Written only by `selectSettingsTab`; SERVERS is just the starting value until a tab is first
     * selected.
     */
    var currentSettingsTab: UniversalPlayerActivity.SettingsTab = UniversalPlayerActivity.SettingsTab.SERVERS
        private set

    /**
     * Tracks whether the panel is logically open, which can differ from its visibility while the
     * slide-out is still running; set by `showSettingsPanel` and cleared by `hideSettingsPanel`.
     */
    var isSettingsPanelOpen: Boolean = false
        private set

    /**
     * Can be assigned before `setup`; the `isInitialized` check skips the refresh until the chip
     * list exists, and the adapter reads this list again when it binds.
     */
    var uniqueServersList: List<String> = emptyList()
        set(value) {
            field = value
            if (::recyclerServerChips.isInitialized) {
                recyclerServerChips.adapter?.notifyDataSetChanged()
            }
        }

    /**
     * Every assignment rebinds every chip, so the old chip loses its highlight and the new one
     * gains it. No range check is made; an index outside the list just leaves no chip highlighted.
     */
    var activeServerChipIndex: Int = 0
        set(value) {
            field = value
            if (::recyclerServerChips.isInitialized) {
                recyclerServerChips.adapter?.notifyDataSetChanged()
            }
        }

    // Views
    lateinit var playerSettingsOverlay: FrameLayout
    lateinit var settingsPanel: View
    lateinit var tvSettingsPanelTitle: TextView
    lateinit var btnCloseSettingsPanel: ImageButton
    lateinit var tabServers: TextView
    lateinit var tabSubtitles: TextView
    lateinit var tabAudio: TextView
    lateinit var tabSpeed: TextView
    lateinit var tabQuality: TextView
    lateinit var tabAspect: TextView
    lateinit var layoutServersContent: View
    lateinit var layoutSubtitlesContent: View
    lateinit var layoutAudioContent: View
    lateinit var layoutSpeedContent: View
    lateinit var layoutAspectContent: View
    lateinit var recyclerSettingsServers: RecyclerView
    /**
     * The only list given an adapter in this class; the servers, audio, speed and aspect lists get
     * only a layout manager here.
     */
    lateinit var recyclerServerChips: RecyclerView
    lateinit var recyclerAudioTracks: RecyclerView
    lateinit var layoutAudioDefault: View
    lateinit var tvAudioInfo: TextView
    lateinit var tvAudioSubInfo: TextView
    lateinit var recyclerSpeed: RecyclerView
    lateinit var recyclerAspect: RecyclerView

    /**
     * Looks up all views under `root`; the live-mode buttons come from `controls`. It must be
     * called before any show, hide or tab call touches the lateinit fields.
     */
    fun setup(root: View, controls: View) {
        playerSettingsOverlay = root.findViewById(R.id.playerSettingsOverlay)
        settingsPanel = root.findViewById(R.id.settingsPanel)

        tvSettingsPanelTitle = settingsPanel.findViewById(R.id.tvSettingsPanelTitle)
        btnCloseSettingsPanel = settingsPanel.findViewById(R.id.btnCloseSettingsPanel)

        tabServers = settingsPanel.findViewById(R.id.tabServers)
        tabSubtitles = settingsPanel.findViewById(R.id.tabSubtitles)
        tabAudio = settingsPanel.findViewById(R.id.tabAudio)
        tabSpeed = settingsPanel.findViewById(R.id.tabSpeed)
        tabQuality = settingsPanel.findViewById(R.id.tabQuality)
        tabAspect = settingsPanel.findViewById(R.id.tabAspect)

        layoutServersContent = settingsPanel.findViewById(R.id.layoutServersContent)
        recyclerSettingsServers = settingsPanel.findViewById(R.id.recyclerSettingsServers)
        recyclerSettingsServers.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        
        recyclerServerChips = settingsPanel.findViewById(R.id.recyclerServerChips)
        recyclerServerChips.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The chip adapter reads `uniqueServersList` and `activeServerChipIndex` from this class
        // at bind time, so both setters only need to notify it.
        recyclerServerChips.adapter = object : RecyclerView.Adapter<ServerChipVH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerChipVH {
                val v = activity.layoutInflater.inflate(R.layout.item_source_selection, parent, false)
                return ServerChipVH(v)
            }
            override fun onBindViewHolder(holder: ServerChipVH, position: Int) {
                // Skips binding if the list shrank after this position was laid out, which avoids
                // an out-of-range read.
                if (position >= uniqueServersList.size) return
                val name = uniqueServersList[position]
                // The active chip gets the selected pill, the highlight text colour and the check
                // mark, and its source icon is hidden; other chips get the opposite.
                val isS = (position == activeServerChipIndex)
                holder.name.text = name
                holder.card.setBackgroundResource(if (isS) R.drawable.bg_filter_pill_selected else R.drawable.bg_filter_pill_default)
                holder.name.setTextColor(Color.parseColor(if (isS) "#FBBF24" else "#CBD5E1"))
                holder.selected.visibility = if (isS) View.VISIBLE else View.GONE
                holder.icon.visibility = if (isS) View.GONE else View.VISIBLE
                holder.card.setOnClickListener {
                    PlayerUIHelper.animateTactileBounce(holder.card, 1.12f)
                    // The position is read at click time, not captured from `position` at bind
                    // time, so a chip that moved since binding still reports its current index.
                    // NO_POSITION, for a holder being removed, is ignored.
                    val pos = holder.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        // Set before notifying the listener, so the host sees the new index
                        // already stored; the setter's refresh moves the highlight.
                        activeServerChipIndex = pos
                        listener.onServerChipClicked(pos)
                    }
                }
            }
            override fun getItemCount() = uniqueServersList.size
        }

        layoutSubtitlesContent = settingsPanel.findViewById(R.id.layoutSubtitlesContent)
        
        layoutAudioContent = settingsPanel.findViewById(R.id.layoutAudioContent)
        recyclerAudioTracks = settingsPanel.findViewById(R.id.recyclerAudioTracks)
        recyclerAudioTracks.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        layoutAudioDefault = settingsPanel.findViewById(R.id.layoutAudioDefault)
        tvAudioInfo = settingsPanel.findViewById(R.id.tvAudioInfo)
        tvAudioSubInfo = settingsPanel.findViewById(R.id.tvAudioSubInfo)

        layoutSpeedContent = settingsPanel.findViewById(R.id.layoutSpeedContent)
        recyclerSpeed = settingsPanel.findViewById(R.id.recyclerSpeed)
        recyclerSpeed.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        layoutAspectContent = settingsPanel.findViewById(R.id.layoutAspectContent)
        recyclerAspect = settingsPanel.findViewById(R.id.recyclerAspect)
        recyclerAspect.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // In live mode the subtitles and speed tabs and the quick-subtitles button are hidden. The
        // rewind and forward buttons are rewired to step between live channels, with the rotate
        // animation tilting left or right. The `?.` calls make any of these buttons optional in
        // the layout.
        if (isLiveModeProvider()) {
            tabSubtitles.visibility = View.GONE
            tabSpeed.visibility = View.GONE
            controls.findViewById<View>(R.id.btn_quick_subtitles)?.visibility = View.GONE
            controls.findViewById<View>(R.id.btn_apple_rewind)?.setOnClickListener {
                PlayerUIHelper.animateTactileRotate(it, -18f, 1.18f)
                listener.onLiveChannelRewind()
            }
            controls.findViewById<View>(R.id.btn_apple_forward)?.setOnClickListener {
                PlayerUIHelper.animateTactileRotate(it, 18f, 1.18f)
                listener.onLiveChannelForward()
            }
        }

        // A tap on the dimmed area outside the panel asks the host to close overlays; this class
        // does not hide itself here.
        playerSettingsOverlay.setOnClickListener { listener.onCloseOverlaysRequested() }
        settingsPanel.setOnClickListener { /* consume */ }
        btnCloseSettingsPanel.setOnClickListener { 
            // The panel hides only once the press animation has run its callback.
            PlayerUIHelper.animateTactilePress(btnCloseSettingsPanel) { hideSettingsPanel() }
        }
        tabServers.setOnClickListener { PlayerUIHelper.animateTactileBounce(tabServers); selectSettingsTab(UniversalPlayerActivity.SettingsTab.SERVERS) }
        tabQuality.setOnClickListener { PlayerUIHelper.animateTactileBounce(it); selectSettingsTab(UniversalPlayerActivity.SettingsTab.QUALITY) }
        tabAspect.setOnClickListener { PlayerUIHelper.animateTactileBounce(it); selectSettingsTab(UniversalPlayerActivity.SettingsTab.ASPECT) }
        tabSubtitles.setOnClickListener { PlayerUIHelper.animateTactileBounce(tabSubtitles); selectSettingsTab(UniversalPlayerActivity.SettingsTab.SUBTITLES) }
        tabAudio.setOnClickListener { PlayerUIHelper.animateTactileBounce(tabAudio); selectSettingsTab(UniversalPlayerActivity.SettingsTab.AUDIO) }
        tabSpeed.setOnClickListener { PlayerUIHelper.animateTactileBounce(tabSpeed); selectSettingsTab(UniversalPlayerActivity.SettingsTab.SPEED) }
    }

    /**
     * Null-tolerant styling. The selected tab gets the active background, with white text and
     * white icon tint. Unselected tabs get the plain pill, with the same grey for text and icon so
     * the icon matches the label.
     */
    private fun updateTabStyle(tab: TextView?, isSelected: Boolean) {
        if (tab == null) return
        if (isSelected) {
            tab.setBackgroundResource(R.drawable.bg_hub_tab_active)
            tab.setTextColor(Color.WHITE)
            tab.compoundDrawableTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            tab.setBackgroundResource(R.drawable.bg_control_pill)
            tab.setTextColor(Color.parseColor("#CBD5E1"))
            tab.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor("#CBD5E1"))
        }
    }

    /**
     * Records the tab and resizes the panel. It then restyles all six tabs, so exactly one is
     * highlighted, sets the title, shows one content section and finally reports the tab to the
     * listener. It works whether or not the panel is open.
     */
    fun selectSettingsTab(tab: UniversalPlayerActivity.SettingsTab) {
        currentSettingsTab = tab
        val density = activity.resources.displayMetrics.density
        
        // Subtitles and audio get taller panels; every other tab uses 215dp. At density 3.0 the
        // subtitles tab gives 320 × 3 = 960px, and the default gives 645px.
        val targetHeightDp = when (tab) {
            UniversalPlayerActivity.SettingsTab.SUBTITLES -> 320f
            UniversalPlayerActivity.SettingsTab.AUDIO -> 300f
            else -> 215f
        }
        val targetHeightPx = (targetHeightDp * density).toInt()
        
        // Layout params are reassigned only when the height really changes, so picking a tab of
        // the same height does not request a relayout. Params of any type other than
        // `FrameLayout.LayoutParams` leave the size untouched.
        settingsPanel.layoutParams?.let { lp ->
            if (lp is FrameLayout.LayoutParams && lp.height != targetHeightPx) {
                lp.height = targetHeightPx
                settingsPanel.layoutParams = lp
            }
        }

        updateTabStyle(tabServers, tab == UniversalPlayerActivity.SettingsTab.SERVERS)
        updateTabStyle(tabQuality, tab == UniversalPlayerActivity.SettingsTab.QUALITY)
        updateTabStyle(tabAspect, tab == UniversalPlayerActivity.SettingsTab.ASPECT)
        updateTabStyle(tabSubtitles, tab == UniversalPlayerActivity.SettingsTab.SUBTITLES)
        updateTabStyle(tabAudio, tab == UniversalPlayerActivity.SettingsTab.AUDIO)
        updateTabStyle(tabSpeed, tab == UniversalPlayerActivity.SettingsTab.SPEED)

        // Each branch sets the title and makes exactly one of the five content layouts visible.
        when (tab) {
            UniversalPlayerActivity.SettingsTab.SERVERS -> {
                tvSettingsPanelTitle.text = "اختر السيرفر"
                layoutServersContent.visibility = View.VISIBLE
                layoutSubtitlesContent.visibility = View.GONE
                layoutAudioContent.visibility = View.GONE
                layoutSpeedContent.visibility = View.GONE
                layoutAspectContent.visibility = View.GONE
            }
            UniversalPlayerActivity.SettingsTab.QUALITY -> {
                tvSettingsPanelTitle.text = "جودة العرض"
                layoutServersContent.visibility = View.VISIBLE
                layoutSubtitlesContent.visibility = View.GONE
                layoutAudioContent.visibility = View.GONE
                layoutSpeedContent.visibility = View.GONE
                layoutAspectContent.visibility = View.GONE
            }
            UniversalPlayerActivity.SettingsTab.SUBTITLES -> {
                tvSettingsPanelTitle.text = "لغات الترجمة"
                layoutServersContent.visibility = View.GONE
                layoutSubtitlesContent.visibility = View.VISIBLE
                layoutAudioContent.visibility = View.GONE
                layoutSpeedContent.visibility = View.GONE
                layoutAspectContent.visibility = View.GONE
            }
            UniversalPlayerActivity.SettingsTab.AUDIO -> {
                tvSettingsPanelTitle.text = "المسارات الصوتية"
                layoutServersContent.visibility = View.GONE
                layoutSubtitlesContent.visibility = View.GONE
                layoutAudioContent.visibility = View.VISIBLE
                layoutSpeedContent.visibility = View.GONE
                layoutAspectContent.visibility = View.GONE
            }
            UniversalPlayerActivity.SettingsTab.SPEED -> {
                tvSettingsPanelTitle.text = "سرعة التشغيل"
                layoutServersContent.visibility = View.GONE
                layoutSubtitlesContent.visibility = View.GONE
                layoutAudioContent.visibility = View.GONE
                layoutSpeedContent.visibility = View.VISIBLE
                layoutAspectContent.visibility = View.GONE
            }
            UniversalPlayerActivity.SettingsTab.ASPECT -> {
                tvSettingsPanelTitle.text = "أبعاد العرض"
                layoutServersContent.visibility = View.GONE
                layoutSubtitlesContent.visibility = View.GONE
                layoutAudioContent.visibility = View.GONE
                layoutSpeedContent.visibility = View.GONE
                layoutAspectContent.visibility = View.VISIBLE
            }
        }
        // Called last, so the host sees the panel already resized and showing the new section.
        listener.onTabSelected(tab)
    }

    /**
     * Slides the panel down out of view, then fades the overlay unless the episodes rail is
     * visible. If the panel is not marked open, it is just set to GONE with no animation.
     */
    fun hideSettingsPanel() {
        // The listener is told about the hide even when the panel was already closed, before the
        // open check.
        listener.onPanelVisibilityChanged(false)
        if (!isSettingsPanelOpen) {
            settingsPanel.visibility = View.GONE
            return
        }
        isSettingsPanelOpen = false
        val density = activity.resources.displayMetrics.density
        // Uses the measured height, or 215dp if the panel has not been laid out yet, plus 40dp so
        // it fully clears its bottom margin. At density 2.0 with a 430px panel, that is 430 + 80 =
        // 510px down.
        val slideDist = if (settingsPanel.height > 0) settingsPanel.height.toFloat() else 215f * density
        val translate = TranslateAnimation(0f, 0f, 0f, slideDist + 40f * density).apply {
            duration = 180
            interpolator = AccelerateInterpolator(1.4f)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Reopened before the slide-out finished, so the panel and overlay stay up.
                    if (isSettingsPanelOpen) return
                    settingsPanel.visibility = View.GONE
                    // While the episodes rail is showing, the overlay is kept up behind it and
                    // only the panel is hidden.
                    val rail = activity.findViewById<View>(R.id.episodesRail)
                    if (rail?.visibility == View.VISIBLE) return
                    playerSettingsOverlay.animate()
                        .alpha(0f)
                        .setDuration(150)
                        .withEndAction { playerSettingsOverlay.visibility = View.GONE }
                        .start()
                }
            })
        }
        settingsPanel.startAnimation(translate)
        listener.resetControlsTimeout()
    }

    /**
     * Opens the panel on `tab`, or just switches tabs if it is already open; the overlay fade-in
     * and slide-in run only on the closed-to-open change.
     */
    fun showSettingsPanel(tab: UniversalPlayerActivity.SettingsTab) {
        // Any rail animation is stopped and the rail is hidden at once, so it is never on screen
        // with the settings panel.
        val rail = activity.findViewById<View>(R.id.episodesRail)
        rail?.clearAnimation()
        rail?.visibility = View.GONE
        // Runs before the layout below, so the tab styling, title and content section are already
        // set when the panel appears.
        selectSettingsTab(tab)
        listener.onPanelVisibilityChanged(true)
        // The guard stops a second call while open from resetting the overlay alpha and replaying
        // the slide-in.
        if (!isSettingsPanelOpen) {
            isSettingsPanelOpen = true
            playerSettingsOverlay.alpha = 0f
            playerSettingsOverlay.visibility = View.VISIBLE
            playerSettingsOverlay.setBackgroundColor(Color.parseColor("#1F000000"))
            playerSettingsOverlay.animate().alpha(1f).setDuration(200).start()

            val density = activity.resources.displayMetrics.density
            val screenWidth = activity.resources.displayMetrics.widthPixels
            val maxPanelWidth = (410f * density).toInt()
            
            // The same height table as in `selectSettingsTab`; the assignment below sets the
            // height again along with width, gravity and margin.
            val targetHeightDp = when (tab) {
                UniversalPlayerActivity.SettingsTab.SUBTITLES -> 320f
                UniversalPlayerActivity.SettingsTab.AUDIO -> 300f
                else -> 215f
            }
            val targetHeightPx = (targetHeightDp * density).toInt()
            
            // The screen width less 32dp, capped at 410dp. At density 2.0 the cap is 820px, so a
            // 720px screen gives 720 - 64 = 656px.
            val pWidth = minOf(maxPanelWidth, screenWidth - (32f * density).toInt())
            // Anchors the panel bottom-centre, 65dp above the screen bottom, and sizes it for the
            // current screen each time it opens.
            settingsPanel.layoutParams?.let { lp ->
                if (lp is FrameLayout.LayoutParams) {
                    lp.width = pWidth
                    lp.height = targetHeightPx
                    lp.gravity = android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL
                    lp.bottomMargin = (65f * density).toInt()
                    settingsPanel.layoutParams = lp
                }
            }

            // Stops any animation still on the panel, such as an unfinished slide-out, before the
            // slide-in starts.
            settingsPanel.clearAnimation()
            settingsPanel.visibility = View.VISIBLE
            // Starts the slide from below by the same distance the hide path uses, falling back to
            // the target height when the panel has not been measured.
            val slideDist = if (settingsPanel.height > 0) settingsPanel.height.toFloat() else targetHeightDp * density
            val translate = TranslateAnimation(0f, 0f, slideDist + 40f * density, 0f).apply {
                duration = 200
                interpolator = DecelerateInterpolator(1.4f)
            }
            settingsPanel.startAnimation(translate)
        }
        // Runs on every call, including a tab switch while the panel is already open.
        listener.hideSystemUI()
    }

    /**
     * Caches the chip's card, label, source icon and selected marker, so binding does not repeat
     * the view lookups.
     */
    class ServerChipVH(v: View) : RecyclerView.ViewHolder(v) {
        val card: View = v.findViewById(R.id.sourceCard)
        val name: TextView = v.findViewById(R.id.tvSourceName)
        val icon: ImageView = v.findViewById(R.id.imgSourceIcon)
        val selected: View = v.findViewById(R.id.imgSelected)
    }
}
