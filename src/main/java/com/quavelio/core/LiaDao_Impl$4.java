/*
 * Binds a SeriesEntity into the eleven placeholders of an INSERT OR REPLACE on series; it mirrors
 * the movie binder except that the last column is seasonsJson.
 */
package com.quavelio.core;

import unnamed.m61;
import unnamed.n04;

public final class LiaDao_Impl$4 extends m61<SeriesEntity> {
   @Override
   public void bind(n04 statement, SeriesEntity entity) {
      statement.K(1, entity.getId());
      statement.K(2, entity.getCategoryId());
      statement.K(3, entity.getTitle());
      statement.K(4, entity.getDescription());
      statement.K(5, entity.getLogoUrl());
      statement.K(6, entity.getBackdropUrl());
      statement.K(7, entity.getYear());
      statement.K(8, entity.getRating());
      statement.K(9, entity.getGenre());
      // orderIndex at position 10 is the only numeric bind; the rest use K.
      statement.b(10, entity.getOrderIndex());
      statement.K(11, entity.getSeasonsJson());
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `series` (`id`,`categoryId`,`title`,`description`,`logoUrl`,`backdropUrl`,`year`,`rating`,`genre`,`orderIndex`,`seasonsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
