/*
 * Turns a list index into a key: it fetches the element at that index from the stored list and
 * hands only the element, not the index, to the stored jk1, returning its result.
 */
package com.quavelio.matches;

import java.util.List;

import unnamed.jk1;
import unnamed.t22;

public final class MatchesTabsContentKt$ScorersList$lambda$36$lambda$35$$inlined$items$default$2 extends t22 implements jk1 {
    final jk1 $key;
    final List $items;

    public MatchesTabsContentKt$ScorersList$lambda$36$lambda$35$$inlined$items$default$2(jk1 key, List list) {
        this.$key = key;
        this.$items = list;
        super(1);
    }

    public final Object invoke(int index) {
        return this.$key.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
