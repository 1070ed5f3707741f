/*
 * No-argument action that hands its captured media to onMediaClick; it does the same as
 * MediaTapAction.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia
import unnamed.hk1
import unnamed.jk1
import unnamed.x45

internal class MediaClickAction(
    private val onMediaClick: jk1<in TMDBMedia, x45>,
    private val media: TMDBMedia
) : hk1<x45> {
    override fun invoke(): x45 {
        onMediaClick.invoke(media)
        return x45.a
    }
}
