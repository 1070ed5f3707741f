/*
 * Gson fills these fields from cast JSON keys, and an absent or null character or profile_path
 * stays null.
 */
package com.quavelio.core

import com.google.gson.annotations.SerializedName

data class TMDBCastMember(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("character") val character: String? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
)
