/*
 * Casts both arguments to FSource, so sorting a list of any other type throws ClassCastException.
 */
package com.quavelio.player

import com.quavelio.core.FSource

// Orders sources by their orderIndex.
class SortedBySourceOrderComparator<T>() : Comparator<T> {
  public override fun compare(a: T, b: T): Int {
    return compareValues((a as FSource).orderIndex, (b as FSource).orderIndex)
  }
}
