/*
 * Pairs a piece of text with its start and end times in milliseconds.
 */
package com.quavelio.player

data class TimedTextCue(
    val startMs: Long,
    val endMs: Long,
    val text: CharSequence
)
