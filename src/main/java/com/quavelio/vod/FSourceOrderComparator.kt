package com.quavelio.vod

import com.quavelio.core.FSource

/** Comparator used to order FSource candidates by their orderIndex. */
class FSourceOrderComparator : Comparator<FSource> {
    override fun compare(a: FSource, b: FSource): Int {
        // Ascending by orderIndex; equal values compare as 0, so a stable sort keeps their input
        // order.
        return compareValues(a.orderIndex, b.orderIndex)
    }
}
