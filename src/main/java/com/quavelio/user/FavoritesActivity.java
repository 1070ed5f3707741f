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

import unnamed.ComposableLambda;
import unnamed.ComposableLambdaFactory;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ContentSetter;
import unnamed.FavoritesMediaClickLambda;
import unnamed.FavoritesRootLambda;
import unnamed.FavoritesScreenLambda;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.HostActivity;
import unnamed.LazyViewModel;
import unnamed.ReflectionFactory;
import unnamed.StringQueryKt;
import unnamed.Unit;
import unnamed.ViewModelDelegate;

/**
 * Hosts the favorites screen and sends a tapped item to the movie or series details screen.
 */
public final class FavoritesActivity extends HostActivity {
    public static final int $stable = 8;

    private final ViewModelDelegate viewModel$delegate;
    private final FavoritesViewModel getViewModel() { return (FavoritesViewModel) viewModel$delegate.getValue(); }

    public FavoritesActivity() {
        FavoritesActivity$special$$inlined$viewModels$default$1 factoryProducer = new FavoritesActivity$special$$inlined$viewModels$default$1(this);
        // The view model comes from this activity's ViewModelStore with the default factory. No
        // extras producer is given, so the default creation extras are used.
        viewModel$delegate = new LazyViewModel<>(
                ReflectionFactory.getKotlinClass(FavoritesViewModel.class),
                new FavoritesActivity$special$$inlined$viewModels$default$2(this), factoryProducer,
                new FavoritesActivity$special$$inlined$viewModels$default$3(null, this));
    }

    public static Unit invokeMediaClick(FavoritesActivity activity, TMDBMedia media) {
        return onCreate$lambda$5$lambda$4$lambda$3$lambda$2(activity, media);
    }

    public static Unit invokeScreenContent(FavoritesActivity activity, Composer composer, int changed) {
        return onCreate$lambda$5$lambda$4(activity, composer, changed);
    }

    public static Unit invokeThemeContent(FavoritesActivity activity, Composer composer, int changed) {
        return onCreate$lambda$5(activity, composer, changed);
    }

    /**
     * Wraps the screen in the app theme; it follows the same skip rule as the screen body.
     */
    private static final Unit onCreate$lambda$5(FavoritesActivity activity, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppThemeKt.QuaveLioTheme(ComposableLambdaFactory.composableLambda(-2088305337,
                    new FavoritesScreenLambda(activity, (byte) 0), composer), composer, 6);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4(FavoritesActivity activity, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FavoritesViewModel vm = activity.getViewModel();
            // Both callbacks are remembered across recompositions and rebuilt only on first
            // composition (Empty) or when the activity instance changes. The two remembered slots
            // are read in a fixed order, which must stay the same on every composition.
            boolean activityChanged = composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            ComposerEmpty empty = Composer.Companion.Empty;
            if (activityChanged || onBack == empty) {
                onBack = (Function0<Unit>) () -> onCreate$lambda$5$lambda$4$lambda$1$lambda$0(activity);
                composer.updateRememberedValue(onBack);
            }
            Function0 onBackClick = (Function0) onBack;
            boolean activityChangedAgain = composer.changedInstance(activity);
            Object onMediaClick = composer.rememberedValue();
            if (activityChangedAgain || onMediaClick == empty) {
                onMediaClick = new FavoritesMediaClickLambda(activity, (byte) 0);
                composer.updateRememberedValue(onMediaClick);
            }
            ProfileAndFavoritesKt.FavoritesScreen(vm, onBackClick, (Function1) onMediaClick, composer, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Back closes this activity.
     */
    private static final Unit onCreate$lambda$5$lambda$4$lambda$1$lambda$0(FavoritesActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$3$lambda$2(FavoritesActivity activity, TMDBMedia media) {
        // Throws NullPointerException on a null media before any navigation.
        media.getClass();
        activity.openMediaDetails(media);
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FavoritesRootLambda content = new FavoritesRootLambda(this, (byte) 0);
        ContentSetter.setContent(this, new ComposableLambda(26501975, content, true));
    }

    private void openMediaDetails(TMDBMedia tmdb) {
        // A blank TV name with a title means a movie; everything else opens as a series
        if (tmdb.getTvName() == null || StringQueryKt.isBlank(tmdb.getTvName())) {
            // Example: tvName "" with title "Alpha" opens a movie, while tvName null with title
            // null falls through to the series path.
            if (tmdb.getTitle() != null && !StringQueryKt.isBlank(tmdb.getTitle())) {
                FMovie movie = VodModelsKt.toFMovie(tmdb);
                // Only the holder key and the id travel in the Intent; the object itself is passed
                // through NavigationDataHolder.
                String movieKey = NavigationDataHolder.INSTANCE.putMovie(movie);
                Intent intent = new Intent(this, MovieDetailsActivity.class);
                intent.putExtra("movie_key", movieKey);
                intent.putExtra("movie_id", movie.getId());
                startActivity(intent);
                return;
            }
        }
        FSeries series = VodModelsKt.toFSeries(tmdb);
        String seriesKey = NavigationDataHolder.INSTANCE.putSeries(series);
        Intent intent = new Intent(this, SeriesDetailsActivity.class);
        intent.putExtra("series_key", seriesKey);
        intent.putExtra("series_id", series.getId());
        startActivity(intent);
    }
}
