package com.quavelio.vod

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties

// ── FIREBASE SERIES DATA CLASSES ──────────────────────────────────────────────

@IgnoreExtraProperties
data class FSeries(
    var id:           String = "",
    var title:        String = "",
    var description:  String = "",
    var logoUrl:      String = "",
    var backdropUrl:  String = "",
    var year:         String = "",
    var rating:       String = "",
    var genre:        String = "",
    var orderIndex:   Int    = 0,
    @field:Exclude var seasons: MutableMap<String, FSeason> = mutableMapOf(),
    var originSourceId: String? = null
)
