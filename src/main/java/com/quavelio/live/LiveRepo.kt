/*
 * Reads and writes a Firebase Realtime Database tree of networks, each holding channels that hold
 * playable sources. Reads from listenNetworks and getNetworks turn snapshots into a map of network
 * id to FNetwork through parseNetwork, then parseChannel, then parseSource, and drop entries that
 * fail to parse. Writes address paths under networks/<networkId>/channels/<channelId>/sources, and
 * most of them call FirebaseRepo.updateDataVersion only after a successful write. Changes that
 * touch several entries go through updateChildren with slash-separated paths, where a null value
 * deletes the path, so the whole set is applied as one update. Backup and restore copy the raw
 * networks tree to and from backups/networks_vault.
 */
package com.quavelio.live

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.quavelio.core.FChannel
import com.quavelio.core.FNetwork
import com.quavelio.core.FSource
import com.quavelio.core.FirebaseRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

object LiveRepo {

    /**
     * Every method shares this reference, which is taken once from FirebaseRepo.db when the object
     * is first used.
     */
    private val db: DatabaseReference = FirebaseRepo.db

    // ── Stream A: Listening (read only) ───────────────────────────────────────

    /** Listen to all networks; returns the listener so it can be removed later */
    fun listenNetworks(
        onData: (Map<String, FNetwork>) -> Unit,
        onError: (() -> Unit)? = null
    ): ValueEventListener {
        // The listener rebuilds the full map on every change under networks. To stop updates, the
        // caller removes the returned listener from db.child("networks").
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val result = mutableMapOf<String, FNetwork>()
                snapshot.children.forEach { netSnap ->
                    val net = parseNetwork(netSnap) ?: return@forEach
                    val id  = netSnap.key ?: return@forEach
                    result[id] = net
                }
                // Each change delivers a freshly built map, which is empty when networks has no
                // children.
                onData(result)
            }
            // With no onError given, a cancelled listener, such as one refused by database rules,
            // is silently ignored.
            override fun onCancelled(error: DatabaseError) { onError?.invoke() }
        }
        db.child("networks").addValueEventListener(listener)
        return listener
    }

    /** One-shot fetch of all networks; empty on any failure */
    suspend fun getNetworks(): Map<String, FNetwork> {
        return try {
            // await suspends until the read finishes and throws if the task fails, which sends
            // control to the catch blocks below.
            val snap   = db.child("networks").get().await()
            val result = mutableMapOf<String, FNetwork>()
            snap.children.forEach { netSnap ->
                val net = parseNetwork(netSnap) ?: return@forEach
                val id  = netSnap.key ?: return@forEach
                result[id] = net
            }
            result
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels instead of receiving
            // an empty map.
            throw e
        } catch (e: Exception) { emptyMap() }
    }

    // ── Stream B: Channel management (write) ──────────────────────────────────

    fun moveChannel(networkId: String, channelId: String, newOrderIndex: Int) {
        // Only the orderIndex field is overwritten, and the caller gets no completion signal.
        db.child("networks").child(networkId).child("channels").child(channelId)
            .child("orderIndex").setValue(newOrderIndex).addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun addChannel(
        networkId:     String,
        name:          String,
        logoUrl:       String,
        sources:       List<Pair<String, String>>,
        orderIndex:    Int
    ): Task<Void> {
        val chanKey = db.child("networks").child(networkId).child("channels").push().key ?: return db.child("dummy").removeValue()
        // push().key creates a unique key on the client without writing anything, and "s$i" is
        // used only if it returns null. Each source's orderIndex is its list position, so
        // [("HD","u1"),("SD","u2")] gives orderIndex 0 and 1.
        val srcMap  = sources.mapIndexed { i, (n, u) ->
            (db.child("networks").child(networkId).child("channels").child(chanKey)
                .child("sources").push().key ?: "s$i") to FSource(name = n, url = u, orderIndex = i)
        }.toMap()

        // Channel and sources are written in one setValue, so they appear together under the new
        // key.
        val channel = FChannel(name = name, logoUrl = logoUrl, orderIndex = orderIndex, sources = srcMap.toMutableMap())
        return db.child("networks").child(networkId).child("channels").child(chanKey).setValue(channel)
            .addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun updateChannel(
        networkId: String,
        channelId: String,
        name:      String,
        logoUrl:   String,
        sources:   List<Pair<String, String>>
    ) {
        // The name and logoUrl writes run separately and their outcome is not observed. Only
        // completion of the sources write can trigger updateDataVersion.
        val chanRef = db.child("networks").child(networkId).child("channels").child(channelId)
        chanRef.child("name").setValue(name)
        chanRef.child("logoUrl").setValue(logoUrl)

        // setValue replaces the whole sources node, so the keys become s0, s1 and so on, and
        // stored fields not set here, such as failCount, are dropped. For example, three sources
        // become s0, s1 and s2.
        val srcMap = sources.mapIndexed { i, (n, u) ->
            "s$i" to FSource(name = n, url = u, orderIndex = i)
        }.toMap()
        chanRef.child("sources").setValue(srcMap).addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun deleteChannel(networkId: String, channelId: String) {
        db.child("networks").child(networkId).child("channels").child(channelId)
            .removeValue().addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun deleteMultipleChannels(networkId: String, channelIds: List<String>, onComplete: () -> Unit) {
        val updates = mutableMapOf<String, Any?>()
        // A null value in updateChildren deletes that path, so all listed channels are removed in
        // one update.
        channelIds.forEach { id -> updates["networks/$networkId/channels/$id"] = null }
        db.updateChildren(updates).addOnCompleteListener {
            if (it.isSuccessful) FirebaseRepo.updateDataVersion()
            // onComplete runs whether or not the update succeeded.
            onComplete()
        }
    }

    // ── Stream C: Network management ──────────────────────────────────────────

    fun moveNetwork(networkId: String, newOrderIndex: Int) {
        // Only the network's orderIndex changes, and its channels are untouched.
        db.child("networks").child(networkId).child("orderIndex")
            .setValue(newOrderIndex).addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun updateNetwork(networkId: String, name: String, logoUrl: String) {
        val netRef = db.child("networks").child(networkId)
        // The name write is not observed, and updateDataVersion depends only on the logoUrl write.
        netRef.child("name").setValue(name)
        netRef.child("logoUrl").setValue(logoUrl)
            .addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun deleteNetwork(networkId: String) {
        // Removing the network node also removes every channel and source beneath it.
        db.child("networks").child(networkId).removeValue()
            .addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun addNetwork(name: String, account: String, logoUrl: String, orderIndex: Int, onComplete: () -> Unit) {
        // If no key can be generated, nothing is written and onComplete is not called.
        val netKey = db.child("networks").push().key ?: return
        // The account argument is stored in the abbr field. Because of the semicolon, onComplete
        // runs after both success and failure.
        db.child("networks").child(netKey).setValue(FNetwork(name = name, logoUrl = logoUrl, orderIndex = orderIndex, abbr = account))
            .addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion(); onComplete() }
    }

    /** Multi-delete multiple networks in one shot */
    fun deleteMultipleNetworks(networkIds: List<String>, onComplete: () -> Unit) {
        val updates = mutableMapOf<String, Any?>()
        // Each id maps to a null value, so all listed networks are deleted in one updateChildren
        // call.
        networkIds.forEach { id -> updates["networks/$id"] = null }
        db.updateChildren(updates).addOnCompleteListener {
            if (it.isSuccessful) FirebaseRepo.updateDataVersion()
            onComplete()
        }
    }

    /** Merge several networks into a single new network holding all their channels, removing the originals. */
    fun mergeNetworks(
        networkIds: List<String>,
        newVaultName: String,
        newAccount: String,
        newVaultLogoUrl: String,
        onComplete: (Boolean) -> Unit
    ) {
        // With an empty list the method returns at once and onComplete is never called.
        if (networkIds.isEmpty()) return

        // The whole networks tree is read once, and the merge is built from that snapshot.
        db.child("networks").get().addOnSuccessListener { snap ->
            val updates = mutableMapOf<String, Any?>()
            val mergedChannels = mutableMapOf<String, FChannel>()
            var maxOrder = 0

            // Gather all channels from the target networks
            networkIds.forEach { id ->
                val netSnap = snap.child(id)
                // A network that fails to parse contributes no channels and is not deleted.
                val net = parseNetwork(netSnap) ?: return@forEach

                // Channel keys are prefixed with their network id, so equal keys from different
                // networks do not overwrite each other. For example, channel c1 in network A
                // becomes A_c1.
                net.channels.forEach { (chId, ch) ->
                    val scopedChId = "${id}_$chId"
                    mergedChannels[scopedChId] = ch
                }
                // maxOrder starts at 0, so the new network takes the highest orderIndex among the
                // merged ones, or 0 if all are lower. Orders 3 and 7 give 7.
                if (net.orderIndex > maxOrder) maxOrder = net.orderIndex

                // Remove old network
                updates["networks/$id"] = null
            }

            // Create the new node
            val newNetKey = db.child("networks").push().key
            // Without a new key, nothing is written and the result is false.
            if (newNetKey != null) {
                val newNetwork = FNetwork(
                    abbr = newAccount,
                    name = newVaultName,
                    logoUrl = newVaultLogoUrl,
                    orderIndex = maxOrder,
                    channels = mergedChannels
                )
                // The deletions and the new node go in the same updateChildren call, so the
                // originals are removed only if the merged network is written too.
                updates["networks/$newNetKey"] = newNetwork

                db.updateChildren(updates).addOnSuccessListener {
                    FirebaseRepo.updateDataVersion()
                    onComplete(true)
                }.addOnFailureListener {
                    onComplete(false)
                }
            } else {
                onComplete(false)
            }
        }.addOnFailureListener { onComplete(false) }
    }

    // ── Stream D: Database Utilities & Backups ────────────────────────────────

    /** Backup current networks tree to backups/networks_vault */
    fun backupChannels(onComplete: (Boolean) -> Unit) {
        // The raw snapshot value is copied, which keeps fields that parseNetwork ignores. An
        // absent networks node reports false, and updateDataVersion is not called.
        db.child("networks").get().addOnSuccessListener { snap ->
            if (snap.exists()) {
                db.child("backups/networks_vault").setValue(snap.value).addOnCompleteListener { t ->
                    onComplete(t.isSuccessful)
                }
            } else {
                onComplete(false)
            }
        }.addOnFailureListener { onComplete(false) }
    }

    /** Restore current networks tree from backups/networks_vault */
    fun restoreChannels(onComplete: (Boolean) -> Unit) {
        db.child("backups/networks_vault").get().addOnSuccessListener { snap ->
            if (snap.exists()) {
                // The saved tree replaces networks wholesale, and this method does not call
                // updateDataVersion.
                db.child("networks").setValue(snap.value).addOnCompleteListener { t ->
                    onComplete(t.isSuccessful)
                }
            } else {
                onComplete(false)
            }
        }.addOnFailureListener { onComplete(false) }
    }

    /** Find and replace a domain inside the URLs of all channel sources */
    fun batchReplaceDomain(oldDomain: String, newDomain: String, onComplete: (Int) -> Unit) {
        db.child("networks").get().addOnSuccessListener { snap ->
            val updates = mutableMapOf<String, Any?>()
            var count = 0
            
            snap.children.forEach { netSnap ->
                val netId = netSnap.key ?: return@forEach
                netSnap.child("channels").children.forEach { chanSnap ->
                    val chanId = chanSnap.key ?: return@forEach
                    chanSnap.child("sources").children.forEach { srcSnap ->
                        val srcId = srcSnap.key ?: return@forEach
                        val currentUrl = srcSnap.child("url").value as? String
                        if (currentUrl != null && currentUrl.contains(oldDomain, ignoreCase = false)) {
                            val newUrl = currentUrl.replace(oldDomain, newDomain)
                            // Only the url leaf is written, so the source's other fields stay as
                            // they are.
                            updates["networks/$netId/channels/$chanId/sources/$srcId/url"] = newUrl
                            count++
                        }
                    }
                }
            }
            
            if (updates.isNotEmpty()) {
                // The data version is bumped and count reported only when the update
                // succeeds; otherwise 0 is reported.
                db.updateChildren(updates).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        FirebaseRepo.updateDataVersion()
                        onComplete(count)
                    } else {
                        onComplete(0)
                    }
                }
            } else {
                // When no URL matches, nothing is written and 0 is reported.
                onComplete(0)
            }
        }.addOnFailureListener { onComplete(0) }
    }

    /** Batch-update an entire network's channels in a single multi-path update */
    fun batchUpdateNetwork(networkId: String, deletedChannelIds: List<String>, updatedChannels: Map<String, FChannel>, onComplete: () -> Unit) {
        // Deletions are added before updates, so an id present in both lists ends up written
        // rather than deleted, because the later map entry replaces the null.
        val updates = mutableMapOf<String, Any?>()
        
        // Remove deleted channels
        deletedChannelIds.forEach { id ->
            updates["networks/$networkId/channels/$id"] = null
        }
        
        // Update/insert all remaining channels
        updatedChannels.forEach { (id, channel) ->
            updates["networks/$networkId/channels/$id"] = channel
        }
        
        db.updateChildren(updates).addOnCompleteListener {
            if (it.isSuccessful) FirebaseRepo.updateDataVersion()
            // onComplete runs after both success and failure.
            onComplete()
        }
    }

    // ── Internal parsers ──────────────────────────────────────────────────────

    internal fun parseNetwork(snap: DataSnapshot): FNetwork? {
        return try {
            // name falls back to a "title" field and then to an empty string. Any other missing
            // field takes its default, so a node that does not exist still parses to an empty
            // network.
            FNetwork(
                name       = snap.child("name").getValue(String::class.java) ?: snap.child("title").getValue(String::class.java) ?: "",
                abbr       = snap.child("abbr").getValue(String::class.java) ?: "",
                logoUrl    = snap.child("logoUrl").getValue(String::class.java) ?: "",
                orderIndex = snap.child("orderIndex").getValue(Int::class.java) ?: 0,
                channels   = snap.child("channels").children.mapNotNull { chSnap ->
                    val ch = parseChannel(chSnap) ?: return@mapNotNull null
                    (chSnap.key ?: return@mapNotNull null) to ch
                }.toMap()
            )
        } catch (e: Exception) { null }
    }

    /**
     * Builds a channel from its snapshot in the same way as parseNetwork, keeping only sources
     * that parse and have a key. It returns null if any read throws.
     */
    private fun parseChannel(snap: DataSnapshot): FChannel? {
        return try {
            FChannel(
                name       = snap.child("name").getValue(String::class.java) ?: snap.child("title").getValue(String::class.java) ?: "",
                logoUrl    = snap.child("logoUrl").getValue(String::class.java) ?: "",
                orderIndex = snap.child("orderIndex").getValue(Int::class.java) ?: 0,
                sources    = snap.child("sources").children.mapNotNull { srcSnap ->
                    val src = parseSource(srcSnap) ?: return@mapNotNull null
                    (srcSnap.key ?: return@mapNotNull null) to src
                }.toMap().toMutableMap()
            )
        } catch (e: Exception) { null }
    }

    /**
     * type defaults to "hls", and isDirect reads "direct" first, then "isDirect", then defaults to
     * true. displayName stays null when absent, unlike the string fields that default to empty.
     */
    private fun parseSource(snap: DataSnapshot): FSource? {
        return try {
            FSource(
                name            = snap.child("name").getValue(String::class.java) ?: "",
                label           = snap.child("label").getValue(String::class.java) ?: "",
                url             = snap.child("url").getValue(String::class.java) ?: "",
                type            = snap.child("type").getValue(String::class.java) ?: "hls",
                isDirect        = snap.child("direct").getValue(Boolean::class.java) ?: snap.child("isDirect").getValue(Boolean::class.java) ?: true,
                orderIndex      = snap.child("orderIndex").getValue(Int::class.java) ?: 0,
                isExcluded      = snap.child("isExcluded").getValue(Boolean::class.java) ?: false,
                displayName     = snap.child("displayName").getValue(String::class.java),
            ).apply {
                // Health-tracking fields are mutable properties, not constructor parameters
                failCount       = snap.child("failCount").getValue(Int::class.java) ?: 0
                // A missing timestamp reads as 0L, the same value a source that has never failed
                // or been checked has.
                firstFailedAt   = snap.child("firstFailedAt").getValue(Long::class.java) ?: 0L
                wasRecovered    = snap.child("wasRecovered").getValue(Boolean::class.java) ?: false
                lastCheckedAt   = snap.child("lastCheckedAt").getValue(Long::class.java) ?: 0L
            }
        } catch (e: Exception) { null }
    }
}
