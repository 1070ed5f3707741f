// Stand-in for the Firebase Realtime Database SDK (not served by the registries). The
// in-memory database lives in the app's process and its connection never drops, so a write
// registered here is accepted and never runs.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    OnDisconnect() {}

    public Task<Void> setValue(Object value) {
        return Tasks.forResult(null);
    }
}
