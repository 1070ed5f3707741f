/*
 * Plays an optional external audio stream on a second ExoPlayer and builds the audio panel for the
 * main player. While an external stream plays, the main player keeps running with its volume at 0,
 * so only the external sound is heard. updateAudioTracksUI reads the main player's current audio
 * tracks, labels them, binds the audio-profile pills and, in live mode, loads external tracks in a
 * coroutine. Every click handler changes state and then calls updateAudioTracksUI again to rebuild
 * the whole panel. The panel and the player calls share externalAudioPlayer and
 * selectedAnisFmStreamUrl, and release() must be called to free the second player.
 */
package com.quavelio.player

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavelio.R
import com.quavelio.live.AnisFmRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * onToastRequested receives an icon drawable resource id and the message text to show.
 */
class PlayerAudioDelegate(
    private val activity: Activity,
    private val playerManager: PlayerManager,
    private val lifecycleScope: CoroutineScope,
    private val onToastRequested: (Int, String) -> Unit
) {

    /**
     * Created lazily by playExternalAudio and released either by playExternalAudio(null) or by
     * release().
     */
    private var externalAudioPlayer: ExoPlayer? = null
    /**
     * While this is non-null, no internal track is marked selected in updateAudioTracksUI, and the
     * value is passed to AnisFmAdapter.
     */
    private var selectedAnisFmStreamUrl: String? = null

    /**
     * A null url stops and releases the external player and restores the main volume to 1.0.
     * Otherwise the player is reused or created, its media item is replaced and prepared, it
     * follows the main player's isPlaying (true if there is no main player), and the main player
     * is muted.
     */
    fun playExternalAudio(url: String?) {
        if (url == null) {
            externalAudioPlayer?.stop()
            externalAudioPlayer?.release()
            externalAudioPlayer = null
            playerManager.exoPlayer?.volume = 1.0f
        } else {
            // Built only once, so switching between external tracks swaps the media item on the
            // same instance.
            if (externalAudioPlayer == null) {
                externalAudioPlayer = ExoPlayer.Builder(activity).build()
                externalAudioPlayer?.playWhenReady = playerManager.exoPlayer?.isPlaying ?: true
            }
            val mediaItem = MediaItem.fromUri(url)
            externalAudioPlayer?.setMediaItem(mediaItem)
            externalAudioPlayer?.prepare()
            // Set again on every call because a reused player may carry a stale play state from an
            // earlier stream.
            externalAudioPlayer?.playWhenReady = playerManager.exoPlayer?.isPlaying ?: true
            playerManager.exoPlayer?.volume = 0f
        }
    }

    /**
     * Clears both fields, but unlike playExternalAudio(null) it leaves the main player's volume
     * unchanged.
     */
    fun release() {
        externalAudioPlayer?.stop()
        externalAudioPlayer?.release()
        externalAudioPlayer = null
        selectedAnisFmStreamUrl = null
    }

    fun getExternalAudioPlayer(): ExoPlayer? = externalAudioPlayer
    fun getSelectedAnisFmStreamUrl(): String? = selectedAnisFmStreamUrl

    /**
     * Starts the external stream only when it exists and the main player is already playing;
     * otherwise it does nothing.
     */
    fun syncPlayIfReady() {
        if (externalAudioPlayer != null && playerManager.exoPlayer?.isPlaying == true) {
            externalAudioPlayer?.play()
        }
    }

    /**
     * Does nothing when no external player exists.
     */
    fun syncPlaybackState(shouldPlay: Boolean) {
        externalAudioPlayer?.playWhenReady = shouldPlay
    }

    /**
     * Rebuilds the track list, profile pills and external section from current state; the click
     * handlers call it again after each change.
     */
    fun updateAudioTracksUI(
        root: View,
        recyclerAudioTracks: RecyclerView,
        layoutAudioDefault: View,
        tvAudioInfo: TextView,
        tvAudioSubInfo: TextView,
        isLiveMode: Boolean
    ) {
        val player = playerManager.exoPlayer
        val trackGroups: Tracks? = player?.currentTracks
        val items = mutableListOf<AudioTrackItem>()

        if (trackGroups != null) {
            // The group index is kept on each item, so a click can find the same group in this
            // snapshot of tracks.
            for (trackGroupIndex in 0 until trackGroups.groups.size) {
                val trackGroup = trackGroups.groups[trackGroupIndex]
                if (trackGroup.type != C.TRACK_TYPE_AUDIO) continue

                for (trackIndex in 0 until trackGroup.length) {
                    val format = trackGroup.getTrackFormat(trackIndex)
                    // An external stream choice hides every internal selection mark, even the
                    // track ExoPlayer is still decoding.
                    val isSelected = (selectedAnisFmStreamUrl == null && trackGroup.isTrackSelected(trackIndex))
                    
                    // A missing language becomes "und", which matches none of the language-code
                    // prefixes below.
                    val langRaw = format.language?.lowercase() ?: "und"
                    val labelRaw = format.label?.trim() ?: ""
                    
                    // Localize the core language string mapping
                    val displayLang = when {
                        // The first matching branch wins, and labels are matched by substring. For
                        // example, language "en-US" with no label is lowercased to "en-us" and
                        // gets the English name. In the fallback, items.size counts tracks from
                        // all groups so far, so the third track overall with no label or known
                        // language gets number 3.
                        labelRaw.contains("عرب", ignoreCase = true) || labelRaw.contains("arabic", ignoreCase = true) || langRaw.startsWith("ar") -> "العربية (تعليق/دبلجة عربية)"
                        labelRaw.contains("eng", ignoreCase = true) || langRaw.startsWith("en") -> "English (الصوت الأصلي)"
                        labelRaw.contains("fre", ignoreCase = true) || labelRaw.contains("fra", ignoreCase = true) || langRaw.startsWith("fr") -> "Français (الفرنسية)"
                        labelRaw.contains("spa", ignoreCase = true) || langRaw.startsWith("es") -> "Español (الإسبانية)"
                        labelRaw.contains("tur", ignoreCase = true) || langRaw.startsWith("tr") -> "Türkçe (التركية)"
                        labelRaw.contains("ger", ignoreCase = true) || labelRaw.contains("deu", ignoreCase = true) || langRaw.startsWith("de") -> "Deutsch (الألمانية)"
                        labelRaw.isNotBlank() -> labelRaw 
                        else -> "القناة الصوتية ${items.size + 1}"
                    }
                    
                    // Channel count label
                    val channels = format.channelCount
                    // A channel count of 0 or Format.NO_VALUE (-1) takes the final fallback text.
                    val displayChannels = when (channels) {
                        1 -> "أحادي (Mono)"
                        2 -> "ستيريو (Stereo)"
                        6 -> "محيطي (5.1 Surround)"
                        8 -> "محيطي (7.1 Surround)"
                        else -> if (channels > 0) "$channels قنوات" else "ستيريو عالية الجودة"
                    }

                    // Codec badge, flagging Dolby Atmos
                    val mimeType = format.sampleMimeType?.lowercase() ?: ""
                    val codecs = format.codecs?.lowercase() ?: ""
                    // E-AC-3 JOC in the MIME type or codec string, or TrueHD with at least 6
                    // channels, counts as Atmos.
                    val isDolbyAtmos = mimeType.contains("eac3-joc") || codecs.contains("joc") || (mimeType.contains("truehd") && channels >= 6)
                    val isDtsPremium = mimeType.contains("dts")
                    
                    // Order matters because "audio/eac3" also contains "ac3", so eac3 must be
                    // tested first. In the fallback, "audio/mp4a-latm" becomes "MP4A-LATM", and a
                    // null MIME type shows "AAC".
                    val audioBadge = when {
                        isDolbyAtmos -> "Dolby Atmos ⚡"
                        mimeType.contains("eac3") -> "Dolby Digital Plus (E-AC-3)"
                        mimeType.contains("ac3") -> "Dolby Digital (AC-3)"
                        mimeType.contains("truehd") -> "Dolby TrueHD"
                        isDtsPremium -> "DTS-HD / DTS:X"
                        else -> format.sampleMimeType?.substringAfter("/")?.uppercase() ?: "AAC"
                    }

                    val details = "$displayChannels • $audioBadge"

                    items.add(
                        AudioTrackItem(
                            groupIndex = trackGroupIndex,
                            trackIndex = trackIndex,
                            language = langRaw,
                            displayName = displayLang,
                            details = details,
                            isSelected = isSelected
                        )
                    )
                }
            }
        }

        // Read currently active custom audio mix mode state configuration
        val currentAudioMode = playerManager.audioEffectsManager.currentProfile

        // Compile and bind dynamic pills panel state
        val btnAudioModeNormal = root.findViewById<TextView>(R.id.btn_audio_mode_normal)
        val btnAudioModeDialogue = root.findViewById<TextView>(R.id.btn_audio_mode_dialogue)
        val btnAudioModeNight = root.findViewById<TextView>(R.id.btn_audio_mode_night)

        // Styles a pill as active or inactive; null buttons (absent from the layout) are skipped.
        fun updateProfilePill(button: TextView?, isSelected: Boolean) {
            button?.apply {
                setBackgroundResource(if (isSelected) R.drawable.bg_control_pill_active else R.drawable.bg_control_pill)
                setTextColor(if (isSelected) Color.WHITE else Color.parseColor("#CBD5E1"))
                setTypeface(null, if (isSelected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            }
        }

        // If currentProfile is none of these three values, no pill is highlighted.
        updateProfilePill(btnAudioModeNormal, currentAudioMode == AudioProcessingProfile.OFF)
        updateProfilePill(btnAudioModeDialogue, currentAudioMode == AudioProcessingProfile.DIALOGUE_BOOST)
        updateProfilePill(btnAudioModeNight, currentAudioMode == AudioProcessingProfile.NIGHT_MODE)

        // setOnClickListener replaces the previous listener, so the repeated rebuilds never stack
        // handlers.
        btnAudioModeNormal?.setOnClickListener {
            playerManager.audioEffectsManager.setProfile(AudioProcessingProfile.OFF)
            onToastRequested(R.drawable.ic_audio_track, "نمط الصوت: عادي (طبيعي)")
            updateAudioTracksUI(root, recyclerAudioTracks, layoutAudioDefault, tvAudioInfo, tvAudioSubInfo, isLiveMode)
        }

        btnAudioModeDialogue?.setOnClickListener {
            playerManager.audioEffectsManager.setProfile(AudioProcessingProfile.DIALOGUE_BOOST)
            onToastRequested(R.drawable.ic_audio_track, "نمط الصوت: توضيح الحوارات (+6dB)")
            updateAudioTracksUI(root, recyclerAudioTracks, layoutAudioDefault, tvAudioInfo, tvAudioSubInfo, isLiveMode)
        }

        btnAudioModeNight?.setOnClickListener {
            playerManager.audioEffectsManager.setProfile(AudioProcessingProfile.NIGHT_MODE)
            onToastRequested(R.drawable.ic_audio_track, "نمط الصوت: النمط الليلي (DRC)")
            updateAudioTracksUI(root, recyclerAudioTracks, layoutAudioDefault, tvAudioInfo, tvAudioSubInfo, isLiveMode)
        }

        val tvHeaderChannelAudio = root.findViewById<TextView>(R.id.tvHeaderChannelAudio)
        // The header shows only when at least one audio track was found.
        tvHeaderChannelAudio?.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE

        if (items.isNotEmpty()) {
            recyclerAudioTracks.visibility = View.VISIBLE
            layoutAudioDefault.visibility = View.GONE
            recyclerAudioTracks.isNestedScrollingEnabled = false
            // A new two-column grid is assigned on every rebuild.
            recyclerAudioTracks.layoutManager = GridLayoutManager(activity, 2)

            // Choosing an internal track drops any external stream, forces that track with an
            // override, rebuilds the panel and shows a toast.
            recyclerAudioTracks.adapter = AudioTracksAdapter(items) { selectedItem ->
                // Reset external stream if user clicks local internal track
                selectedAnisFmStreamUrl = null
                // The URL is cleared before the rebuild so the internal selection mark can show
                // again; the null call also restores the main volume.
                playExternalAudio(null)

                // Uses the trackGroups captured when this panel was built, which is the snapshot
                // the item indices came from.
                if (player != null && trackGroups != null) {
                    val override = TrackSelectionOverride(
                        trackGroups.groups[selectedItem.groupIndex].mediaTrackGroup,
                        selectedItem.trackIndex
                    )
                    // Clearing audio overrides first leaves only the one just added for the audio
                    // type.
                    player.trackSelectionParameters = player.trackSelectionParameters
                        .buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                        .addOverride(override)
                        .build()
                }
                updateAudioTracksUI(
                    root,
                    recyclerAudioTracks,
                    layoutAudioDefault,
                    tvAudioInfo,
                    tvAudioSubInfo,
                    isLiveMode
                )
                onToastRequested(R.drawable.ic_audio_track, "الصوت: ${selectedItem.displayName}")
            }
        } else {
            // Reached when the player is null or it reports no audio groups; fixed default texts
            // are shown instead.
            recyclerAudioTracks.visibility = View.GONE
            layoutAudioDefault.visibility = View.VISIBLE
            tvAudioInfo.text = "المسار الصوتي الافتراضي"
            tvAudioSubInfo.text = "ستيريو أصلي • جودة عالية"
        }

        // Anis FM External Section integration
        val layoutAnisFmSection = root.findViewById<View>(R.id.layoutAnisFmSection)
        val recyclerAnisFmTracks = root.findViewById<RecyclerView>(R.id.recyclerAnisFmTracks)
        // Shown only in live mode, and only when both views exist in the layout.
        if (isLiveMode && layoutAnisFmSection != null && recyclerAnisFmTracks != null) {
            layoutAnisFmSection.visibility = View.VISIBLE
            recyclerAnisFmTracks.isNestedScrollingEnabled = false
            recyclerAnisFmTracks.layoutManager = GridLayoutManager(activity, 3)

            // A new coroutine starts on each rebuild. If the repository returns an empty list, the
            // previous adapter stays in place.
            lifecycleScope.launch {
                val anisTracks = AnisFmRepository.getAnisAudioTracks(activity)
                if (anisTracks.isNotEmpty()) {
                    recyclerAnisFmTracks.adapter = AnisFmAdapter(anisTracks, selectedAnisFmStreamUrl) { clickedTrack ->
                        selectedAnisFmStreamUrl = clickedTrack.streamUrl
                        playExternalAudio(clickedTrack.streamUrl)
                        onToastRequested(R.drawable.ic_audio_track, "صوتية أنيس: ${clickedTrack.title}")
                        updateAudioTracksUI(
                            root,
                            recyclerAudioTracks,
                            layoutAudioDefault,
                            tvAudioInfo,
                            tvAudioSubInfo,
                            isLiveMode
                        )
                    }
                }
            }
        } else if (layoutAnisFmSection != null) {
            // Outside live mode the section is hidden, and any external stream keeps its current
            // state.
            layoutAnisFmSection.visibility = View.GONE
        }
    }
}
