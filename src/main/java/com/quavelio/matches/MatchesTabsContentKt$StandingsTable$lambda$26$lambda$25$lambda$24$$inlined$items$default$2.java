/*
 * Turns a list position into a key: invoke(int) reads the element at that index and returns what
 * the key function gives for it, while the Object overload unboxes a Number first and delegates.
 */
package com.quavelio.matches;

import java.util.List;

import unnamed.Function1;
import unnamed.Lambda;

public final class MatchesTabsContentKt$StandingsTable$lambda$26$lambda$25$lambda$24$$inlined$items$default$2 extends Lambda implements Function1 {
    final Function1 key;
    final List items;

    public MatchesTabsContentKt$StandingsTable$lambda$26$lambda$25$lambda$24$$inlined$items$default$2(Function1 jk, List list) {
        this.key = jk;
        this.items = list;
        super(1);
    }

    public final Object invoke(int i) {
        return this.key.invoke(this.items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
