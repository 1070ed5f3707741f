/*
 * Exposes one shared, stateless jk1, INSTANCE, whose invoke ignores its argument and returns null
 * for any input, including null. super(1) matches that single parameter.
 */
package com.quavelio.matches;

import unnamed.jk1;
import unnamed.t22;

public final class MatchesTabsContentKt$StandingsTabContent$lambda$15$lambda$6$lambda$5$$inlined$items$default$1 extends t22 implements jk1 {
    public static final MatchesTabsContentKt$StandingsTabContent$lambda$15$lambda$6$lambda$5$$inlined$items$default$1 INSTANCE = new MatchesTabsContentKt$StandingsTabContent$lambda$15$lambda$6$lambda$5$$inlined$items$default$1();

    public MatchesTabsContentKt$StandingsTabContent$lambda$15$lambda$6$lambda$5$$inlined$items$default$1() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
