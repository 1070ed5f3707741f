// Stand-in for the Firebase Realtime Database SDK (not served by the registries). The
// in-memory database never cancels a listener; the type is what onCancelled receives.
package com.google.firebase.database;

public final class DatabaseError {
    private DatabaseError() {}
}
