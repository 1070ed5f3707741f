/*
 * Holds two composable singletons: a navigation destination body that renders the profile screen,
 * and a small box bordered and filled in the play-red color for use in a box scope. The static
 * block wraps each content function in a ComposableLambdaImpl with a fixed key, the getters on
 * INSTANCE hand out those shared objects, and the public static methods forward to the private
 * bodies.
 */
package com.quavelio.home;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.d;
import androidx.navigation.b;

import com.quavelio.core.AppColors;
import com.quavelio.user.ProfileAndFavoritesKt;

import unnamed.Borders;
import unnamed.BoxKt;
import unnamed.BoxScope;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.CornerShapes;
import unnamed.Function3;
import unnamed.Function4;
import unnamed.NavHostScope;
import unnamed.ProfileScreenContentFunction;
import unnamed.RedIndicatorContentFunction;
import unnamed.Shape;
import unnamed.Unit;

public final class ComposableSingletons$MainScreenKt {
    public static final ComposableSingletons$MainScreenKt INSTANCE = new ComposableSingletons$MainScreenKt();
    private static Function4<NavHostScope, b, Composer, Integer, Unit> _lambda$_932226285;
    private static Function3<BoxScope, Composer, Integer, Unit> lambda$734089501;

    static {
        ProfileScreenContentFunction profileScreenContent = new ProfileScreenContentFunction();
        _lambda$_932226285 = new ComposableLambdaImpl(-932226285, profileScreenContent, false);
        RedIndicatorContentFunction redIndicatorContent = new RedIndicatorContentFunction();
        lambda$734089501 = new ComposableLambdaImpl(734089501, redIndicatorContent, false);
    }

    public static Unit RedIndicatorContent(BoxScope scope, Composer composer, int i) {
        return lambda_734089501$lambda$1(scope, composer, i);
    }

    public static Unit ProfileScreenContent(NavHostScope scope, b entry, Composer composer, int i) {
        return lambda__932226285$lambda$0(scope, entry, composer, i);
    }

    /**
     * Neither body here checks its change flags, so each draws on every call. The modifier chain
     * starts from base with 4, adds a 4-wide PlayRed border in shape SMALL, then passes the result
     * to a.b with PlayRed and the same shape; the Box gets no content.
     */
    private static final Unit lambda_734089501$lambda$1(BoxScope scope, Composer composer, int i) {
        d modifier = g.l(d.a.a, 4.0F);
        Shape shape = CornerShapes.SMALL;
        AppColors colors = AppColors.INSTANCE;
        BoxKt.Box(a.b(Borders.border(modifier, 4.0F, shape, 0L, colors.getPlayRed_0d7_KjU(), 12),
                colors.getPlayRed_0d7_KjU(), shape), composer, 0);
        return Unit.INSTANCE;
    }

    /**
     * Ignores scope and the entry b and always renders ProfileScreen with the fixed string "1.1".
     */
    private static final Unit lambda__932226285$lambda$0(NavHostScope scope, b entry, Composer composer, int i) {
        ProfileAndFavoritesKt.ProfileScreen("1.1", composer, 6, 0);
        return Unit.INSTANCE;
    }

    public final Function4<NavHostScope, b, Composer, Integer, Unit> getLambda$_932226285$TVMainApp_release() {
        return _lambda$_932226285;
    }

    public final Function3<BoxScope, Composer, Integer, Unit> getLambda$734089501$TVMainApp_release() {
        return lambda$734089501;
    }
}
