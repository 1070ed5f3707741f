/*
 * No-argument action that passes the captured media to onMediaClick each time it runs and returns
 * x45.a.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia
import unnamed.hk1
import unnamed.jk1
import unnamed.x45

internal class MediaTapAction(
    private val onMediaClick: jk1<in TMDBMedia, x45>,
    private val media: TMDBMedia
) : hk1<x45> {
    override fun invoke(): x45 {
        onMediaClick.invoke(media)
        return x45.a
    }
}
