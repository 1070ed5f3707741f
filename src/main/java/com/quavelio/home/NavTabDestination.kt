/*
 * Describes one navigation tab: its index, route, title resource, icon and live flag.
 */
package com.quavelio.home

import androidx.compose.ui.graphics.vector.ImageVector

data class NavTabDestination(
    val index: Int,
    val route: String,
    val titleRes: Int,
    val icon: ImageVector,
    val isLive: Boolean = false
)
