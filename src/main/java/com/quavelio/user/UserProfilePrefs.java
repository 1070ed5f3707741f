/*
 * Stores the user's display name and avatar id in a private SharedPreferences file. The file is
 * opened through CoreContext the first time getPrefs is called, not when the class loads. Reads
 * fall back to defaults when nothing is stored: a fixed placeholder name for the display name and
 * 0 for the avatar id.
 */
package com.quavelio.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavelio.core.CoreContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class UserProfilePrefs {
    private static final String KEY_AVATAR = "user_avatar_id";
    private static final String KEY_NAME = "user_display_name";
    private static final String PREFS = "user_profile_prefs";
    public static final UserProfilePrefs INSTANCE = new UserProfilePrefs();
    /**
     * The lazy holder opens the file once and reuses it for every later read and write.
     */
    private static final Lazy prefs$delegate = LazyKt.lazy((Function0<SharedPreferences>) () -> prefs_delegate$lambda$0());
    public static final int $stable = 8;

    private UserProfilePrefs() {
    }

    /**
     * Calls the opener directly rather than going through the lazy holder.
     */
    public static SharedPreferences createPrefs() {
        return prefs_delegate$lambda$0();
    }

    private final SharedPreferences getPrefs() {
        return (SharedPreferences) prefs$delegate.getValue();
    }

    private static final SharedPreferences prefs_delegate$lambda$0() {
        return CoreContext.INSTANCE.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public final String getDisplayName() {
        String name = getPrefs().getString(KEY_NAME, "Lia Elite");
        // getString can return null despite the default argument, for example when null was
        // stored, so the placeholder is applied again here.
        return name == null ? "Lia Elite" : name;
    }

    public final void setDisplayName(String name) {
        String storedName;
        SharedPreferences.Editor editor = getPrefs().edit();
        // Empty or whitespace-only names are replaced by the placeholder, so a blank name passed
        // here is never stored as is.
        if (StringsKt.isBlank(name)) {
            storedName = "Lia Elite";
        } else {
            storedName = name;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.putString(KEY_NAME, storedName).apply();
    }

    public final int getAvatarId() {
        return getPrefs().getInt(KEY_AVATAR, 0);
    }

    public final void setAvatarId(int id) {
        getPrefs().edit().putInt(KEY_AVATAR, id).apply();
    }
}
