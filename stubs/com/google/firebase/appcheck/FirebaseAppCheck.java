// Stand-in for Firebase App Check (not served by the registries): tokens come from the installed
// provider factory alone; without one there is no token.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private AppCheckProviderFactory factory;
    private AppCheckProvider provider;

    private FirebaseAppCheck() {}

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public static FirebaseAppCheck getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
        this.provider = null;
    }

    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (factory == null) return Tasks.forException(new IllegalStateException("No AppCheckProvider installed"));
        if (provider == null) provider = factory.create(FirebaseApp.getInstance());
        return provider.getToken();
    }
}
