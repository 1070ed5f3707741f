/*
 * Orders ScorerRow items by ascending rank; any other element type makes the cast throw.
 */
package com.quavelio.matches

import java.util.Comparator

class ScorerRankComparator<T> : Comparator<Any> {
                override fun compare(a: Any, b: Any): Int {
                    return compareValues((a as ScorerRow).rank, (b as ScorerRow).rank)
                }
            }
