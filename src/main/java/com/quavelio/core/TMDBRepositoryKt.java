/*
 * Maps TMDB numeric genre ids to Arabic display names, with movie and TV genre ids in one table.
 */
package com.quavelio.core;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TMDBRepositoryKt {
    /**
     * An immutable map built by mapOf. An id that is not listed gets null from get, so callers
     * must handle a missing name.
     */
    static final Map<Integer, String> TMDBGenresMap = MapsKt.mapOf(new Pair[]{new Pair<>(28, "أكشن"), new Pair<>(12, "مغامرة"), new Pair<>(16, "أنيميشن"), new Pair<>(35, "كوميديا"), new Pair<>(80, "جريمة"), new Pair<>(99, "وثائقي"), new Pair<>(18, "دراما"), new Pair<>(10751, "عائلي"), new Pair<>(14, "فانتازيا"), new Pair<>(36, "تاريخ"), new Pair<>(27, "رعب"), new Pair<>(10402, "موسيقى"), new Pair<>(9648, "غموض"), new Pair<>(10749, "رومانسية"), new Pair<>(878, "خيال علمي"), new Pair<>(10770, "فيلم تلفزيوني"), new Pair<>(53, "إثارة"), new Pair<>(10752, "حرب"), new Pair<>(37, "غربي"), new Pair<>(10759, "أكشن ومغامرة"), new Pair<>(10762, "أطفال"), new Pair<>(10763, "أخبار"), new Pair<>(10764, "تلفزيون الواقع"), new Pair<>(10765, "خيال علمي وفانتازيا"), new Pair<>(10766, "مسلسلات طويلة"), new Pair<>(10767, "حوارية"), new Pair<>(10768, "حرب وسياسة")});
}
