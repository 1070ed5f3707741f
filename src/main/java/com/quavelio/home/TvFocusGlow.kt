/*
 * Gives any composable TV remote focus feedback. A focus listener keeps a per-element flag, and
 * that flag drives an animated scale plus a glow and border drawn in the given shape. The element
 * is made focusable, or clickable when onClick is given, so it can take D-pad focus either way.
 */
package com.quavelio.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * D-pad focus for TV: the element takes focus (and OK-clicks when onClick is given), grows by
 * focusScale and draws a glow and a border in shape while focused, and reports focus changes.
 */
fun Modifier.tvFocusGlow(
    shape: Shape,
    focusColor: Color = Color.White,
    borderWidth: Dp = 2.dp,
    focusScale: Float = 1.05f,
    glowColor: Color = Color(0x33FFFFFF),
    onClick: (() -> Unit)? = null,
    onFocusChanged: ((Boolean) -> Unit)? = null,
): Modifier = composed {
    // composed gives each element its own flag; it starts false to match an element that has not
    // yet been focused.
    var focused by remember { mutableStateOf(false) }
    // Animates between 1 and focusScale whenever the flag flips; with the defaults that is 1.0 to
    // 1.05.
    val scale by animateFloatAsState(if (focused) focusScale else 1f, label = "tvFocusScale")
    // graphicsLayer comes first, so the scale also covers the glow, the border and everything the
    // caller chains after this modifier.
    Modifier
        .graphicsLayer { scaleX = scale; scaleY = scale }
        .then(if (focused) Modifier.background(glowColor, shape).border(borderWidth, focusColor, shape) else Modifier)
        .onFocusChanged {
            // Only real transitions pass. The first unfocused event matches the false start value
            // and is not reported.
            if (it.isFocused != focused) {
                focused = it.isFocused
                onFocusChanged?.invoke(it.isFocused)
            }
        }
        .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier.focusable())
}
