/*
 * Hosts the subtitle settings screen as a Compose activity that has no view model. onCreate sets
 * the content to a lambda that wraps SubtitleSettingsScreen in QuaveLioTheme. The screen is handed
 * a back callback that finishes the activity. That callback is remembered in the composition, so
 * recompositions reuse one instance unless the activity instance changes. closeScreen and
 * themedContent expose the finish action and the themed content as static entry points.
 */
package com.quavelio.user;

import android.os.Bundle;

import com.quavelio.core.AppThemeKt;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public final class SubtitleSettingsActivity extends ComponentActivity {
    public static final int $stable = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-196930395, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> onCreate$lambda$3(this, composer, changed)));
    }

    public static Unit closeScreen(SubtitleSettingsActivity activity) {
        return onCreate$lambda$3$lambda$2$lambda$1$lambda$0(activity);
    }

    public static Unit themedContent(SubtitleSettingsActivity activity, Composer composer, int changed) {
        return onCreate$lambda$3(activity, composer, changed);
    }

    private static final Unit onCreate$lambda$3$lambda$2$lambda$1$lambda$0(SubtitleSettingsActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$3$lambda$2(SubtitleSettingsActivity activity, Composer composer, int changed) {
        // Skips the body when the changed flags show no new inputs and the composer permits
        // skipping.
        if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new back lambda is created only when the activity instance changed or the
            // remembered slot is still empty. Otherwise the stored one is reused.
            boolean activityChanged = composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            if (activityChanged || onBack == Composer.Companion.getEmpty()) {
                onBack = (Function0<Unit>) () -> onCreate$lambda$3$lambda$2$lambda$1$lambda$0(activity);
                composer.updateRememberedValue(onBack);
            }
            Function0 onBackClick = (Function0) onBack;
            SubtitleSettingsScreenKt.SubtitleSettingsScreen(onBackClick, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$3(SubtitleSettingsActivity activity, Composer composer, int changed) {
        // Same skip rule as the inner content. When it applies, the theme wrapper is not
        // recomposed.
        if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppThemeKt.QuaveLioTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1962017429, true,
                    (Function2<Composer, Integer, Unit>) (c, ch) -> onCreate$lambda$3$lambda$2(activity, c, ch),
                    composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
