/*
 * Maps a list index to a key by giving the stored xk1 both the index, boxed as Integer, and the
 * list element at that index. The Object overload unboxes a Number first, so any other argument
 * type throws ClassCastException.
 */
package com.quavelio.matches;

import java.util.List;

import unnamed.jk1;
import unnamed.t22;
import unnamed.xk1;

public final class MatchesTabsContentKt$NewsTabContent$lambda$49$lambda$48$lambda$47$$inlined$itemsIndexed$default$1 extends t22 implements jk1 {
    final xk1 $key;
    final List $items;

    public MatchesTabsContentKt$NewsTabContent$lambda$49$lambda$48$lambda$47$$inlined$itemsIndexed$default$1(xk1 key, List list) {
        this.$key = key;
        this.$items = list;
        super(1);
    }

    public final Object invoke(int index) {
        return this.$key.invoke(Integer.valueOf(index), this.$items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
