/*
 * Holds five small composable pieces for the settings screen, each built once in the static
 * initializer as a keyed ComposableLambdaImpl and exposed through a getter. Two take only a
 * Composer and flags: a back-arrow icon and a white label. Three are row-scoped labels that differ
 * only in their fixed literal text and color: primary gold, a color built from a long, and gray.
 * None lays out a node of its own; each body makes a single Text or Icon call.
 */
package com.quavelio.user;

import com.quavelio.core.AppColors;

import unnamed.BackArrowIcon;
import unnamed.ColorKt;
import unnamed.Colors;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconKt;
import unnamed.RowScope;
import unnamed.TextKt;
import unnamed.Unit;

/**
 * The fields are set once in the static block and never reassigned, so each getter keeps returning
 * the same wrapper.
 */
public final class ComposableSingletons$SettingsScreenKt {
    public static final ComposableSingletons$SettingsScreenKt INSTANCE = new ComposableSingletons$SettingsScreenKt();
    private static Function2<Composer, Integer, Unit> _lambda$_1337067592;
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_1918167888;
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_971130002;
    private static Function2<Composer, Integer, Unit> lambda$660283337;
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_1782172513;

    static {
        // Each key matches the number in its field name, with the leading underscore standing for
        // a minus sign: _lambda$_1337067592 gets -1337067592.
        _lambda$_1337067592 = new ComposableLambdaImpl(-1337067592,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SettingsScreenKt::lambda__1337067592$lambda$0,
                false);
        _lambda$_1918167888 = new ComposableLambdaImpl(-1918167888,
                (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$SettingsScreenKt::lambda__1918167888$lambda$1,
                false);
        _lambda$_971130002 = new ComposableLambdaImpl(-971130002,
                (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$SettingsScreenKt::lambda__971130002$lambda$2,
                false);
        lambda$660283337 = new ComposableLambdaImpl(660283337,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SettingsScreenKt::lambda_660283337$lambda$3, false);
        _lambda$_1782172513 = new ComposableLambdaImpl(-1782172513,
                (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$SettingsScreenKt::lambda__1782172513$lambda$4,
                false);
    }

    /**
     * A white label with a fixed literal text; it passes 0L for size and null for weight, leaving
     * both to Text's defaults. It skips when changed & 3 equals 2 and the composer allows it:
     * changed = 2 skips, while changed = 3 emits again.
     */
    private static final Unit lambda_660283337$lambda$3(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text("\u0645\u0633\u062d \u0627\u0644\u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u0645\u0624\u0642\u062a\u0629",
                    null, Colors.White, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1337067592$lambda$0(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The description is the literal "Back", the modifier is null, and the tint is the
            // primary text color.
            IconKt.Icon(BackArrowIcon.get(), "Back", null, AppColors.INSTANCE.getTextPrimary_0d7_KjU(), composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * A row label in the primary gold color. As in the other row bodies, changed & 0x11 must equal
     * 16 to skip: 16 skips, while 17 emits again.
     */
    private static final Unit lambda__1782172513$lambda$4(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text("\u0625\u063a\u0644\u0627\u0642", null, AppColors.INSTANCE.getPrimaryGold_0d7_KjU(), 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1918167888$lambda$1(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The color comes from ColorKt.Color applied to a long literal rather than from a
            // named constant.
            TextKt.Text("\u0645\u0633\u062d \u0627\u0644\u0622\u0646", null, ColorKt.Color(4293212469L), 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return Unit.INSTANCE;
    }

    /**
     * A row label with a fixed literal text, drawn in Colors.Gray.
     */
    private static final Unit lambda__971130002$lambda$2(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text("\u0625\u0644\u063a\u0627\u0621", null, Colors.Gray, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 390, 0, 131066);
        }
        return Unit.INSTANCE;
    }

    /**
     * The getters hand back the static wrappers unchanged, so callers always receive the instances
     * built when the class was initialized.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1337067592$TVMainApp_release() {
        return _lambda$_1337067592;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1782172513$TVMainApp_release() {
        return _lambda$_1782172513;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1918167888$TVMainApp_release() {
        return _lambda$_1918167888;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_971130002$TVMainApp_release() {
        return _lambda$_971130002;
    }

    public final Function2<Composer, Integer, Unit> getLambda$660283337$TVMainApp_release() {
        return lambda$660283337;
    }
}
