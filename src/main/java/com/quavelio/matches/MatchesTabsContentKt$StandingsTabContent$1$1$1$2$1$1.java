/*
 * Binds one TournamentItem to a selection callback as a no-argument hk1: invoke_2 hands the stored
 * item to onSelectTournament, and invoke does the same and then returns x45.a.
 */
package com.quavelio.matches;

import unnamed.hk1;
import unnamed.jk1;
import unnamed.x45;

final class MatchesTabsContentKt$StandingsTabContent$1$1$1$2$1$1 implements hk1 {
    final jk1<TournamentItem, x45> $onSelectTournament;
    final TournamentItem $tour;

    public MatchesTabsContentKt$StandingsTabContent$1$1$1$2$1$1(jk1<? super TournamentItem, x45> onSelectTournament, TournamentItem tournamentItem) {
        // The cast lets the wildcard-typed callback be invoked with the stored item.
        this.$onSelectTournament = (jk1<TournamentItem, x45>) onSelectTournament;
        this.$tour = tournamentItem;
    }

    public final void invoke_2() {
        this.$onSelectTournament.invoke(this.$tour);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return x45.a;
    }
}
