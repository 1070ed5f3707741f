/*
 * Runs an effect when remembered and keeps the Disposable it returns, then disposes that on
 * forget; abandonment does nothing.
 */
package unnamed;

public final class DisposableEffectHandler implements RememberObserver {
    public final Function1<DisposableScope, Disposable> effect;
    public Disposable disposable;

    public DisposableEffectHandler(Function1<? super DisposableScope, ? extends Disposable> effect) {
        this.effect = (Function1<DisposableScope, Disposable>) effect;
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onForgotten() {
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }
        // Clearing the field means a second onForgotten call finds null and does not dispose
        // again.
        this.disposable = null;
    }

    @Override
    public final void onRemembered() {
        this.disposable = this.effect.invoke(EffectScope.INSTANCE);
    }
}
