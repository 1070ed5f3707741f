package com.quavelio.user;

import unnamed.Function0;
import unnamed.HostActivity;
import unnamed.LambdaBase;
import unnamed.ViewModelProvider;

/**
 * Supplies the host activity's default ViewModelProvider factory to the lazy view model.
 */
public final class SearchActivity$special$$inlined$viewModels$default$1 extends LambdaBase<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final HostActivity $this_viewModels;

    public SearchActivity$special$$inlined$viewModels$default$1(HostActivity activity) {
        this.$this_viewModels = activity;
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
