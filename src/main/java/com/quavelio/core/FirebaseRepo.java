package com.quavelio.core;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Singleton مركزي لـ FirebaseDatabase reference
 */
public final class FirebaseRepo {

    public static final int $stable = 8;

    public static final FirebaseRepo INSTANCE = new FirebaseRepo();

    private FirebaseRepo() {}

    /**
     * المرجع الجذري لقاعدة بيانات Firebase Realtime Database
     * مع الرجوع إلى عنوان صريح عند فشل النسخة الافتراضية
     */
    public static final DatabaseReference db;
    static {
        DatabaseReference dB;
        try {
            dB = FirebaseDatabase.getInstance().getReference();
        } catch (Exception e) {
            dB = FirebaseDatabase.getInstance("https://sample-project-default-rtdb.example").getReference();
        }
        db = dB;
    }

    public DatabaseReference getDb() {
        return db;
    }

    /**
     * إزالة مستمع Real-time من العقدتين اللتين يُضاف عليهما (app_config في ConfigRepo و networks في LiveRepo)
     */
    public static void removeListener(ValueEventListener listener) {
        listener.getClass();
        db.child("app_config").removeEventListener(listener);
        db.child("networks").removeEventListener(listener);
    }

    /** تحديث مفتاح db_version بالوقت الحالي */
    public static void updateDataVersion() {
        try {
            long version = System.currentTimeMillis();
            db.child("app_config/db_version").setValue(version);
            db.child("config/db_version").setValue(version);
        } catch (Exception e) {
            // ignore
        }
    }
}
