/*
 * Immutable row data for one audio track, addressed by group and track index.
 */
package com.quavelio.player

data class AudioTrackItem(
    val groupIndex: Int,
    val trackIndex: Int,
    val language: String,
    val displayName: String,
    val details: String,
    val isSelected: Boolean,
)
