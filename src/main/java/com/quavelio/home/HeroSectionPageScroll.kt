/*
 * Hands pagerState.g the target index and an 850-millisecond float animation spec using the
 * caller's easing.
 */
package com.quavelio.home

import unnamed.gm0
import unnamed.ij
import unnamed.tb3

private suspend fun scrollToPage(pagerState: tb3, index: Int, cinematicEasing: gm0) {
    val animation = ij.c<Float>(
        durationMillis = 850,
        easing = cinematicEasing
    )
    pagerState.g(index, animationSpec = animation)
}
