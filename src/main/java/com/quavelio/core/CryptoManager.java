/*
 * Encrypts and decrypts strings with AES in CBC mode and carries the ciphertext as Base64 text.
 * The key is derived lazily on first use from a SHA-256 digest of a seed built from the package
 * name and ANDROID_ID, so CoreContext must be initialized first. The same key and IV serve both
 * directions, so encrypt output decrypts back, and both methods return their input unchanged when
 * the cipher step throws.
 */
package com.quavelio.core;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * مسؤول عن التشفير وفك التشفير باستخدام AES-256
 *
 * المفتاح مشتق من:
 * 1. ANDROID_ID
 * 2. Package Name (ثابت)
 * 3. Salt ثابت
 * باستخدام SHA-256 → مفتاح AES-256 فريد لكل جهاز
 */
public final class CryptoManager {

    public static final int $stable = 8;

    public static final CryptoManager INSTANCE = new CryptoManager();

    private CryptoManager() {}

    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

    public static SecretKeySpec getSharedKeySpec() {
        return createKeySpec();
    }
    /**
     * Computes the key once on first access and then reuses it, whereas getSharedKeySpec builds a
     * fresh key on every call.
     */
    private static final Lazy keySpecDelegate = LazyKt.lazy(CryptoManager::getSharedKeySpec);
    private static final IvParameterSpec ivSpec = new IvParameterSpec(new byte[]{1, 9, 8, 6, 0, 7, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0});

    private static SecretKeySpec getKeySpec() {
        return (SecretKeySpec) keySpecDelegate.getValue();
    }
    private static final SecretKeySpec createKeySpec() {
        try {
            Context context = CoreContext.INSTANCE.get();
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // ANDROID_ID can be null; in that case a fixed fallback takes its place in the seed.
            if (androidId == null) androidId = "lia_default_vault";
            String pkg = context.getPackageName();
            String uniqueSeed = "vault_" + pkg + "_" + androidId + "_top_secret";
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 yields 32 bytes, which makes this an AES-256 key.
            byte[] keyBytes = digest.digest(uniqueSeed.getBytes(Charsets.UTF_8));
            return new SecretKeySpec(keyBytes, "AES");
        } catch (Throwable e) {
            // rethrow always throws, so this line never returns, and checked exceptions such as
            // NoSuchAlgorithmException propagate unwrapped.
            throw rethrow(e);
        }
    }

    public static String decrypt(String encoded) {
        encoded.getClass();
        if (StringsKt.isBlank(encoded)) return "";
        // Only strings that contain '=' or lack '{' are tried as ciphertext. For example, {"a":1}
        // is returned as it is, with no decryption attempted.
        if (StringsKt.contains(encoded, "=", false) || !StringsKt.contains(encoded, "{", false)) {
            try {
                Cipher cipher = Cipher.getInstance(ALGORITHM);
                cipher.init(Cipher.DECRYPT_MODE, getKeySpec(), ivSpec);
                byte[] decoded = Base64.decode(encoded, Base64.NO_WRAP);
                byte[] decrypted = cipher.doFinal(decoded);
                if (decrypted == null) throw new NullPointerException("null cannot be cast to non-null type kotlin.ByteArray");
                return new String(decrypted, Charsets.UTF_8);
            } catch (Exception e) {
                return encoded;
            }
        }
        return encoded;
    }

    public static String encrypt(String plainText) {
        plainText.getClass();
        // Blank input gives an empty string here, as in decrypt, so blank values stay blank in
        // both directions.
        if (StringsKt.isBlank(plainText)) return "";
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, getKeySpec(), ivSpec);
            byte[] bytes = plainText.getBytes(Charsets.UTF_8);
            bytes.getClass();
            byte[] encrypted = cipher.doFinal(bytes);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return plainText;
        }
    }

    // يعيد رمي الاستثناء كما هو دون تغليفه
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
