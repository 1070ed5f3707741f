/*
 * Binds a ChannelEntity into six placeholders of an INSERT OR REPLACE on channels; each index must
 * match the column list in createQuery, or values land in the wrong columns.
 */
package com.quavelio.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LiaDao_Impl$2 extends EntityInsertAdapter<ChannelEntity> {
   @Override
   protected void bind(SQLiteStatement statement, ChannelEntity entity) {
      statement.bindText(1, entity.getId());
      statement.bindText(2, entity.getNetworkId());
      statement.bindText(3, entity.getName());
      statement.bindText(4, entity.getLogoUrl());
      // orderIndex at position 5 is the one value bound with bindLong.
      statement.bindLong(5, entity.getOrderIndex());
      statement.bindText(6, entity.getSourcesJson());
   }

   @Override
   protected String createQuery() {
      return "INSERT OR REPLACE INTO `channels` (`id`,`networkId`,`name`,`logoUrl`,`orderIndex`,`sourcesJson`) VALUES (?,?,?,?,?,?)";
   }
}
