/*
 * Binds a SeriesEntity into the eleven placeholders of an INSERT OR REPLACE on series; it mirrors
 * the movie binder except that the last column is seasonsJson.
 */
package com.quavelio.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LiaDao_Impl$4 extends EntityInsertAdapter<SeriesEntity> {
   @Override
   protected void bind(SQLiteStatement statement, SeriesEntity entity) {
      statement.bindText(1, entity.getId());
      statement.bindText(2, entity.getCategoryId());
      statement.bindText(3, entity.getTitle());
      statement.bindText(4, entity.getDescription());
      statement.bindText(5, entity.getLogoUrl());
      statement.bindText(6, entity.getBackdropUrl());
      statement.bindText(7, entity.getYear());
      statement.bindText(8, entity.getRating());
      statement.bindText(9, entity.getGenre());
      // orderIndex at position 10 is the only numeric bind; the rest use bindText.
      statement.bindLong(10, entity.getOrderIndex());
      statement.bindText(11, entity.getSeasonsJson());
   }

   @Override
   protected String createQuery() {
      return "INSERT OR REPLACE INTO `series` (`id`,`categoryId`,`title`,`description`,`logoUrl`,`backdropUrl`,`year`,`rating`,`genre`,`orderIndex`,`seasonsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
