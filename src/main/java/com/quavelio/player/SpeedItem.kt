/*
 * Holds one playback speed option: its factor, its display label and whether it is selected.
 */
package com.quavelio.player

data class SpeedItem(
    val speedVal: Float,
    val speedLabel: String,
    val isSelected: Boolean
)
