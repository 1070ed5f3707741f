package com.quavelio.user;

import android.content.Intent;
import android.os.Bundle;

import com.quavelio.core.AppThemeKt;
import com.quavelio.core.NavigationDataHolder;
import com.quavelio.core.TMDBMedia;
import com.quavelio.vod.FMovie;
import com.quavelio.vod.FSeries;
import com.quavelio.vod.MovieDetailsActivity;
import com.quavelio.vod.SeriesDetailsActivity;
import com.quavelio.vod.VodModelsKt;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;


/**
 * Shows the watch history. Tapping an entry opens its movie or series details, and back finishes
 * this activity.
 */
public final class WatchHistoryActivity extends ComponentActivity {
    public static final int $stable = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-200600497, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> onCreate$lambda$5(this, composer, changed)));
    }

    public static Unit themedContent(WatchHistoryActivity activity, Composer composer, int changed) {
        return onCreate$lambda$5(activity, composer, changed);
    }

    public static Unit screenContent(WatchHistoryActivity activity, Composer composer, int changed) {
        return onCreate$lambda$5$lambda$4(activity, composer, changed);
    }

    public static Unit mediaClicked(WatchHistoryActivity activity, TMDBMedia media) {
        return onCreate$lambda$5$lambda$4$lambda$3$lambda$2(activity, media);
    }

    // Entries without a series name but with a title open as movies, everything else as series.
    private final void openMediaDetails(TMDBMedia media) {
        // Any entry with a series name ends in the series branch. So does an entry with neither a
        // series name nor a title.
        String tvName = media.getTvName();
        if (tvName == null || StringsKt.isBlank(tvName)) {
            String title = media.getTitle();
            if (title != null && !StringsKt.isBlank(title)) {
                FMovie movie = VodModelsKt.toFMovie(media);
                NavigationDataHolder navigationDataHolder2 = NavigationDataHolder.INSTANCE;
                // The full movie goes through NavigationDataHolder, and only its key and id travel
                // as extras. The names movie_key and movie_id are the contract with
                // MovieDetailsActivity.
                String key2 = navigationDataHolder2.putMovie(movie);
                Intent intent2 = new Intent(this, MovieDetailsActivity.class);
                intent2.putExtra("movie_key", key2);
                intent2.putExtra("movie_id", movie.getId());
                startActivity(intent2);
                return;
            }
        }
        FSeries series = VodModelsKt.toFSeries(media);
        NavigationDataHolder navigationDataHolder = NavigationDataHolder.INSTANCE;
        // Series use the same hand-off, under series_key and series_id.
        String key = navigationDataHolder.putSeries(series);
        Intent intent = new Intent(this, SeriesDetailsActivity.class);
        intent.putExtra("series_key", key);
        intent.putExtra("series_id", series.getId());
        startActivity(intent);
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$3$lambda$2(WatchHistoryActivity this$0, TMDBMedia it) {
        this$0.openMediaDetails(it);
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$1$lambda$0(WatchHistoryActivity this$0) {
        this$0.finish();
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4(WatchHistoryActivity this$0, Composer $composer, int $changed) {
        // When inputs are unchanged while the composer is skipping, the earlier output is reused.
        if (($changed & 0b11) == 0b10 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Two remembered values are read in a fixed order: the back callback first, then the
            // click callback. The composer matches them by position, so this order must stay the
            // same.
            boolean invalid$iv = $composer.changedInstance(this$0);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Unit>) () -> onCreate$lambda$5$lambda$4$lambda$1$lambda$0(this$0);
                $composer.updateRememberedValue(it$iv);
            }
            Function0 onBack = (Function0) it$iv;
            boolean invalid$iv2 = $composer.changedInstance(this$0);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                it$iv2 = (Function1<TMDBMedia, Unit>) media -> onCreate$lambda$5$lambda$4$lambda$3$lambda$2(this$0, media);
                $composer.updateRememberedValue(it$iv2);
            }
            Function1 onMediaClick = (Function1) it$iv2;
            ProfileAndFavoritesKt.WatchHistoryScreen(onBack, onMediaClick, $composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5(WatchHistoryActivity this$0, Composer $composer, int $changed) {
        if (($changed & 0b11) == 0b10 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            AppThemeKt.QuaveLioTheme((Function2) ComposableLambdaKt.rememberComposableLambda(450032735, true,
                    (Function2<Composer, Integer, Unit>) (composer, changed) -> onCreate$lambda$5$lambda$4(this$0, composer, changed),
                    $composer, 54), $composer, 6);
        }
        return Unit.INSTANCE;
    }
}
