/*
 * A stateless one-argument function: invoke ignores its argument and always returns null. The
 * static INSTANCE field holds one shared object, so callers need not allocate a new one.
 */
package com.quavelio.matches;

import unnamed.Function1;
import unnamed.Lambda;

public final class MatchesTabsContentKt$StandingsTable$lambda$26$lambda$25$lambda$24$$inlined$items$default$1 extends Lambda implements Function1 {
    public static final MatchesTabsContentKt$StandingsTable$lambda$26$lambda$25$lambda$24$$inlined$items$default$1 INSTANCE = new MatchesTabsContentKt$StandingsTable$lambda$26$lambda$25$lambda$24$$inlined$items$default$1();

    public MatchesTabsContentKt$StandingsTable$lambda$26$lambda$25$lambda$24$$inlined$items$default$1() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
