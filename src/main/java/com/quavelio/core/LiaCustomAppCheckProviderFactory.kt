package com.quavelio.core

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory

/**
 * The App Check provider that AppCheckManager installs. Device attestation is a service the app
 * cannot reach here, so this plain stand-in attests nothing: every token request fails, and
 * AppCheckManager.getToken() answers null.
 */
class LiaCustomAppCheckProviderFactory(private val context: Context) : AppCheckProviderFactory {
    override fun create(app: FirebaseApp): AppCheckProvider = AppCheckProvider {
        Tasks.forException(IllegalStateException("No App Check attestation available"))
    }
}
