/*
 * Orders FSource values by ascending orderIndex through compareValues, so equal indexes compare as
 * zero.
 */
package com.quavelio.vod

import com.quavelio.core.FSource
import java.util.Comparator

private class FSourceOrderComparator : Comparator<FSource> {
    override fun compare(a: FSource, b: FSource): Int {
        return compareValues(a.orderIndex, b.orderIndex)
    }
}
