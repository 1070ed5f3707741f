/*
 * Draws the news entry at a given list index. Change checks for the scope and the index are merged
 * into the caller's mask, and the body is skipped when the mask and composer.s() allow it.
 * Otherwise a NewsCard is drawn with a click handler kept in the composer.
 */
package com.quavelio.matches;

import java.util.List;

import unnamed.al1;
import unnamed.cf0;
import unnamed.hk1;
import unnamed.jk1;
import unnamed.n62;
import unnamed.t22;
import unnamed.x45;

public final class MatchesTabsContentKt$NewsTabContent$lambda$49$lambda$48$lambda$47$$inlined$itemsIndexed$default$3 extends t22 implements al1 {
    final List $items;
    final jk1 $onNewsClick$inlined;

    public MatchesTabsContentKt$NewsTabContent$lambda$49$lambda$48$lambda$47$$inlined$itemsIndexed$default$3(List list, jk1 onNewsClick) {
        this.$items = list;
        this.$onNewsClick$inlined = onNewsClick;
        super(4);
    }

    public final void invoke(n62 lazyItemScope, int index, cf0 composer, int i) {
        int $dirty = i;
        if (($dirty & 6) == 0) {
            $dirty |= composer.I(lazyItemScope) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.h(index) ? 32 : 16;
        }
        // Skipping needs bits 2, 16 and 128 set and bit 1 clear, e.g. 128|2|16 = 146.
        if (($dirty & 147) == 146 && composer.s()) {
            composer.v();
            return;
        }
        NewsItem item = (NewsItem) this.$items.get(index);
        composer.J(-1348787045);
        boolean invalidate$iv = composer.I(this.$onNewsClick$inlined) | composer.I(item);
        Object rememberedValue$iv = composer.f();
        if (invalidate$iv || rememberedValue$iv == cf0.a.a) {
            rememberedValue$iv = new MatchesTabsContentKt$NewsTabContent$1$4$1$2$1$1(this.$onNewsClick$inlined, item);
            composer.B(rememberedValue$iv);
        }
        MatchesTabsContentKt.NewsCard(item, (hk1) rememberedValue$iv, composer, 0);
        composer.A();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((n62) obj, ((Number) obj2).intValue(), (cf0) obj3, ((Number) obj4).intValue());
        return x45.a;
    }
}
