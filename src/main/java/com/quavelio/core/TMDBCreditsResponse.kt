/*
 * Gson model of a TMDB credits reply, holding its cast list.
 */
package com.quavelio.core

import com.google.gson.annotations.SerializedName

data class TMDBCreditsResponse(
    @SerializedName("cast") val cast: List<TMDBCastMember> = emptyList()
)
