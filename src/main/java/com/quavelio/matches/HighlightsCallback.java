/*
 * Adapts a one-argument function call into EventsViewModel$openHighlights$1.onHighlightsFetched,
 * forwarding the view model, match and enabled flag fixed at construction together with the
 * incoming highlights data, and returns that call's result.
 */
package com.quavelio.matches;

import unnamed.Function1;

public final class HighlightsCallback implements Function1 {
    public final EventsViewModel viewModel;
    public final boolean isEnabled;
    public final FMatch match;

    public HighlightsCallback(EventsViewModel viewModel, FMatch match, boolean isEnabled) {
        this.viewModel = viewModel;
        this.isEnabled = isEnabled;
        this.match = match;
    }

    @Override
    public final Object invoke(Object obj) {
        FMatch match = this.match;
        MatchHighlightsData data = (MatchHighlightsData) obj;
        return EventsViewModel$openHighlights$1.onHighlightsFetched(this.viewModel, this.isEnabled, match, data);
    }
}
