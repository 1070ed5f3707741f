/*
 * Manages the player's subtitle controls: cycling through tracks from a quick button, showing that
 * button's state, and building a settings pane for track choice, text style and timing offset. The
 * chosen track's URL lives in selectedSubtitleUrl, and every assignment to it reloads that track
 * into the sync engine. The player manager is told to enable or disable subtitles separately, and
 * it also holds the saved language and the timing offset. Every handler that changes a choice ends
 * by redrawing the quick button, the pane, or both, so the two views keep showing the same state.
 */
package com.quavelio.player

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavelio.R
import com.quavelio.vod.LiaSubtitle
import java.util.Locale

/**
 * The track list, the live-mode flag and toast display all come in as callbacks, so they are read
 * again at each use rather than stored.
 */
class PlayerSubtitleDelegate(
    private val activity: Activity,
    private val playerView: PlayerView,
    private val playerManager: PlayerManager,
    private val subtitleSourceProvider: () -> List<LiaSubtitle>,
    private val onToastRequested: (iconRes: Int, message: String) -> Unit,
    private val isLiveModeProvider: () -> Boolean
) {

    // True while a D-pad key is moving a focused seekbar, so its listener treats the change as the user's
    private var dpadAdjusting = false

    // URL of the currently selected user subtitle track (null = off)
    var selectedSubtitleUrl: String? = null
        set(value) {
            // The backing field is written before the engine reload, so the engine always receives
            // the value the property now holds. The declared initial null is stored directly and
            // does not run this setter, so the reload happens only on later assignments. An
            // assignment of the same URL still reloads it.
            field = value
            // Load the chosen track into the sync engine
            syncEngine.loadSubtitle(value)
        }

    /**
     * The playing and position lambdas are called by the engine whenever it needs them, so it
     * always sees the player's current state rather than a snapshot.
     */
    val syncEngine: SubtitleSyncEngine = SubtitleSyncEngine(
        activity = activity,
        playerView = playerView,
        isPlayingProvider = { playerManager.isPlaying },
        positionProvider = { playerManager.currentPosition }
    )

    /**
     * Returns the current subtitle list from the provider callback.
     */
    val effectiveSubtitles: List<LiaSubtitle> get() = subtitleSourceProvider()

    /**
     * Cycles to the next subtitle track, or turns subtitles off after the last one.
     */
    fun cycleNextSubtitleTrack(view: View, onCycled: () -> Unit = {}) {
        // The list is read once here, so the whole cycle works from one consistent snapshot of the
        // provider.
        val subtitles = effectiveSubtitles
        // With no tracks, the button gets a three-step 50 ms shake (left 8, right 8, back to 0), a
        // toast is shown and the button is redrawn. The method then returns early without calling
        // onCycled.
        if (subtitles.isEmpty()) {
            // Shake the button to show there is nothing to select
            view.animate().translationX(-8f).setDuration(50).withEndAction {
                view.animate().translationX(8f).setDuration(50).withEndAction {
                    view.animate().translationX(0f).setDuration(50).start()
                }.start()
            }.start()
            onToastRequested(R.drawable.ic_closed_caption, "لا توجد ملفات ترجمة متوفرة")
            val controlRoot = playerView.findViewById<View>(R.id.player_controls_root) ?: playerView
            updateQuickSubtitlesButton(controlRoot)
            return
        }

        val currentLangPref = playerManager.savedSubtitleLanguage
        // Subtitles count as on only if a URL is set and the saved language is not "off". A URL
        // left set while the saved language is "off" therefore goes down the enabling path again.
        val isCurrentlyActive = !selectedSubtitleUrl.isNullOrBlank() && currentLangPref != "off"

        // Turning subtitles on picks a track by the saved default language. "en" matches a lang
        // starting with "en" or a name containing "eng", and "fr" matches a lang starting with
        // "fr". Anything else looks for an Arabic track. If nothing matches, an Arabic track is
        // tried, then the first track. For example, with default "fr" and tracks [English,
        // Arabic], the Arabic track is chosen. The list is known to be non-empty here, so first()
        // cannot throw.
        if (!isCurrentlyActive) {
            // Find default language from settings or fallback to Arabic
            val defaultLangCode = SubtitleStyleManager.getDefaultLanguage(activity).ifBlank { "ar" }
            
            // Pick the track matching the default language, then an Arabic one, then the first one
            val match = when {
                defaultLangCode == "en" -> {
                    subtitles.find { it.lang?.lowercase()?.startsWith("en") == true || it.name?.lowercase()?.contains("eng") == true }
                }
                defaultLangCode == "fr" -> {
                    subtitles.find { it.lang?.lowercase()?.startsWith("fr") == true }
                }
                else -> { // "ar" or default fallback
                    subtitles.find { it.isArabic }
                }
            } ?: subtitles.find { it.isArabic } ?: subtitles.first()

            selectedSubtitleUrl = match.bestSubtitleUrl
            // The code passed to the player is "ar" for any Arabic track. Otherwise it is the
            // track's lang, or "ar" when lang is null.
            val playerCode = if (match.isArabic) "ar" else match.lang ?: "ar"
            playerManager.enableSubtitles(playerCode)
            val labelName = if (match.isArabic) "العربية" else match.displayName
            onToastRequested(R.drawable.ic_closed_caption, "تم تفعيل الترجمة: $labelName")
        } else {
            // When subtitles are already on, the current track is found by URL and the next one is
            // selected. With three tracks, index 0 goes to 1 and index 1 goes to 2. At index 2, or
            // when the URL is not in the list (index -1), subtitles are turned off. So the cycle
            // runs through each track in turn and then to off.
            val availableIndex = subtitles.indexOfFirst { it.bestSubtitleUrl == selectedSubtitleUrl }
            if (subtitles.size > 1 && availableIndex != -1 && availableIndex < subtitles.size - 1) {
                // Cycle to the next subtitle track
                val next = subtitles[availableIndex + 1]
                selectedSubtitleUrl = next.bestSubtitleUrl
                val playerCode = if (next.isArabic) "ar" else next.lang ?: "ar"
                playerManager.enableSubtitles(playerCode)
                val labelName = if (next.isArabic) "العربية" else next.displayName
                onToastRequested(R.drawable.ic_closed_caption, "الترجمة: $labelName")
            } else {
                // Turn subtitles off after the last track or when the current track is not in the list
                selectedSubtitleUrl = null
                playerManager.disableSubtitles()
                onToastRequested(R.drawable.ic_closed_caption, "الترجمة: إيقاف")
            }
        }

        // The quick button is looked up under the controls root when that view exists, and under
        // the whole PlayerView otherwise.
        val controlRoot = playerView.findViewById<View>(R.id.player_controls_root) ?: playerView
        updateQuickSubtitlesButton(controlRoot)
        // onCycled runs only after a real change, once the button has been redrawn.
        onCycled()
    }

    /**
     * Update the dynamic quick subtitles button state
     */
    fun updateQuickSubtitlesButton(view: View) {
        // Without the button in this hierarchy nothing is done. The label and icon are optional
        // and are updated only if they are found.
        val btn = view.findViewById<View>(R.id.btn_quick_subtitles) ?: return
        val tvLabel = view.findViewById<TextView>(R.id.tv_sub_label)
        val ivIcon = view.findViewById<android.widget.ImageView>(R.id.iv_quick_sub_icon)

        // In live mode the button is hidden and no further state is computed.
        if (isLiveModeProvider()) {
            btn.visibility = View.GONE
            return
        } else {
            btn.visibility = View.VISIBLE
        }

        val subtitles = effectiveSubtitles
        val currentLangPref = playerManager.savedSubtitleLanguage
        // This is the same on/off test cycleNextSubtitleTrack uses, so the button agrees with what
        // the next press will do.
        val isCurrentlyActive = !selectedSubtitleUrl.isNullOrBlank() && currentLangPref != "off"

        if (!isCurrentlyActive) {
            btn.setBackgroundResource(R.drawable.bg_control_pill)
            tvLabel?.text = "إيقاف"
            tvLabel?.setTextColor(android.graphics.Color.parseColor("#94A3B8"))
            ivIcon?.setColorFilter(android.graphics.Color.parseColor("#94A3B8"))
            // When off, the button is dimmer with no tracks at all (0.45) than with tracks that
            // can be chosen (0.85).
            btn.alpha = if (subtitles.isEmpty()) 0.45f else 0.85f
        } else {
            btn.setBackgroundResource(R.drawable.bg_control_pill_active)
            btn.alpha = 1.0f

            // Find matching subtitle in the list
            val activeSub = subtitles.find { it.bestSubtitleUrl == selectedSubtitleUrl }
            // The language for the label comes from the matched track's lang. If no track matches
            // the URL, or its lang is null, the saved preference is used.
            val langCode = activeSub?.lang ?: currentLangPref
            
            // The label is chosen in this order: Arabic, English, French, then the first four
            // characters of the track name, then the code upper-cased and cut to three characters,
            // with the Arabic label as the last fallback. For example, a track named "Deutsch"
            // with lang "de" shows "Deut". With no matched track and a saved code "es", it shows
            // "ES".
            val shortCode = langCode.lowercase(Locale.ROOT).let { code ->
                // Determine the language name/short identifier
                val isArab = activeSub?.isArabic == true || code == "ar" || code == "arabic"
                val isEng = code.startsWith("en") || activeSub?.name?.lowercase(Locale.ROOT)?.contains("eng") == true
                val isFrench = code.startsWith("fr") || activeSub?.name?.lowercase(Locale.ROOT)?.contains("french") == true
                
                when {
                    isArab -> "عربي"
                    isEng -> "EN"
                    isFrench -> "FR"
                    !activeSub?.name.isNullOrBlank() -> activeSub!!.name!!.trim().take(4)
                    code.isNotBlank() && code != "off" -> code.uppercase(Locale.ROOT).take(3)
                    else -> "عربي"
                }
            }
            
            tvLabel?.text = shortCode
            tvLabel?.setTextColor(android.graphics.Color.parseColor("#F1F5F9"))
            ivIcon?.setColorFilter(android.graphics.Color.parseColor("#FBBF24"))
        }
    }

    /**
     * Render and bind the custom Subtitles pane UI profile.
     */
    fun updateSubtitlesUI(view: View) {
        // The whole pane is rebuilt on every call, with a new two-column layout manager and a new
        // adapter. Without the grid the method returns before binding any style or sync controls.
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_subtitles_grid) ?: return
        recycler.layoutManager = GridLayoutManager(activity, 2)
        recycler.isNestedScrollingEnabled = false

        // Unlike the quick button, the selection here depends only on the URL and ignores the
        // saved language.
        val isActive = !selectedSubtitleUrl.isNullOrBlank()
        val gridItems = mutableListOf<SubtitleGridItem>()

        // Off capsule
        gridItems.add(
            SubtitleGridItem(
                id = "off",
                languageCode = "off",
                displayName = "إيقاف",
                formatLabel = "OFF",
                isCc = false,
                isVip = false,
                isSelected = !isActive
            )
        )

        // Dynamic subtitles tracks list
        val tracksList = effectiveSubtitles
        if (tracksList.isNotEmpty()) {
            // Item ids use the zero-based index ("sub_0"). The fallback display name uses the
            // one-based itemIdx, so the first unnamed track without a lang is numbered 1.
            tracksList.forEachIndexed { idx, track ->
                val itemIdx = idx + 1
                // The display name is matched against name first, then lang. Arabic wins over
                // English, and English over French.
                val langLower = (track.name ?: track.lang ?: "").lowercase(Locale.ROOT)
                val isAr = track.isArabic
                val isEn = langLower.startsWith("en") || langLower.contains("eng")
                val isFr = langLower.contains("fr") || langLower.contains("french")

                val dispName = when {
                    isAr -> "العربية (رسمية)"
                    isEn -> "English (CC)"
                    isFr -> "Français"
                    else -> track.name ?: track.lang ?: "ترجمة $itemIdx"
                }

                val sel = isActive && selectedSubtitleUrl == track.bestSubtitleUrl

                gridItems.add(
                    SubtitleGridItem(
                        id = "sub_$idx",
                        languageCode = track.lang ?: "ar",
                        displayName = dispName,
                        formatLabel = "SRT",
                        isCc = isEn,
                        isVip = isAr,
                        isSelected = sel,
                        rawSubtitle = track
                    )
                )
            }
        } else {
            // Static placeholders
            val staticLangs = listOf(
                Triple("ar", "العربية (رسمية)", true),
                Triple("en", "English (CC)", false),
                Triple("fr", "Français", false)
            )
            // With no real tracks, three fixed language presets are shown. A preset is marked
            // selected when the URL contains its code. The Arabic preset is marked selected
            // whenever any URL is set.
            staticLangs.forEach { (code, label, arabic) ->
                val sel = isActive &&
                    (selectedSubtitleUrl?.contains(code) == true || (code == "ar" && selectedSubtitleUrl != null))
                gridItems.add(
                    SubtitleGridItem(
                        id = "preset_$code",
                        languageCode = code,
                        displayName = label,
                        formatLabel = "SRT",
                        isCc = code == "en",
                        isVip = arabic,
                        isSelected = sel
                    )
                )
            }
        }

        // A tap on "off" clears the URL and disables subtitles. A real track sets its URL and
        // enables its lang, or "ar" if lang is null. A preset only enables the language code and
        // leaves the URL as it was. Every tap then rebuilds the pane so the new selection is
        // highlighted.
        val adapter = SubtitlesGridAdapter(gridItems) { item ->
            val raw = item.rawSubtitle
            if (item.id == "off") {
                selectedSubtitleUrl = null
                playerManager.disableSubtitles()
                onToastRequested(R.drawable.ic_language, "الترجمة: إيقاف")
            } else if (raw != null) {
                selectedSubtitleUrl = raw.bestSubtitleUrl
                playerManager.enableSubtitles(item.languageCode)
                onToastRequested(R.drawable.ic_language, "الترجمة: ${item.displayName}")
            } else {
                playerManager.enableSubtitles(item.languageCode)
                onToastRequested(R.drawable.ic_language, "الترجمة: ${item.displayName}")
            }
            updateSubtitlesUI(view)
        }
        recycler.adapter = adapter

        // Bind styling buttons
        val activeColor = SubtitleStyleManager.getTextColorKey(activity)
        // Each color capsule is highlighted when its key equals the saved color key. If the key
        // matches none of the four, no capsule is highlighted.
        updateColorCapsule(view, R.id.btn_color_white, activeColor == "white")
        updateColorCapsule(view, R.id.btn_color_yellow, activeColor == "yellow")
        updateColorCapsule(view, R.id.btn_color_green, activeColor == "green")
        updateColorCapsule(view, R.id.btn_color_cyan, activeColor == "cyan")

        // Each color button saves its key, applies the style to the player's subtitle view right
        // away, and rebuilds the pane so only the new capsule looks active.
        view.findViewById<View>(R.id.btn_color_white)?.setOnClickListener {
            SubtitleStyleManager.setTextColorKey(activity, "white")
            SubtitleStyleManager.applyToSubtitleView(activity, playerView.subtitleView)
            onToastRequested(R.drawable.ic_gem, "لون الترجمة: أبيض")
            updateSubtitlesUI(view)
        }
        view.findViewById<View>(R.id.btn_color_yellow)?.setOnClickListener {
            SubtitleStyleManager.setTextColorKey(activity, "yellow")
            SubtitleStyleManager.applyToSubtitleView(activity, playerView.subtitleView)
            onToastRequested(R.drawable.ic_gem, "لون الترجمة: أصفر")
            updateSubtitlesUI(view)
        }
        view.findViewById<View>(R.id.btn_color_green)?.setOnClickListener {
            SubtitleStyleManager.setTextColorKey(activity, "green")
            SubtitleStyleManager.applyToSubtitleView(activity, playerView.subtitleView)
            onToastRequested(R.drawable.ic_gem, "لون الترجمة: أخضر")
            updateSubtitlesUI(view)
        }
        view.findViewById<View>(R.id.btn_color_cyan)?.setOnClickListener {
            SubtitleStyleManager.setTextColorKey(activity, "cyan")
            SubtitleStyleManager.applyToSubtitleView(activity, playerView.subtitleView)
            onToastRequested(R.drawable.ic_gem, "لون الترجمة: سماوي")
            updateSubtitlesUI(view)
        }

        // Size seekbar
        val sbSize = view.findViewById<SeekBar>(R.id.seekbar_sub_size)
        val tvSize = view.findViewById<TextView>(R.id.tv_sub_size_val)
        // The saved progress is set on the bar, and the badge is filled in directly. That set
        // comes with fromUser false, so the listener below does not write the value back.
        val currentProg = SubtitleStyleManager.getSizeProgress(activity)
        sbSize?.max = 100
        sbSize?.progress = currentProg
        updateSizeBadge(tvSize, currentProg)

        sbSize?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags and D-pad steps save the size and restyle the subtitles.
                if (fromUser || dpadAdjusting) {
                    updateSizeBadge(tvSize, progress)
                    SubtitleStyleManager.setSizeProgress(activity, progress)
                    SubtitleStyleManager.applyToSubtitleView(activity, playerView.subtitleView)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Position seekbar
        val sbPos = view.findViewById<SeekBar>(R.id.seekbar_sub_position)
        val tvPos = view.findViewById<TextView>(R.id.tv_sub_pos_val)
        // The position bar follows the same pattern: a 0–100 range, a saved start value, and
        // saving and applying only on user changes.
        val currentPos = SubtitleStyleManager.getPosProgress(activity)
        sbPos?.max = 100
        sbPos?.progress = currentPos
        updatePosBadge(tvPos, currentPos)

        sbPos?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser || dpadAdjusting) {
                    updatePosBadge(tvPos, progress)
                    SubtitleStyleManager.setPosProgress(activity, progress)
                    SubtitleStyleManager.applyToSubtitleView(activity, playerView.subtitleView)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Background Opacity seekbar
        val sbBg = view.findViewById<SeekBar>(R.id.seekbar_sub_bg)
        val tvBg = view.findViewById<TextView>(R.id.tv_sub_bg_val)
        // The background opacity bar works the same way, with its own badge bands.
        val currentBg = SubtitleStyleManager.getBgProgress(activity)
        sbBg?.max = 100
        sbBg?.progress = currentBg
        updateBgBadge(tvBg, currentBg)

        sbBg?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser || dpadAdjusting) {
                    updateBgBadge(tvBg, progress)
                    SubtitleStyleManager.setBgProgress(activity, progress)
                    SubtitleStyleManager.applyToSubtitleView(activity, playerView.subtitleView)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // D-pad left/right nudges a focused seekbar by 5 within 0..100
        val dpadListener = View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && v is SeekBar) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        dpadAdjusting = true
                        v.progress = (v.progress - 5).coerceAtLeast(0)
                        dpadAdjusting = false
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        dpadAdjusting = true
                        v.progress = (v.progress + 5).coerceAtMost(100)
                        dpadAdjusting = false
                        true
                    }
                    else -> false
                }
            } else {
                false
            }
        }
        sbSize?.setOnKeyListener(dpadListener)
        sbPos?.setOnKeyListener(dpadListener)
        sbBg?.setOnKeyListener(dpadListener)

        // Sync Subtitles UI controls
        val tvSubSyncVal = view.findViewById<TextView>(R.id.tv_sub_sync_val)
        val btnSubSyncMinus = view.findViewById<View>(R.id.btn_sub_sync_minus)
        val btnSubSyncPlus = view.findViewById<View>(R.id.btn_sub_sync_plus)
        val btnSubSyncReset = view.findViewById<View>(R.id.btn_sub_sync_reset)
        val sbSubSync = view.findViewById<SeekBar>(R.id.seekbar_sub_sync)

        // Initialize Sync UI
        updateSyncDisplay(tvSubSyncVal, sbSubSync, playerManager.subtitleTimeOffsetMs)

        btnSubSyncMinus?.setOnClickListener {
            // Each press moves the offset by 500 ms, clamped to ±10000 ms. The value is written to
            // both the player manager and the sync engine so they stay equal. For example, -9800
            // minus 500 is held at -10000.
            val newOffset = (playerManager.subtitleTimeOffsetMs - 500L).coerceAtLeast(-10000L)
            playerManager.subtitleTimeOffsetMs = newOffset
            syncEngine.offsetMs = newOffset
            updateSyncDisplay(tvSubSyncVal, sbSubSync, newOffset)
            val secVal = if (newOffset == 0L) "متطابق" else String.format(Locale.US, "%.1f ثانية", newOffset / 1000f)
            onToastRequested(R.drawable.ic_language, "مزامنة الترجمة: $secVal")
        }

        btnSubSyncPlus?.setOnClickListener {
            val newOffset = (playerManager.subtitleTimeOffsetMs + 500L).coerceAtMost(10000L)
            playerManager.subtitleTimeOffsetMs = newOffset
            syncEngine.offsetMs = newOffset
            updateSyncDisplay(tvSubSyncVal, sbSubSync, newOffset)
            val secVal = if (newOffset == 0L) "متطابق" else String.format(Locale.US, "+%.1f ثانية", newOffset / 1000f)
            onToastRequested(R.drawable.ic_language, "مزامنة الترجمة: $secVal")
        }

        // Reset sets both copies of the offset back to zero and recenters the bar.
        btnSubSyncReset?.setOnClickListener {
            playerManager.subtitleTimeOffsetMs = 0L
            syncEngine.offsetMs = 0L
            updateSyncDisplay(tvSubSyncVal, sbSubSync, 0L)
            onToastRequested(R.drawable.ic_language, "تمت إعادة ضبط توقيت الترجمة")
        }

        sbSubSync?.max = 100
        sbSubSync?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser || dpadAdjusting) {
                    // Bar progress maps to an offset of (progress − 50) × 200 ms. So 50 gives 0,
                    // 75 gives +5000, 0 gives −10000 and 100 gives +10000. The coercion keeps the
                    // result inside that range. Positive values get a "+" sign and the delay
                    // label, negative values the advance label.
                    val newOffset = ((progress - 50) * 200L).coerceIn(-10000L, 10000L)
                    playerManager.subtitleTimeOffsetMs = newOffset
                    syncEngine.offsetMs = newOffset
                    val secVal = newOffset / 1000f
                    tvSubSyncVal?.text = if (newOffset == 0L) {
                        "0.0 ثانية (متطابق)"
                    } else if (newOffset > 0) {
                        String.format(Locale.US, "+%.1f ثانية (تأخير)", secVal)
                    } else {
                        String.format(Locale.US, "%.1f ثانية (تقديم)", secVal)
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // The toast is shown only when the drag ends, not on every step, and it reads the
            // offset that was last stored.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val offset = playerManager.subtitleTimeOffsetMs
                val secVal = if (offset == 0L) "متطابق" else String.format(Locale.US, "%.1f ثانية", offset / 1000f)
                onToastRequested(R.drawable.ic_language, "مزامنة الترجمة: $secVal")
            }
        })

        // D-pad steps of 5 on this bar move the progress by 1000 ms of mapped offset.
        sbSubSync?.setOnKeyListener(dpadListener)

        // Synchronize quick subtitles button state with changes
        val controlRoot = playerView.findViewById<View>(R.id.player_controls_root) ?: playerView
        // The quick button is redrawn at the end so that changes made in the pane also show on the
        // player controls.
        updateQuickSubtitlesButton(controlRoot)
    }

    /**
     * The active capsule gets the highlighted pill background and the others get the plain one. A
     * missing button is skipped.
     */
    private fun updateColorCapsule(view: View, btnId: Int, isActive: Boolean) {
        view.findViewById<View>(btnId)?.setBackgroundResource(
            if (isActive) R.drawable.bg_control_pill_active else R.drawable.bg_control_pill
        )
    }

    /**
     * The size badge has five bands: below 20, 20–39, 40–60, 61–80 and above 80. For example, 50
     * shows the 100% label and 85 the 140% label.
     */
    private fun updateSizeBadge(tv: TextView?, progress: Int) {
        tv?.text = when {
            progress < 20 -> "صغير جدًا (70%)"
            progress < 40 -> "صغير (85%)"
            progress in 40..60 -> "عادي (100%)"
            progress in 61..80 -> "كبير (120%)"
            else -> "كبير جدًا (140%)"
        }
    }

    /**
     * The position badge uses the same five bands as the size badge, running from the bottom of
     * the screen to the highest position.
     */
    private fun updatePosBadge(tv: TextView?, progress: Int) {
        tv?.text = when {
            progress < 20 -> "أسفل الشاشة (افتراضي)"
            progress < 40 -> "منخفض قليلاً"
            progress in 40..60 -> "مرتفع متوازن"
            progress in 61..80 -> "مرتفع ▲"
            else -> "أقصى ارتفاع ▲▲"
        }
    }

    /**
     * The background badge uses different cut points: below 15, 15–35, 36–65, 66–85 and above 85.
     * For example, 50 shows the half-transparent label.
     */
    private fun updateBgBadge(tv: TextView?, progress: Int) {
        tv?.text = when {
            progress < 15 -> "شفاف بدون خلفية"
            progress in 15..35 -> "شفاف خفيف"
            progress in 36..65 -> "شبه شفاف (50%)"
            progress in 66..85 -> "داكن مرتفع"
            else -> "أسود داكن (100%)"
        }
    }

    /**
     * The offset is shown in seconds to one decimal place. For example, -1500 shows as -1.5 with
     * the advance label.
     */
    private fun updateSyncDisplay(tvVal: TextView?, sb: SeekBar?, offset: Long) {
        val secVal = offset / 1000f
        tvVal?.text = if (offset == 0L) {
            "0.0 ثانية (متطابق)"
        } else if (offset > 0) {
            String.format(Locale.US, "+%.1f ثانية (تأخير)", secVal)
        } else {
            String.format(Locale.US, "%.1f ثانية (تقديم)", secVal)
        }

        // Convert offset (-10000 to 10000) to SeekBar progress (0 to 100, where 50 is center)
        val sbProgress = ((offset / 200L) + 50L).toInt().coerceIn(0, 100)
        // The progress is set only when it differs. A programmatic set comes with fromUser false,
        // so the listener never writes this value back as a new offset.
        if (sb?.progress != sbProgress) {
            sb?.progress = sbProgress
        }
    }

}
