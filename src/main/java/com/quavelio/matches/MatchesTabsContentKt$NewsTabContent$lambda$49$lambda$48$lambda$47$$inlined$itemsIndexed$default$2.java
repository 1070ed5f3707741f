/*
 * Answers every in-range index with null after reading that element from the stored list. The read
 * still runs, so an index outside the list throws from List.get rather than returning null.
 */
package com.quavelio.matches;

import java.util.List;

import unnamed.jk1;
import unnamed.t22;

public final class MatchesTabsContentKt$NewsTabContent$lambda$49$lambda$48$lambda$47$$inlined$itemsIndexed$default$2 extends t22 implements jk1 {
    final List $items;

    public MatchesTabsContentKt$NewsTabContent$lambda$49$lambda$48$lambda$47$$inlined$itemsIndexed$default$2(List list) {
        this.$items = list;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int i) {
        this.$items.get(i);
        return null;
    }
}
