/*
 * Binds one NewsItem to a click callback as a no-argument hk1: invoke_2 passes the stored item to
 * onNewsClick, and invoke does the same and then returns x45.a.
 */
package com.quavelio.matches;

import unnamed.hk1;
import unnamed.jk1;
import unnamed.x45;

final class MatchesTabsContentKt$NewsTabContent$1$4$1$2$1$1 implements hk1 {
    final jk1<NewsItem, x45> $onNewsClick;
    final NewsItem $item;

    public MatchesTabsContentKt$NewsTabContent$1$4$1$2$1$1(jk1<? super NewsItem, x45> onNewsClick, NewsItem newsItem) {
        this.$onNewsClick = (jk1<NewsItem, x45>) onNewsClick;
        this.$item = newsItem;
    }

    public final void invoke_2() {
        this.$onNewsClick.invoke(this.$item);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return x45.a;
    }
}
