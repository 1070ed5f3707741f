// Stand-in for the Firebase Realtime Database SDK (not served by the registries): one in-memory
// JSON tree per database URL. A run or a test seeds it from a JSON file named by the system
// property quavelio.firebase.seed (read when the instance is made) or through loadJson.
// Listeners are called on the main looper, like the SDK's.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    public static final String SEED_PROPERTY = "quavelio.firebase.seed";
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;
    private long pushSequence = new SecureRandom().nextLong() >>> 4;

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;
        Object delivered;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
        String seed = System.getProperty(SEED_PROPERTY);
        if (seed != null && !seed.isEmpty()) {
            try {
                loadJson(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + SEED_PROPERTY + " file " + seed, e);
            }
        }
    }

    public static FirebaseDatabase getInstance() {
        return getInstance("default");
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        return INSTANCES.computeIfAbsent(url, u -> new FirebaseDatabase());
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    /** Replaces the whole tree by the given JSON text (for seeding runs and tests). */
    public void loadJson(String json) {
        Map<String, Object> update = new HashMap<>();
        update.put("", ClassMapper.parseJson(json));
        write(update);
    }

    synchronized Object read(String[] path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** Applies writes (slash-separated path -> value) as one change, then tells listeners. */
    void write(Map<String, Object> updates) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            Object newRoot = root;
            for (Map.Entry<String, Object> update : updates.entrySet()) {
                newRoot = ClassMapper.put(newRoot, DatabaseReference.split(update.getKey()), 0,
                        ClassMapper.toTree(update.getValue()));
            }
            root = newRoot;
            for (Registration registration : registrations) {
                Object value = read(registration.ref.path);
                if (!Objects.equals(value, registration.delivered)) {
                    registration.delivered = value;
                    calls.add(() -> deliver(registration, value));
                }
            }
        }
        calls.forEach(mainHandler::post);
    }

    synchronized void addListener(DatabaseReference ref, ValueEventListener listener) {
        Registration registration = new Registration(ref, listener);
        registration.delivered = read(ref.path);
        registrations.add(registration);
        Object value = registration.delivered;
        mainHandler.post(() -> deliver(registration, value));
    }

    synchronized void removeListener(DatabaseReference ref, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.ref.equals(ref));
    }

    private void deliver(Registration registration, Object value) {
        synchronized (this) {
            if (!registrations.contains(registration)) return;
        }
        registration.listener.onDataChange(new DataSnapshot(registration.ref, value));
    }

    /** A 20-character key: 8 for the time, 12 for a rising sequence, so keys sort by creation. */
    synchronized String pushKey() {
        char[] key = new char[20];
        long time = System.currentTimeMillis();
        for (int i = 7; i >= 0; i--, time >>>= 6) key[i] = PUSH_CHARS.charAt((int) (time & 63));
        long sequence = ++pushSequence;
        for (int i = 19; i >= 8; i--, sequence >>>= 6) key[i] = PUSH_CHARS.charAt((int) (sequence & 63));
        return new String(key);
    }
}
