// Stand-in for the Firebase Realtime Database SDK (not served by the registries): a placeholder
// the in-memory database replaces with its clock when a write is applied.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
