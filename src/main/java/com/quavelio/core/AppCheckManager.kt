/*
 * Installs a custom App Check provider factory and fetches App Check tokens by blocking on the
 * result. init records success in a shared flag, so the factory is installed once per process.
 * Until a FirebaseApp exists, init returns without setting the flag, so a later call can retry.
 * getToken needs the default FirebaseApp, waits up to timeoutMs, and turns every failure into
 * null.
 */
package com.quavelio.core

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import java.util.concurrent.TimeUnit

/**
 * Firebase App Check initialization helper.
 */
object AppCheckManager {

    private const val TAG = "AppCheckManager"

    /**
     * Set only after installation succeeds, so a skipped or failed attempt leaves it false and the
     * next init tries again.
     */
    @Volatile
    private var initialized = false

    /**
     * Initialize App Check with the custom provider factory.
     * Skipped while no FirebaseApp is initialized.
     */
    fun init(context: Context) {
        if (initialized) return
        try {
            if (FirebaseApp.getApps(context).isEmpty()) {
                Log.w(TAG, "FirebaseApp is not initialized yet, skipping AppCheck init")
                return
            }

            val appCheck = FirebaseAppCheck.getInstance()

            appCheck.installAppCheckProviderFactory(LiaCustomAppCheckProviderFactory(context))
            Log.i(TAG, "Installed LiaCustomAppCheckProviderFactory for AppCheck")

            initialized = true
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to initialize AppCheck", e)
        }
    }

    /**
     * Fetch an AppCheck token with a timeout. Returns null if not available.
     */
    fun getToken(forceRefresh: Boolean = false, timeoutMs: Long = 5000L): String? {
        // FirebaseApp.getInstance throws when the default app is not initialized, so that case
        // becomes null here.
        val app = try {
            FirebaseApp.getInstance()
        } catch (e: Throwable) {
            null
        }
        if (app == null) return null
        return try {
            val appCheck = FirebaseAppCheck.getInstance(app)
            val task = appCheck.getAppCheckToken(forceRefresh)
            // Blocks the caller until the task completes; running past timeoutMs (5000 ms by
            // default) throws and falls to the catch below.
            val informer = Tasks.await(task, timeoutMs, TimeUnit.MILLISECONDS)
            val token = informer?.token
            if (token.isNullOrBlank()) {
                Log.w(TAG, "AppCheck token was empty")
                null
            } else {
                // Only the first 8 characters are logged.
                Log.d(TAG, "Successfully acquired AppCheck token (prefix=${token.take(8)}...)")
                token
            }
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to retrieve AppCheck token: ${e.message}")
            null
        }
    }
}
