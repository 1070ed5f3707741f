/*
 * Binds a MovieEntity into eleven placeholders of an INSERT OR REPLACE on movies, in the order of
 * the column list in createQuery; year and rating are bound as text like the other descriptive
 * fields.
 */
package com.quavelio.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LiaDao_Impl$3 extends EntityInsertAdapter<MovieEntity> {
   @Override
   protected void bind(SQLiteStatement statement, MovieEntity entity) {
      statement.bindText(1, entity.getId());
      statement.bindText(2, entity.getCategoryId());
      statement.bindText(3, entity.getTitle());
      statement.bindText(4, entity.getDescription());
      statement.bindText(5, entity.getLogoUrl());
      statement.bindText(6, entity.getBackdropUrl());
      statement.bindText(7, entity.getYear());
      statement.bindText(8, entity.getRating());
      statement.bindText(9, entity.getGenre());
      // Position 10 is orderIndex, bound with bindLong, while serversJson follows as text at 11.
      statement.bindLong(10, entity.getOrderIndex());
      statement.bindText(11, entity.getServersJson());
   }

   @Override
   protected String createQuery() {
      return "INSERT OR REPLACE INTO `movies` (`id`,`categoryId`,`title`,`description`,`logoUrl`,`backdropUrl`,`year`,`rating`,`genre`,`orderIndex`,`serversJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
