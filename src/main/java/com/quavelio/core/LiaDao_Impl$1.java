/*
 * Binds a NetworkEntity into the four placeholders of an INSERT OR REPLACE on networks, in the
 * column order of that SQL; used by insertNetworks.
 */
package com.quavelio.core;

import unnamed.m61;
import unnamed.n04;

public final class LiaDao_Impl$1 extends m61<NetworkEntity> {
   @Override
   public void bind(n04 statement, NetworkEntity entity) {
      statement.K(1, entity.getId());
      statement.K(2, entity.getName());
      statement.K(3, entity.getLogoUrl());
      // orderIndex, the only numeric value, goes through b; the text fields go through K.
      statement.b(4, entity.getOrderIndex());
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `networks` (`id`,`name`,`logoUrl`,`orderIndex`) VALUES (?,?,?,?)";
   }
}
