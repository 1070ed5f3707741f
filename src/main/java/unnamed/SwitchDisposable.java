/*
 * Undoes one of two registrations chosen by kind: kind 0 removes an entry observer from the
 * target's p field, and every other kind removes a function from a registry's callbacks.
 */
package unnamed;

public final class SwitchDisposable implements Disposable {
    public final byte kind;
    public final Object listener;
    public final Object target;

    public SwitchDisposable(Object target, Object listener, byte kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        // Kind selects the cast, so a kind that does not match the target's type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((androidx.navigation.b) this.target).p.removeObserver((EntryObserver) this.listener);
                return;
            default:
                ((CallbackRegistry) this.target).callbacks.remove((Function1) this.listener);
                return;
        }
    }
}
