/*
 * Binds a CatalogSyncState into an INSERT OR REPLACE on catalog_sync_state, so writing the same
 * section again replaces its row; version may be null and takes a separate branch.
 */
package com.quavelio.core;

import unnamed.m61;
import unnamed.n04;

public final class LiaDao_Impl$7 extends m61<CatalogSyncState> {
   @Override
   public void bind(n04 statement, CatalogSyncState entity) {
      statement.K(1, entity.getSection());
      Long version = entity.getVersion();
      if (version == null) {
         // binds NULL for the version column
         statement.A();
      } else {
         statement.b(2, version);
      }

      // updatedAt is always bound at position 3, whichever branch version took.
      statement.b(3, entity.getUpdatedAt());
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `catalog_sync_state` (`section`,`version`,`updatedAt`) VALUES (?,?,?)";
   }
}
