/*
 * Holds one tournament's id, name, slug and logo, each defaulting to an empty string.
 */
package com.quavelio.matches

data class TournamentItem(
    val id: String = "",
    val name: String = "",
    val slug: String = "",
    val logo: String = ""
)
