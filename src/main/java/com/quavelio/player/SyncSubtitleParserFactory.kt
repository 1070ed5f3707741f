package com.quavelio.player

import androidx.media3.common.Format
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser

/** Parser factory that shifts every parsed cue by the offset (in microseconds) read at parse time. */
@UnstableApi
class SyncSubtitleParserFactory(
    private val delegate: SubtitleParser.Factory,
    private val offsetUsProvider: () -> Long,
) : SubtitleParser.Factory {
    override fun supportsFormat(format: Format): Boolean = delegate.supportsFormat(format)

    override fun getCueReplacementBehavior(format: Format): Int = delegate.getCueReplacementBehavior(format)

    override fun create(format: Format): SubtitleParser {
        val parser = delegate.create(format)
        return object : SubtitleParser {
            override fun parse(
                data: ByteArray, offset: Int, length: Int,
                outputOptions: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>,
            ) {
                val shiftUs = offsetUsProvider()
                parser.parse(data, offset, length, outputOptions) { c ->
                    output.accept(CuesWithTiming(c.cues, c.startTimeUs + shiftUs, c.durationUs))
                }
            }

            override fun getCueReplacementBehavior(): Int = parser.cueReplacementBehavior

            override fun reset() = parser.reset()
        }
    }
}
