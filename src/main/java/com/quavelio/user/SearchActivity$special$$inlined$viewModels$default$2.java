package com.quavelio.user;

import unnamed.Function0;
import unnamed.HostActivity;
import unnamed.LambdaBase;
import unnamed.ViewModelStore;

/**
 * Supplies the host activity's ViewModelStore, so the view model is scoped to that activity.
 */
public final class SearchActivity$special$$inlined$viewModels$default$2 extends LambdaBase<ViewModelStore> implements Function0<ViewModelStore> {
    final HostActivity $this_viewModels;

    public SearchActivity$special$$inlined$viewModels$default$2(HostActivity activity) {
        this.$this_viewModels = activity;
        super(0);
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$this_viewModels.getViewModelStore();
    }
}
