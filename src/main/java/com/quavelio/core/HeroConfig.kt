/*
 * Mutable hero settings with a default for every property, so no-argument construction works.
 */
package com.quavelio.core

data class HeroConfig(
    var pinnedIds: List<Int> = emptyList(),
    var maxCount: Int = 10,
    var autoSlideEnabled: Boolean = true,
    var scrollIntervalSec: Int = 5
)
