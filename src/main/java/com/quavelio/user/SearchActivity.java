/*
 * Shows the search screen and opens a movie or series detail activity when a result is clicked. On
 * devices that DeviceUtils does not report as a TV, it requests landscape in both onCreate and
 * onResume. onCreate sets Compose content that places the search screen inside the app theme. The
 * screen receives the lazily created view model plus two remembered callbacks: one finishes the
 * activity, the other calls openMediaDetails. The view model comes from ViewModelLazy, fed by the
 * three helper lambdas, so it is kept in this activity's ViewModelStore.
 */
package com.quavelio.user;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.quavelio.core.AppThemeKt;
import com.quavelio.core.DeviceUtils;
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

public final class SearchActivity extends ComponentActivity {
    public static final int $stable = 8;

    private final Lazy viewModel$delegate;

    public SearchActivity() {
        SearchActivity$special$$inlined$viewModels$default$1 factoryProducer = new SearchActivity$special$$inlined$viewModels$default$1(this);
        // Built here but resolved only on the first getValue, which happens from getViewModel
        // during composition.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new SearchActivity$special$$inlined$viewModels$default$2(this), factoryProducer,
                new SearchActivity$special$$inlined$viewModels$default$3(null, this));
    }

    /**
     * Static bridges used by the lambdas below to reach the private bodies.
     */
    public static Unit invokeBack(SearchActivity activity) {
        return onCreate$lambda$5$lambda$4$lambda$1$lambda$0(activity);
    }

    private final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel$delegate.getValue();
    }

    public static Unit invokeMediaClick(SearchActivity activity, TMDBMedia media) {
        return onCreate$lambda$5$lambda$4$lambda$3$lambda$2(activity, media);
    }

    public static Unit invokeThemeContent(SearchActivity activity, Composer composer, int changed) {
        return onCreate$lambda$5(activity, composer, changed);
    }

    public static Unit invokeScreenContent(SearchActivity activity, Composer composer, int changed) {
        return onCreate$lambda$5$lambda$4(activity, composer, changed);
    }

    private static final Unit onCreate$lambda$5(SearchActivity activity, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The content lambda is remembered under the theme, so recomposing the theme reuses it
            // instead of allocating a new one.
            AppThemeKt.QuaveLioTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1657919925, true,
                    (Function2<Composer, Integer, Unit>) (c, ch) -> invokeScreenContent(activity, c, ch), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4(SearchActivity activity, Composer composer, int changed) {
        // Skips when the changed bits say no argument changed and the composer allows it, keeping
        // the previous screen output.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SearchViewModel vm = activity.getViewModel();
            boolean activityChanged = composer.changedInstance(activity);
            // The two rememberedValue reads consume remembered slots in order: back callback
            // first, click callback second. Their order must stay fixed.
            Object onBack = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new callback is stored when nothing was remembered yet (the Empty sentinel) or
            // when changedInstance sees a different activity object.
            if (activityChanged || onBack == empty) {
                onBack = (Function0<Unit>) () -> invokeBack(activity);
                composer.updateRememberedValue(onBack);
            }
            Function0 onBackClick = (Function0) onBack;
            boolean activityChangedAgain = composer.changedInstance(activity);
            Object onMediaClick = composer.rememberedValue();
            if (activityChangedAgain || onMediaClick == empty) {
                onMediaClick = (Function1<TMDBMedia, Unit>) media -> invokeMediaClick(activity, media);
                composer.updateRememberedValue(onMediaClick);
            }
            SearchScreenKt.SearchScreen(vm, onBackClick, (Function1) onMediaClick, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$1$lambda$0(SearchActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$3$lambda$2(SearchActivity activity, TMDBMedia media) {
        // A null media throws NullPointerException from getClass() here, before any navigation
        // starts.
        media.getClass();
        activity.openMediaDetails(media);
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones and tablets are forced into landscape
        if (!DeviceUtils.INSTANCE.isTV(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-80440379, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> invokeThemeContent(this, composer, changed)));
    }

    private final void openMediaDetails(TMDBMedia tmdb) {
        // Example: tvName null with title "Up" takes the movie path. tvName "Lost" takes the
        // series path whatever the title is.
        if (tmdb.getTvName() == null || StringsKt.isBlank(tmdb.getTvName())) {
            if (tmdb.getTitle() != null && !StringsKt.isBlank(tmdb.getTitle())) {
                // Movie
                FMovie movie = VodModelsKt.toFMovie(tmdb);
                // Only the holder key and the movie id travel in the Intent. The FMovie itself
                // stays in NavigationDataHolder.
                String movieKey = NavigationDataHolder.INSTANCE.putMovie(movie);
                Intent intent = new Intent(this, MovieDetailsActivity.class);
                intent.putExtra("movie_key", movieKey);
                intent.putExtra("movie_id", movie.getId());
                startActivity(intent);
                return;
            }
        }

        // Series
        FSeries series = VodModelsKt.toFSeries(tmdb);
        // A blank tvName with a null or blank title also lands here, so an item with neither name
        // opens as a series.
        String seriesKey = NavigationDataHolder.INSTANCE.putSeries(series);
        Intent intent = new Intent(this, SeriesDetailsActivity.class);
        intent.putExtra("series_key", seriesKey);
        intent.putExtra("series_id", series.getId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The landscape request is repeated every time the activity resumes, not only when it is
        // created.
        if (!DeviceUtils.INSTANCE.isTV(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
