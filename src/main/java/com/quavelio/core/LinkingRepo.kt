/*
 * Reads and writes content links and stream providers in a Firebase Realtime Database tree through
 * the shared FirebaseRepo.db reference. Links sit under content_links/type/tmdbId and providers
 * under providers/contentType/id. Reads suspend until the fetch finishes. Writes and deletes
 * return at once, and each calls FirebaseRepo.updateDataVersion when its operation completes.
 */
package com.quavelio.core

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.tasks.await

object LinkingRepo {

    private val db: DatabaseReference = FirebaseRepo.db

    // ─── Content Links ──────────────────────────────────────── //

    suspend fun getLinkForContent(tmdbId: Int, type: String): ContentLink? {
        // Any exception, including a failed fetch, returns null, which is the same result as a
        // link that does not exist.
        return try {
            val snapshot = db.child("content_links").child(type).child(tmdbId.toString()).get().await()
            snapshot.getValue(ContentLink::class.java)
        } catch (e: Exception) { null }
    }

    suspend fun getAllLinks(type: String): List<ContentLink> {
        return try {
            val snapshot = db.child("content_links").child(type).get().await()
            // Children that cannot be mapped to ContentLink are dropped by mapNotNull, so one bad
            // entry does not fail the whole list.
            snapshot.children.mapNotNull { it.getValue(ContentLink::class.java) }
        } catch (e: Exception) { emptyList() }
    }

    fun saveLink(link: ContentLink) {
        // The path is keyed by type and tmdbId, so saving a second link for the same pair
        // overwrites the first.
        db.child("content_links").child(link.type).child(link.tmdbId.toString())
            .setValue(link)
            .addOnCompleteListener(::onLinkSaveComplete)
    }

    private fun onLinkSaveComplete(task: Task<Void>) {
        FirebaseRepo.updateDataVersion()
    }

    // ─── Provider Management ──────────────────────────────────── //

    suspend fun getProviders(contentType: String): List<StreamProvider> {
        return try {
            val snapshot = db.child("providers").child(contentType).get().await()
            snapshot.children.mapNotNull { it.getValue(StreamProvider::class.java) }
        } catch (e: Exception) { emptyList() }
    }

    fun saveProvider(provider: StreamProvider) {
        val ref = db.child("providers").child(provider.contentType)
        // A blank id gets a fresh push key, and if no key is produced the method returns without
        // writing. The key is stored back on the provider, so the caller's object carries the id
        // it was saved under.
        val id = provider.id.ifBlank { ref.push().key ?: return }
        provider.id = id
        ref.child(id).setValue(provider)
            .addOnCompleteListener(::onProviderSaveComplete)
    }

    private fun onProviderSaveComplete(task: Task<Void>) {
        FirebaseRepo.updateDataVersion()
    }

    fun deleteProvider(id: String, contentType: String) {
        db.child("providers").child(contentType).child(id).removeValue()
            .addOnCompleteListener(::onProviderDeleteComplete)
    }

    private fun onProviderDeleteComplete(task: Task<Void>) {
        FirebaseRepo.updateDataVersion()
    }
}
