// Stand-in for Firebase App Check (not served by the registries): a token an AppCheckProvider gives.
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
