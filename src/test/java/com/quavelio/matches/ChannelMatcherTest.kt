/*
 * Checks ChannelMatcher.findBestMatch against a fixed list of channel names. A query in Arabic
 * script or with Arabic-Indic digits must match the Latin-named channel that has the same number.
 * An unknown brand, or a known brand with a number that is not listed, yields null.
 */
package com.quavelio.matches

import com.quavelio.core.FChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChannelMatcherTest {
    /**
     * Two beIN Sports 2 entries force the choice between HD and Extra to depend on the rest of the
     * query.
     */
    private val channels = listOf(
        FChannel("beIN Sports 1 HD"),
        FChannel("beIN Sports 2 HD"),
        FChannel("beIN Sports 2 Extra"),
        FChannel("Alkass One |AR|"),
        FChannel("SSC 1 FHD"),
    )

    @Test
    fun picksTheChannelOfTheMatchAcrossArabicAndLatinNames() {
        // The Arabic-Indic digit in the query must be read as 2 to pick this channel over Sports
        // 1.
        assertEquals("beIN Sports 2 HD", ChannelMatcher.findBestMatch("بي ان سبورت ٢", channels)?.name)
        assertEquals("beIN Sports 2 Extra", ChannelMatcher.findBestMatch("beIN Sports 2 إكسترا", channels)?.name)
        assertEquals("SSC 1 FHD", ChannelMatcher.findBestMatch("اس اس سي 1", channels)?.name)
        assertNull(ChannelMatcher.findBestMatch("MBC Drama", channels))
        // Same brand with another number is no match.
        assertNull(ChannelMatcher.findBestMatch("beIN Sports 5", channels))
        // A brand written in Arabic with a taa marbuta still names the brand.
        assertEquals("Dubai Sports 1 HD", ChannelMatcher.findBestMatch("دبي الرياضية 1", listOf(FChannel("Dubai Sports 2"), FChannel("Dubai Sports 1 HD")))?.name)
    }
}
