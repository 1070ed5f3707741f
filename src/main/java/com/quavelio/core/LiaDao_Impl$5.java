/*
 * Binds a CategoryEntity into the four placeholders of an INSERT OR REPLACE on categories, placing
 * orderIndex third and type last as in the SQL.
 */
package com.quavelio.core;

import unnamed.m61;
import unnamed.n04;

public final class LiaDao_Impl$5 extends m61<CategoryEntity> {
   @Override
   public void bind(n04 statement, CategoryEntity entity) {
      statement.K(1, entity.getId());
      statement.K(2, entity.getName());
      statement.b(3, entity.getOrderIndex());
      statement.K(4, entity.getType());
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`orderIndex`,`type`) VALUES (?,?,?,?)";
   }
}
