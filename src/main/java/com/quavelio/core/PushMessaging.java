/*
 * Turns on Firebase messaging auto-init only when Google Play services report SUCCESS, and only
 * then subscribes this install to the "all" topic. Without Play services, auto-init is switched
 * off and an info line is logged. A failed subscription is logged as a warning and is not retried.
 */
package com.quavelio.core;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.messaging.FirebaseMessaging;

public final class PushMessaging {
    public static final int $stable;
    public static final PushMessaging INSTANCE = new PushMessaging();

    private PushMessaging() {
    }

    public final void initialize(Context context) {
        context.getClass();
        boolean playServicesAvailable = false;
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS) {
            playServicesAvailable = true;
        }
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.getClass();
        firebaseMessaging.setAutoInitEnabled(playServicesAvailable);
        if (!playServicesAvailable) {
            Log.i("LiaMessaging", "Push notifications unavailable: Google Play services are not ready");
            return;
        }
        // The subscription completes asynchronously. Only its failure is handled, by logging
        // through warnSubscribeFailed.
        firebaseMessaging.subscribeToTopic("all").addOnFailureListener(error -> warnSubscribeFailed(error));
    }

    private static final void warnSubscribeFailed(Exception error) {
        error.getClass();
        Log.w("LiaMessaging", "Could not subscribe to notifications", error);
    }

    static {
        $stable = 0;
    }
}
