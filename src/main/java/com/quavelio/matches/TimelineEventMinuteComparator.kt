/*
 * Orders timeline events by integer minute; arguments must be MatchTimelineEvent or the cast
 * throws, and an unparsable minute like "45+1" becomes 999 and sorts last.
 */
package com.quavelio.matches

import java.util.Comparator

class TimelineEventMinuteComparator<T> : Comparator<Any> {
                    override fun compare(a: Any, b: Any): Int {
                        val aMin = ((a as MatchTimelineEvent).minute).toIntOrNull() ?: 999
                        val bMin = ((b as MatchTimelineEvent).minute).toIntOrNull() ?: 999
                        return compareValues(aMin, bMin)
                    }
                }
