/*
 * Holds one playable stream parsed from the bundled playlist.
 */
package com.quavelio.live

data class AnisAudioTrack(
    val id: String,
    val title: String,
    val streamUrl: String
)
