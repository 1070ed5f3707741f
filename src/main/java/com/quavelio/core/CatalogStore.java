/*
 * A storage contract per catalog section: replace saves a snapshot together with its sync state,
 * and state reads that sync state back, both in continuation style.
 */
package com.quavelio.core;

import unnamed.Continuation;
import unnamed.Unit;

public interface CatalogStore {
    Object replace(CatalogSection catalogSection, CatalogSnapshot catalogSnapshot, CatalogSyncState catalogSyncState, Continuation<? super Unit> continuation);
    Object state(CatalogSection catalogSection, Continuation<? super CatalogSyncState> continuation);
}
