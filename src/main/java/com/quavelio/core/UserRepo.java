/*
 * Counts users stored under the "users" node of a Firebase Realtime Database and writes this
 * device's presence record there. The singleton resolves usersRef once, in its static initializer.
 * listenUserStats attaches a listener that recomputes the counts from the whole subtree on each
 * change. updatePresence reads firstSeen before it writes the record, and it registers server-side
 * onDisconnect writes that mark the user offline.
 */
package com.quavelio.core;

import android.os.Build;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

public final class UserRepo {
    public static final UserRepo INSTANCE = new UserRepo();
    /**
     * Declared before the static block, so db is already set when the static block runs.
     */
    private static final DatabaseReference db = FirebaseRepo.INSTANCE.getDb();
    private static final DatabaseReference usersRef;

    public static final int $stable = 8;

    private UserRepo() {
    }

    static {
        DatabaseReference child = db.child("users");
        child.getClass();

        usersRef = child;
    }

    /**
     * onData receives (active, online, offline) on every change; the listener is returned so the
     * caller can detach it.
     */
    public final ValueEventListener listenUserStats(Function3<? super Integer, ? super Integer, ? super Integer, Unit> onData) {
        onData.getClass();
        ValueEventListener valueEventListener = new ValueEventListener() {
            public void onCancelled(DatabaseError databaseError) {
                databaseError.getClass();
            }

            public void onDataChange(DataSnapshot dataSnapshot) {
                dataSnapshot.getClass();
                // One timestamp per snapshot, so every user is compared against the same instant.
                long currentTimeMillis = System.currentTimeMillis();
                Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                children.getClass();
                FUser user;
                int active = 0;
                int online = 0;
                int offline = 0;
                for (DataSnapshot userSnapshot : children) {
                    // only users seen within the last 30 days are counted
                    if ((user = userSnapshot.getValue(FUser.class)) != null && currentTimeMillis - user.getLastSeen() < 2592000000L) {
                        // Each counted user is either online or offline, so active always equals
                        // online + offline.
                        active++;
                        if (user.isOnline()) {
                            online++;
                        } else {
                            offline++;
                        }
                    }
                }
                onData.invoke(active, online, offline);
            }
        };
        usersRef.addValueEventListener(valueEventListener);
        return valueEventListener;
    }

    public static void updatePresence(String deviceId) {
        deviceId.getClass();
        DatabaseReference userRef = usersRef.child(deviceId);
        userRef.getClass();
        Pair<?, ?>[] presenceEntries = new Pair[5];
        presenceEntries[0] = new Pair<>("deviceId", deviceId);
        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        presenceEntries[1] = new Pair<>("deviceModel", deviceModel);
        String osVersion = "Android " + Build.VERSION.RELEASE;
        presenceEntries[2] = new Pair<>("osVersion", osVersion);
        presenceEntries[3] = new Pair<>("isOnline", Boolean.TRUE);
        // The server replaces this placeholder with its own time when the data is written.
        Map timestamp = ServerValue.TIMESTAMP;
        presenceEntries[4] = new Pair<>("lastSeen", timestamp);
        LinkedHashMap presence = new LinkedHashMap<>(MapsKt.mapCapacity(5));
        MapsKt.putAll(presence, presenceEntries);
        // firstSeen is only added when the user has none yet
        userRef.child("firstSeen").get().addOnSuccessListener(snapshot -> updatePresence$lambda$0(presence, userRef, snapshot));
        // These run on the server when this client's connection drops, and they are registered
        // without waiting for the firstSeen read.
        userRef.child("isOnline").onDisconnect().setValue(Boolean.FALSE);
        userRef.child("lastSeen").onDisconnect().setValue(timestamp);
    }

    public static Unit storeFirstSeen(LinkedHashMap presence, DatabaseReference userRef, DataSnapshot snapshot) {
        return updatePresence$lambda$0(presence, userRef, snapshot);
    }

    /**
     * Mutates the presence map in place. updateChildren writes only the listed keys, so other
     * fields, such as an existing firstSeen, stay untouched. If the firstSeen read fails, this
     * never runs and no presence fields are written.
     */
    private static final Unit updatePresence$lambda$0(Map map, DatabaseReference databaseReference, DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            map.put("firstSeen", ServerValue.TIMESTAMP);
        }
        databaseReference.updateChildren(map);
        return Unit.INSTANCE;
    }
}
