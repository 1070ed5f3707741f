/*
 * Suspending action that animates a pager to a fixed page over 800 ms with the easing the caller
 * supplies. animateScrollToPage suspends until the scroll ends, and it is cancelled if another
 * scroll interrupts it.
 */
package com.quavelio.home

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToHeroPage(
    private val pagerState: PagerState,
    private val page: Int,
    private val cinematicEasing: Easing,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(
            page = page,
            animationSpec = tween(
                durationMillis = 800,
                easing = cinematicEasing,
            ),
        )
    }
}
