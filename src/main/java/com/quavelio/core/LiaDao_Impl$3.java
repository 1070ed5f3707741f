/*
 * Binds a MovieEntity into eleven placeholders of an INSERT OR REPLACE on movies, in the order of
 * the column list in createQuery; year and rating are bound as text like the other descriptive
 * fields.
 */
package com.quavelio.core;

import unnamed.m61;
import unnamed.n04;

public final class LiaDao_Impl$3 extends m61<MovieEntity> {
   @Override
   public void bind(n04 statement, MovieEntity entity) {
      statement.K(1, entity.getId());
      statement.K(2, entity.getCategoryId());
      statement.K(3, entity.getTitle());
      statement.K(4, entity.getDescription());
      statement.K(5, entity.getLogoUrl());
      statement.K(6, entity.getBackdropUrl());
      statement.K(7, entity.getYear());
      statement.K(8, entity.getRating());
      statement.K(9, entity.getGenre());
      // Position 10 is orderIndex, bound with b, while serversJson follows as text at 11.
      statement.b(10, entity.getOrderIndex());
      statement.K(11, entity.getServersJson());
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `movies` (`id`,`categoryId`,`title`,`description`,`logoUrl`,`backdropUrl`,`year`,`rating`,`genre`,`orderIndex`,`serversJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
