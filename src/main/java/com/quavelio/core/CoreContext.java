/*
 * Keeps one application Context for code that gets no Context passed in, so init must run before
 * any call to get.
 */
package com.quavelio.core;

import android.content.Context;

public final class CoreContext {

    public static final int $stable = 8;

    public static final CoreContext INSTANCE = new CoreContext();

    private CoreContext() {}

    private static Context appContext;

    /** يجب استدعاء هذا من LiaApp.onCreate() */
    public static void init(Context context) {
        context.getClass();
        // Only the first init counts. It keeps the application context rather than the one passed
        // in, so passing an Activity does not hold on to that Activity.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /** الحصول على Context التطبيق من أي مكان */
    public static Context get() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        throw new IllegalStateException("CoreContext not initialized. Call CoreContext.init(context) in Application.onCreate()");
    }
}
