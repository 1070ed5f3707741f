/*
 * Generic immutable holder for four values of independent types, like Pair.
 */
package com.quavelio.matches

internal data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
