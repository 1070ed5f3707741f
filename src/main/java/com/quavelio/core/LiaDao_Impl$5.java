/*
 * Binds a CategoryEntity into the four placeholders of an INSERT OR REPLACE on categories, placing
 * orderIndex third and type last as in the SQL.
 */
package com.quavelio.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LiaDao_Impl$5 extends EntityInsertAdapter<CategoryEntity> {
   @Override
   protected void bind(SQLiteStatement statement, CategoryEntity entity) {
      statement.bindText(1, entity.getId());
      statement.bindText(2, entity.getName());
      statement.bindLong(3, entity.getOrderIndex());
      statement.bindText(4, entity.getType());
   }

   @Override
   protected String createQuery() {
      return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`orderIndex`,`type`) VALUES (?,?,?,?)";
   }
}
