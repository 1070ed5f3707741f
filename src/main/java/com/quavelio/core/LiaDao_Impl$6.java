/*
 * Binds a MatchEntity into the thirteen placeholders of an INSERT OR REPLACE on matches; eleven
 * text fields come first, then isTomorrow as an integer and orderIndex, in the column order of
 * createQuery.
 */
package com.quavelio.core;

import unnamed.m61;
import unnamed.n04;

public final class LiaDao_Impl$6 extends m61<MatchEntity> {
   @Override
   public void bind(n04 statement, MatchEntity entity) {
      statement.K(1, entity.getId());
      statement.K(2, entity.getHomeTeam());
      statement.K(3, entity.getAwayTeam());
      statement.K(4, entity.getHomeLogo());
      statement.K(5, entity.getAwayLogo());
      statement.K(6, entity.getMatchTime());
      statement.K(7, entity.getCompetition());
      statement.K(8, entity.getStatus());
      statement.K(9, entity.getHomeScore());
      statement.K(10, entity.getAwayScore());
      statement.K(11, entity.getJsonChannels());
      // booleans are stored as 0/1
      int isTomorrowValue;
      if (entity.isTomorrow()) {
         isTomorrowValue = 1;
      } else {
         isTomorrowValue = 0;
      }

      // Position 12 must stay isTomorrow and 13 orderIndex to match the column list; the readers
      // turn any nonzero isTomorrow back into true.
      statement.b(12, isTomorrowValue);
      statement.b(13, entity.getOrderIndex());
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `matches` (`id`,`homeTeam`,`awayTeam`,`homeLogo`,`awayLogo`,`matchTime`,`competition`,`status`,`homeScore`,`awayScore`,`jsonChannels`,`isTomorrow`,`orderIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
