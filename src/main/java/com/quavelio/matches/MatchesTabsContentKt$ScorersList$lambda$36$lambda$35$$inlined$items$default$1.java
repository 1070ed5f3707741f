/*
 * Provides one shared, stateless single-argument function, INSTANCE, that returns null whatever
 * argument it gets. It holds no fields, so the same instance serves every caller.
 */
package com.quavelio.matches;

import unnamed.jk1;
import unnamed.t22;

public final class MatchesTabsContentKt$ScorersList$lambda$36$lambda$35$$inlined$items$default$1 extends t22 implements jk1 {
    public static final MatchesTabsContentKt$ScorersList$lambda$36$lambda$35$$inlined$items$default$1 INSTANCE = new MatchesTabsContentKt$ScorersList$lambda$36$lambda$35$$inlined$items$default$1();

    public MatchesTabsContentKt$ScorersList$lambda$36$lambda$35$$inlined$items$default$1() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
