/*
 * Binds a CatalogSyncState into an INSERT OR REPLACE on catalog_sync_state, so writing the same
 * section again replaces its row; version may be null and takes a separate branch.
 */
package com.quavelio.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LiaDao_Impl$7 extends EntityInsertAdapter<CatalogSyncState> {
   @Override
   protected void bind(SQLiteStatement statement, CatalogSyncState entity) {
      statement.bindText(1, entity.getSection());
      Long version = entity.getVersion();
      if (version == null) {
         // binds NULL for the version column
         statement.bindNull(2);
      } else {
         statement.bindLong(2, version);
      }

      // updatedAt is always bound at position 3, whichever branch version took.
      statement.bindLong(3, entity.getUpdatedAt());
   }

   @Override
   protected String createQuery() {
      return "INSERT OR REPLACE INTO `catalog_sync_state` (`section`,`version`,`updatedAt`) VALUES (?,?,?)";
   }
}
