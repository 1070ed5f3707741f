/*
 * Binds a MatchEntity into the thirteen placeholders of an INSERT OR REPLACE on matches; eleven
 * text fields come first, then isTomorrow as an integer and orderIndex, in the column order of
 * createQuery.
 */
package com.quavelio.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LiaDao_Impl$6 extends EntityInsertAdapter<MatchEntity> {
   @Override
   protected void bind(SQLiteStatement statement, MatchEntity entity) {
      statement.bindText(1, entity.getId());
      statement.bindText(2, entity.getHomeTeam());
      statement.bindText(3, entity.getAwayTeam());
      statement.bindText(4, entity.getHomeLogo());
      statement.bindText(5, entity.getAwayLogo());
      statement.bindText(6, entity.getMatchTime());
      statement.bindText(7, entity.getCompetition());
      statement.bindText(8, entity.getStatus());
      statement.bindText(9, entity.getHomeScore());
      statement.bindText(10, entity.getAwayScore());
      statement.bindText(11, entity.getJsonChannels());
      // booleans are stored as 0/1
      int isTomorrowValue;
      if (entity.isTomorrow()) {
         isTomorrowValue = 1;
      } else {
         isTomorrowValue = 0;
      }

      // Position 12 must stay isTomorrow and 13 orderIndex to match the column list; the readers
      // turn any nonzero isTomorrow back into true.
      statement.bindLong(12, isTomorrowValue);
      statement.bindLong(13, entity.getOrderIndex());
   }

   @Override
   protected String createQuery() {
      return "INSERT OR REPLACE INTO `matches` (`id`,`homeTeam`,`awayTeam`,`homeLogo`,`awayLogo`,`matchTime`,`competition`,`status`,`homeScore`,`awayScore`,`jsonChannels`,`isTomorrow`,`orderIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
