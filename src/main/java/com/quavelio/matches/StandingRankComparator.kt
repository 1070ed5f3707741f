/*
 * Orders StandingRow items by ascending rank; both arguments must be StandingRow.
 */
package com.quavelio.matches

import java.util.Comparator

class StandingRankComparator<T> : Comparator<Any> {
        override fun compare(a: Any, b: Any): Int {
            return compareValues((a as StandingRow).rank, (b as StandingRow).rank)
        }
    }
