/*
 * Orders goal events by minute parsed as an integer; a minute that does not parse, such as "90+2",
 * sorts as 999, after 90.
 */
package com.quavelio.matches

import java.util.Comparator

class GoalEventMinuteComparator<T> : Comparator<Any> {
                    override fun compare(a: Any, b: Any): Int {
                        val aMin = ((a as MatchGoalEvent).minute).toIntOrNull() ?: 999
                        val bMin = ((b as MatchGoalEvent).minute).toIntOrNull() ?: 999
                        return compareValues(aMin, bMin)
                    }
                }
