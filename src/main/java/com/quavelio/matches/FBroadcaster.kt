/*
 * Holds one broadcaster's channel name, commentator and stream URL, each defaulting to empty.
 */
package com.quavelio.matches

data class FBroadcaster(
    val channelName: String = "",
    val commentator: String = "",
    val streamUrl: String = "",
)
