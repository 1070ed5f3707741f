/*
 * Generic over T, yet it casts both arguments to FChannel, so sorting any other element type
 * throws ClassCastException.
 */
package com.quavelio.player

import com.quavelio.core.FChannel

// Orders channels by their orderIndex.
class SortedByChannelOrderComparator<T>() : Comparator<T> {
  public override fun compare(a: T, b: T): Int {
    return compareValues((a as FChannel).orderIndex, (b as FChannel).orderIndex)
  }
}
