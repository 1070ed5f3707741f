/*
 * Holds one selectable quality option; group and track indices default to -1, rawItem to null.
 */
package com.quavelio.player

data class QualityItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val isHdr: Boolean = false,
    val isSelected: Boolean = false,
    val rawItem: PlayableItem? = null,
    val groupIndex: Int = -1,
    val trackIndex: Int = -1
)
