/*
 * Derives a content type for a list position by reading the element at that index and passing it
 * to the stored contentType function. The Object overload unboxes a Number index first, so other
 * argument types throw ClassCastException.
 */
package com.quavelio.matches;

import java.util.List;

import unnamed.jk1;
import unnamed.t22;

public final class MatchesTabsContentKt$StandingsTabContent$lambda$15$lambda$6$lambda$5$$inlined$items$default$3 extends t22 implements jk1 {
    final jk1 $contentType;
    final List $items;

    public MatchesTabsContentKt$StandingsTabContent$lambda$15$lambda$6$lambda$5$$inlined$items$default$3(jk1 contentType, List list) {
        this.$contentType = contentType;
        this.$items = list;
        super(1);
    }

    public final Object invoke(int index) {
        return this.$contentType.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
