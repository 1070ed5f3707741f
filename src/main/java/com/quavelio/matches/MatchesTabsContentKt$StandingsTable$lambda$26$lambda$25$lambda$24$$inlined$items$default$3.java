/*
 * Turns a list position into a content type: invoke(int) reads the element at that index and
 * returns what contentType gives for it, and the Object overload unboxes a Number and delegates.
 * An out-of-range index makes get throw.
 */
package com.quavelio.matches;

import java.util.List;

import unnamed.Function1;
import unnamed.Lambda;

public final class MatchesTabsContentKt$StandingsTable$lambda$26$lambda$25$lambda$24$$inlined$items$default$3 extends Lambda implements Function1 {
    final Function1 contentType;
    final List items;

    public MatchesTabsContentKt$StandingsTable$lambda$26$lambda$25$lambda$24$$inlined$items$default$3(Function1 jk, List list) {
        this.contentType = jk;
        this.items = list;
        super(1);
    }

    public final Object invoke(int i) {
        return this.contentType.invoke(this.items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
