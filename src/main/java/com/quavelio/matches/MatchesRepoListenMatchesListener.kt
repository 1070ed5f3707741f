/*
 * Turns a Firebase snapshot into FMatch objects, skipping children that deserialize to null, and
 * hands them to onData sorted by orderIndex.
 */
package com.quavelio.matches

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class MatchesRepoListenMatchesListener(private val onData: (List<FMatch>) -> Unit) :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val list = mutableListOf<FMatch>()
                snapshot.children.forEach { child ->
                    child.getValue(FMatch::class.java)?.let { list.add(it) }
                }
                onData(list.sortedBy { it.orderIndex })
            }
            /**
             * A cancelled listen is ignored, so onData is simply not called again.
             */
            override fun onCancelled(error: DatabaseError) {}
        }
