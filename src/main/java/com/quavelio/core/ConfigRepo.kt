/*
 * Reads, watches and writes the app_config node of Firebase Realtime Database as an AppConfig.
 * getConfig fetches it once. listenConfig subscribes and hands back the listener so the caller can
 * detach it later. updateConfig writes the node, then calls FirebaseRepo.updateDataVersion so
 * other readers can see that data changed.
 */
package com.quavelio.core

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout

object ConfigRepo {
    private val db = FirebaseRepo.db

    /**
     * A timeout after 8000 ms, any exception or an empty node all yield a default AppConfig.
     */
    suspend fun getConfig(): AppConfig = try {
        withTimeout(8000) {
            db.child("app_config").get().await().getValue(AppConfig::class.java)
        } ?: AppConfig()
    } catch (e: Exception) { AppConfig() }

    fun listenConfig(onData: (AppConfig) -> Unit): ValueEventListener {
        val l = object : ValueEventListener {
            override fun onDataChange(snap: DataSnapshot) { onData(snap.getValue(AppConfig::class.java) ?: AppConfig()) }
            // Cancellation is ignored, so onData simply stops being called.
            override fun onCancelled(e: DatabaseError) {}
        }
        db.child("app_config").addValueEventListener(l); return l
    }

    fun updateConfig(config: AppConfig, onDone: () -> Unit) {
        // The data version is bumped and onDone runs only when the write succeeded.
        db.child("app_config").setValue(config).addOnCompleteListener { if (it.isSuccessful) { FirebaseRepo.updateDataVersion(); onDone() } }
    }
}
