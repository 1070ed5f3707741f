/*
 * Immutable row data for one aspect option, including selection state.
 */
package com.quavelio.player

data class AspectItem(
    val mode: Int,
    val title: String,
    val subtitle: String,
    val iconRes: Int,
    val isSelected: Boolean
)
