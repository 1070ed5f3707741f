/*
 * Bundles an owner, a config, a dirty flag, a lock object and a vector of weak observer references
 * that starts with 16 slots.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ObserverRegistry {
    public final RegistryOwner owner;
    public final RegistryConfig config;

    public boolean dirty;
    public final Object lock;
    public final ObjectVector<WeakReference<StateObserver>> observers;

    public ObserverRegistry(RegistryOwner owner, RegistryConfig config) {
        this.owner = owner;
        this.config = config;
        this.lock = new Object();
        // Weak references let an observer be garbage collected while it is still listed.
        this.observers = new ObjectVector<>(new WeakReference[16]);
    }
}
