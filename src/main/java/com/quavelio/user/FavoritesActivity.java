/*
 * Shows the favorites screen and opens a movie or series detail activity when an item is clicked.
 * onCreate sets Compose content that wraps the screen in the app theme. The screen receives the
 * view model, a back callback that finishes the activity and a click callback that calls
 * openMediaDetails. Both callbacks are remembered in the composition and rebuilt only when the
 * activity instance changes. The view model comes from ViewModelLazy, fed by the three helper
 * lambdas, so it lives in this activity's ViewModelStore.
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

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.Lazy;

public final class FavoritesActivity extends ComponentActivity {
    public static final int $stable = 8;

    /**
     * Resolved on the first getValue, so the view model is created only when the composition first
     * asks for it.
     */
    private final Lazy viewModel$delegate;
    private final FavoritesViewModel getViewModel() { return (FavoritesViewModel) viewModel$delegate.getValue(); }

    public FavoritesActivity() {
        FavoritesActivity$special$$inlined$viewModels$default$1 factoryProducer = new FavoritesActivity$special$$inlined$viewModels$default$1(this);
        // With a null extras producer, the third helper always falls back to this activity's
        // default creation extras.
        viewModel$delegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(FavoritesViewModel.class),
                new FavoritesActivity$special$$inlined$viewModels$default$2(this), factoryProducer,
                new FavoritesActivity$special$$inlined$viewModels$default$3(null, this));
    }

    /**
     * These static bridges let the lambdas below reach the private composable and click bodies.
     */
    public static Unit invokeMediaClick(FavoritesActivity activity, TMDBMedia media) {
        return onCreate$lambda$5$lambda$4$lambda$3$lambda$2(activity, media);
    }

    public static Unit invokeScreenContent(FavoritesActivity activity, Composer composer, int changed) {
        return onCreate$lambda$5$lambda$4(activity, composer, changed);
    }

    public static Unit invokeThemeContent(FavoritesActivity activity, Composer composer, int changed) {
        return onCreate$lambda$5(activity, composer, changed);
    }

    private static final Unit onCreate$lambda$5(FavoritesActivity activity, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The screen content is wrapped in a remembered composable lambda, so recomposing the
            // theme reuses it instead of allocating a new one.
            AppThemeKt.QuaveLioTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-2088305337, true,
                    (Function2<Composer, Integer, Unit>) (c, ch) -> invokeScreenContent(activity, c, ch), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4(FavoritesActivity activity, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FavoritesViewModel vm = activity.getViewModel();
            boolean activityChanged = composer.changedInstance(activity);
            // rememberedValue reads the next remembered slot. The two reads here run in a fixed
            // order, back callback first and click callback second, so reordering or removing one
            // would give each callback the other's slot.
            Object onBack = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new lambda is stored when the Empty sentinel shows nothing is remembered yet, or
            // when changedInstance sees a different activity object. Callbacks therefore do not
            // keep a previous activity.
            if (activityChanged || onBack == empty) {
                onBack = (Function0<Unit>) () -> onCreate$lambda$5$lambda$4$lambda$1$lambda$0(activity);
                composer.updateRememberedValue(onBack);
            }
            Function0 onBackClick = (Function0) onBack;
            boolean activityChangedAgain = composer.changedInstance(activity);
            Object onMediaClick = composer.rememberedValue();
            if (activityChangedAgain || onMediaClick == empty) {
                onMediaClick = (Function1<TMDBMedia, Unit>) media -> invokeMediaClick(activity, media);
                composer.updateRememberedValue(onMediaClick);
            }
            ProfileAndFavoritesKt.FavoritesScreen(vm, onBackClick, (Function1) onMediaClick, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$1$lambda$0(FavoritesActivity activity) {
        // finish() closes this activity and returns to whatever started it.
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$3$lambda$2(FavoritesActivity activity, TMDBMedia media) {
        // getClass() throws NullPointerException for null media, so a null click fails here rather
        // than inside openMediaDetails.
        media.getClass();
        activity.openMediaDetails(media);
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContent receives a null parent composition, so this content is its own composition
        // root for the activity.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(26501975, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> invokeThemeContent(this, composer, changed)));
    }

    private void openMediaDetails(TMDBMedia tmdb) {
        // A blank TV name with a title means a movie; everything else opens as a series
        if (tmdb.getTvName() == null || StringsKt.isBlank(tmdb.getTvName())) {
            // Example: tvName "" with title "Dune" opens MovieDetailsActivity. tvName "" with
            // title "   " falls through and opens a series.
            if (tmdb.getTitle() != null && !StringsKt.isBlank(tmdb.getTitle())) {
                FMovie movie = VodModelsKt.toFMovie(tmdb);
                // The FMovie is stored in NavigationDataHolder, and only the returned key and the
                // id travel in the Intent.
                String movieKey = NavigationDataHolder.INSTANCE.putMovie(movie);
                Intent intent = new Intent(this, MovieDetailsActivity.class);
                intent.putExtra("movie_key", movieKey);
                intent.putExtra("movie_id", movie.getId());
                startActivity(intent);
                return;
            }
        }
        // Any nonblank tvName reaches here whatever the title. For example, tvName "Dark" with
        // title "Dark" opens SeriesDetailsActivity.
        FSeries series = VodModelsKt.toFSeries(tmdb);
        // Same handoff as the movie branch, using the series_key and series_id extras.
        String seriesKey = NavigationDataHolder.INSTANCE.putSeries(series);
        Intent intent = new Intent(this, SeriesDetailsActivity.class);
        intent.putExtra("series_key", seriesKey);
        intent.putExtra("series_id", series.getId());
        startActivity(intent);
    }
}
