/*
 * Binds a ChannelEntity into six placeholders of an INSERT OR REPLACE on channels; each index must
 * match the column list in createQuery, or values land in the wrong columns.
 */
package com.quavelio.core;

import unnamed.m61;
import unnamed.n04;

public final class LiaDao_Impl$2 extends m61<ChannelEntity> {
   @Override
   public void bind(n04 statement, ChannelEntity entity) {
      statement.K(1, entity.getId());
      statement.K(2, entity.getNetworkId());
      statement.K(3, entity.getName());
      statement.K(4, entity.getLogoUrl());
      // orderIndex at position 5 is the one value bound with b.
      statement.b(5, entity.getOrderIndex());
      statement.K(6, entity.getSourcesJson());
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `channels` (`id`,`networkId`,`name`,`logoUrl`,`orderIndex`,`sourcesJson`) VALUES (?,?,?,?,?,?)";
   }
}
