/*
 * Shows the watch history in a Compose activity and opens a detail screen when an entry is picked.
 * The themed content renders WatchHistoryScreen with two remembered callbacks. One finishes the
 * activity; the other passes the picked TMDBMedia to openMediaDetails. That method converts the
 * media to a movie or series model and stores it in NavigationDataHolder, which returns a key. It
 * then starts the matching details activity with that key and the model's id as extras. The static
 * methods call the content and click lambdas directly.
 */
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
        String tvName = media.getTvName();
        // For example, null tvName with the title "Dune" takes the movie path. Null tvName with a
        // null or blank title falls through to the series path.
        if (tvName == null || StringsKt.isBlank(tvName)) {
            String title = media.getTitle();
            if (title != null && !StringsKt.isBlank(title)) {
                FMovie movie = VodModelsKt.toFMovie(media);
                // Only the returned key and the id travel in the Intent; the model itself stays in
                // NavigationDataHolder.
                String movieKey = NavigationDataHolder.INSTANCE.putMovie(movie);
                Intent intent = new Intent(this, MovieDetailsActivity.class);
                intent.putExtra("movie_key", movieKey);
                intent.putExtra("movie_id", movie.getId());
                startActivity(intent);
                return;
            }
        }
        // Reached when tvName is non-blank, or when both tvName and title are null or blank.
        FSeries series = VodModelsKt.toFSeries(media);
        String seriesKey = NavigationDataHolder.INSTANCE.putSeries(series);
        Intent intent = new Intent(this, SeriesDetailsActivity.class);
        intent.putExtra("series_key", seriesKey);
        intent.putExtra("series_id", series.getId());
        startActivity(intent);
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$3$lambda$2(WatchHistoryActivity activity, TMDBMedia media) {
        activity.openMediaDetails(media);
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$1$lambda$0(WatchHistoryActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4(WatchHistoryActivity activity, Composer composer, int changed) {
        if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each callback has its own remembered slot, and slots are read in call order. The
            // back callback takes the first slot and the click handler the second, so these two
            // blocks must keep their order.
            boolean activityChanged = composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            if (activityChanged || onBack == Composer.Companion.getEmpty()) {
                onBack = (Function0<Unit>) () -> onCreate$lambda$5$lambda$4$lambda$1$lambda$0(activity);
                composer.updateRememberedValue(onBack);
            }
            Function0 onBackClick = (Function0) onBack;
            // The activity is checked again for the second slot, so the click handler is rebuilt
            // under the same rule as the back callback.
            boolean activityChangedAgain = composer.changedInstance(activity);
            Object onMediaClick = composer.rememberedValue();
            if (activityChangedAgain || onMediaClick == Composer.Companion.getEmpty()) {
                onMediaClick = (Function1<TMDBMedia, Unit>) media -> onCreate$lambda$5$lambda$4$lambda$3$lambda$2(activity, media);
                composer.updateRememberedValue(onMediaClick);
            }
            // 0 passes no change information for either callback.
            ProfileAndFavoritesKt.WatchHistoryScreen(onBackClick, (Function1) onMediaClick, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5(WatchHistoryActivity activity, Composer composer, int changed) {
        // Skips the themed wrapper when no inputs changed and skipping is allowed.
        if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppThemeKt.QuaveLioTheme((Function2) ComposableLambdaKt.rememberComposableLambda(450032735, true,
                    (Function2<Composer, Integer, Unit>) (c, ch) -> onCreate$lambda$5$lambda$4(activity, c, ch),
                    composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
