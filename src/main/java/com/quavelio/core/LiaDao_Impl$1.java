/*
 * Binds a NetworkEntity into the four placeholders of an INSERT OR REPLACE on networks, in the
 * column order of that SQL; used by insertNetworks.
 */
package com.quavelio.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LiaDao_Impl$1 extends EntityInsertAdapter<NetworkEntity> {
   @Override
   protected void bind(SQLiteStatement statement, NetworkEntity entity) {
      statement.bindText(1, entity.getId());
      statement.bindText(2, entity.getName());
      statement.bindText(3, entity.getLogoUrl());
      // orderIndex, the only numeric value, goes through bindLong; the text fields go through bindText.
      statement.bindLong(4, entity.getOrderIndex());
   }

   @Override
   protected String createQuery() {
      return "INSERT OR REPLACE INTO `networks` (`id`,`name`,`logoUrl`,`orderIndex`) VALUES (?,?,?,?)";
   }
}
