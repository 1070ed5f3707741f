/*
 * Maps between TMDB media records and the app's FMovie and FSeries models, in both directions.
 * toFMovie and toFSeries copy a TMDBMedia's id, display name, overview, image URLs, year, rating
 * and genres into a new model. The two toTMDBMedia overloads go the other way. They turn image
 * URLs back into paths, parse the id and rating strings, and fall back to defaults where parsing
 * fails. The only shared state is the TMDBRepository.INSTANCE singleton, which builds the poster
 * and backdrop URLs on the way in.
 */
package com.quavelio.vod;

import com.quavelio.core.TMDBMedia;
import com.quavelio.core.TMDBRepository;

import java.util.LinkedHashMap;
import java.util.Locale;

import unnamed.EmptyList;
import unnamed.IntParser;
import unnamed.StringPrefixKt;
import unnamed.StringQueryKt;

public final class VodModelsKt {

    /**
     * Build a TMDB-provenance FMovie from a TMDBMedia.
     */
    public static final FMovie toFMovie(TMDBMedia tmdb) {
        // The id becomes its decimal string and a null overview becomes "". The rating is
        // formatted with one decimal under Locale.US, so the separator is always a dot: 6.789
        // gives "6.8" and 8.0 gives "8.0". The tenth argument is an EmptyList, where toFSeries
        // passes a LinkedHashMap.
        return new FMovie(
                String.valueOf(tmdb.getId()),
                tmdb.getDisplayName(),
                tmdb.getOverview() != null ? tmdb.getOverview() : "",
                TMDBRepository.INSTANCE.getPosterUrl(tmdb.getPosterPath()),
                TMDBRepository.INSTANCE.getBackdropUrl(tmdb.getBackdropPath()),
                tmdb.getReleaseYear(),
                String.format(Locale.US, "%.1f", tmdb.getRating()),
                tmdb.getGenresString(),
                0,
                EmptyList.INSTANCE,
                null, null,
                3072,
                null
        );
    }

    /**
     * Same field mapping as toFMovie, except the tenth argument is a new, empty LinkedHashMap for
     * each series rather than a shared empty list.
     */
    public static final FSeries toFSeries(TMDBMedia tmdb) {
        return new FSeries(
                String.valueOf(tmdb.getId()),
                tmdb.getDisplayName(),
                tmdb.getOverview() != null ? tmdb.getOverview() : "",
                TMDBRepository.INSTANCE.getPosterUrl(tmdb.getPosterPath()),
                TMDBRepository.INSTANCE.getBackdropUrl(tmdb.getBackdropPath()),
                tmdb.getReleaseYear(),
                String.format(Locale.US, "%.1f", tmdb.getRating()),
                tmdb.getGenresString(),
                0,
                new LinkedHashMap(),
                null,
                1024,
                null
        );
    }

    /**
     * Reverse mapping: turn an FMovie back into a TMDBMedia.
     */
    public static final TMDBMedia toTMDBMedia(FMovie m) {
        // Asks StringPrefixKt.replace to swap the w500 image base in the logo URL, and the w780
        // base in the backdrop URL, for the empty string before they go into the TMDBMedia.
        String logo = StringPrefixKt.replace(m.getLogoUrl(),
                "https://image.tmdb.org/t/p/w500", "");
        String bg = StringPrefixKt.replace(m.getBackdropUrl(),
                "https://image.tmdb.org/t/p/w780", "");
        // A numeric id is kept as an int, so "123" gives 123. Anything that does not parse, such
        // as "abc", falls back to the title's hashCode, so two items with the same title and
        // non-numeric ids get the same id.
        int id = IntParser.toIntOrNull(m.getId()) != null ?
                IntParser.toIntOrNull(m.getId()) : m.getTitle().hashCode();
        // The title goes in the second slot and the year in the eighth; the series overload uses
        // the third and seventh. A rating that does not parse, such as "N/A", becomes 0.0, and a
        // blank year becomes null.
        return new TMDBMedia(
                id,
                m.getTitle(),
                null,
                logo,
                bg,
                IntParser.toDoubleOrNull(m.getRating()) != null ? IntParser.toDoubleOrNull(m.getRating()) : 0.0,
                null,
                StringQueryKt.isBlank(m.getYear()) ? null : m.getYear(),
                null,
                m.getDescription(),
                256,
                null
        );
    }

    public static final TMDBMedia toTMDBMedia(FSeries s) {
        String logo = StringPrefixKt.replace(s.getLogoUrl(),
                "https://image.tmdb.org/t/p/w500", "");
        String bg = StringPrefixKt.replace(s.getBackdropUrl(),
                "https://image.tmdb.org/t/p/w780", "");
        int id = IntParser.toIntOrNull(s.getId()) != null ?
                IntParser.toIntOrNull(s.getId()) : s.getTitle().hashCode();
        // Mirrors the FMovie overload, but the title and year sit in the third and seventh
        // constructor slots instead of the second and eighth.
        return new TMDBMedia(
                id,
                null,
                s.getTitle(),
                logo,
                bg,
                IntParser.toDoubleOrNull(s.getRating()) != null ? IntParser.toDoubleOrNull(s.getRating()) : 0.0,
                StringQueryKt.isBlank(s.getYear()) ? null : s.getYear(),
                null,
                null,
                s.getDescription(),
                256,
                null
        );
    }
}
