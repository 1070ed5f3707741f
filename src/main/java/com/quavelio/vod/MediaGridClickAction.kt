/*
 * Binds one grid media item to the click callback as a no-argument action.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia

internal class MediaGridClickAction(private val onMediaClick: (TMDBMedia) -> Unit, private val media: TMDBMedia) : () -> Unit {
    override fun invoke() {
        onMediaClick(media)
    }
}
