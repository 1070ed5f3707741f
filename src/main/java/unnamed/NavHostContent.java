/*
 * Function that holds every argument of a navHost call and, when invoked with a composer, calls
 * NavHostFunctions.navHost again with those same arguments. This lets the same navigation host be
 * rendered again without the original caller supplying anything but the composer.
 */
package unnamed;

public final class NavHostContent extends Lambda implements Function2 {

    public final NavigationController stateHolder;
    public final androidx.navigation.i navigator;
    public final androidx.compose.ui.d modifier;
    public final AlignmentHolder scope;
    public final Function1<TransitionScope<androidx.navigation.b>, EnterAnimation> enterTransition;
    public final Function1<TransitionScope<androidx.navigation.b>, ExitAnimation> enterSpec;
    public final Function1<TransitionScope<androidx.navigation.b>, EnterAnimation> exitTransition;
    public final Function1<TransitionScope<androidx.navigation.b>, ExitAnimation> exitSpec;
    public final int flags;

    public NavHostContent(NavigationController stateHolder, androidx.navigation.i navigator, androidx.compose.ui.d modifier, AlignmentHolder scope, Function1 enterTransition, Function1 enterSpec, Function1 exitTransition, Function1 exitSpec, int flags) {
        super(2);
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.modifier = modifier;
        this.scope = scope;
        this.enterTransition = enterTransition;
        this.enterSpec = enterSpec;
        this.exitTransition = exitTransition;
        this.exitSpec = exitSpec;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        // The lowest bit is forced on before updateChangedFlags: flags 0 are passed as 1, and
        // flags 4 as 5.
        int i = UpdateChangedFlags.updateChangedFlags(this.flags | 1);
        Composer lights = (Composer) obj;
        // The arguments go back in the order they were captured, with the composer and derived
        // flags last.
        NavHostFunctions.navHost(stateHolder, navigator, modifier, scope, enterTransition, enterSpec, exitTransition, exitSpec, lights, i);
        return Unit.INSTANCE;
    }
}
