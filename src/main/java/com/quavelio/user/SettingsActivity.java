/*
 * Hosts the settings screen as a Compose activity backed by SettingsViewModel. The constructor
 * builds a ViewModelLazy from three producers: the activity's store, its default factory and its
 * default extras. The view model is therefore created only when getViewModel is first called,
 * which happens inside the screen content. onCreate sets the content to a lambda that wraps
 * SettingsScreen in QuaveLioTheme. The screen gets the view model and a back callback that
 * finishes the activity. The public static methods call those lambda bodies directly.
 */
package com.quavelio.user;

import android.os.Bundle;

import com.quavelio.core.AppThemeKt;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import androidx.lifecycle.ViewModelLazy;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public final class SettingsActivity extends ComponentActivity {
    public static final int $stable = 8;
    /**
     * Nothing is built here until getValue is first called, which happens when the screen content
     * first composes.
     */
    private final Lazy viewModel$delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null parent means the content is not attached to any outer composition.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-724163163, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> onCreate$lambda$3(this, composer, changed)));
    }

    public SettingsActivity() {
        SettingsActivity$special$$inlined$viewModels$default$1 factoryProducer = new SettingsActivity$special$$inlined$viewModels$default$1(this);
        SettingsActivity$special$$inlined$viewModels$default$2 storeProducer = new SettingsActivity$special$$inlined$viewModels$default$2(this);
        SettingsActivity$special$$inlined$viewModels$default$3 extrasProducer = new SettingsActivity$special$$inlined$viewModels$default$3(null, this);
        // Argument order is store, factory, extras, which is the reverse of the order the
        // producers are built in above.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                storeProducer, factoryProducer, extrasProducer);
    }

    private final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel$delegate.getValue();
    }

    public static Unit themedContent(SettingsActivity activity, Composer composer, int changed) {
        return onCreate$lambda$3(activity, composer, changed);
    }

    public static Unit screenContent(SettingsActivity activity, Composer composer, int changed) {
        return onCreate$lambda$3$lambda$2(activity, composer, changed);
    }

    public static Unit closeScreen(SettingsActivity activity) {
        return onCreate$lambda$3$lambda$2$lambda$1$lambda$0(activity);
    }

    private static final Unit onCreate$lambda$3$lambda$2$lambda$1$lambda$0(SettingsActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$3$lambda$2(SettingsActivity activity, Composer composer, int changed) {
        // When the changed flags report no new inputs and the composer allows skipping, the
        // previous output is kept and nothing below runs.
        if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SettingsViewModel viewModel = activity.getViewModel();
            // The back callback is cached in the composition and rebuilt only when the activity
            // instance differs or nothing is stored yet. This way SettingsScreen receives the same
            // lambda across recompositions.
            boolean activityChanged = composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            if (activityChanged || onBack == Composer.Companion.getEmpty()) {
                onBack = (Function0<Unit>) () -> onCreate$lambda$3$lambda$2$lambda$1$lambda$0(activity);
                composer.updateRememberedValue(onBack);
            }
            Function0 onBackClick = (Function0) onBack;
            // 0 tells SettingsScreen that none of its arguments carry change information from
            // here.
            SettingsScreenKt.SettingsScreen(viewModel, onBackClick, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$3(SettingsActivity activity, Composer composer, int changed) {
        if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // QuaveLioTheme wraps the screen so it draws with the app theme.
            AppThemeKt.QuaveLioTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-8457323, true,
                    (Function2<Composer, Integer, Unit>) (c, ch) -> onCreate$lambda$3$lambda$2(activity, c, ch),
                    composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
