/*
 * Runnable that, when run, unregisters the captured activity lifecycle callbacks from the captured
 * Application. This lets the removal be handed off as a task and carried out later.
 */
package unnamed;

import android.app.Application;

public final class UnregisterCallbackTask implements Runnable {
    public final Application application;
    public final LifecycleCallbackRegistry.Callbacks callbacks;

    public UnregisterCallbackTask(Application application, LifecycleCallbackRegistry.Callbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
