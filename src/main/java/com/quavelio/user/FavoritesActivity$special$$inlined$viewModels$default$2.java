/*
 * Supplies the ViewModelStore for ViewModelLazy by reading it from the captured activity on each
 * invoke. The view model is therefore kept in, and reused from, that activity's store.
 */
package com.quavelio.user;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class FavoritesActivity$special$$inlined$viewModels$default$2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity $this_viewModels;

    public FavoritesActivity$special$$inlined$viewModels$default$2(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return $this_viewModels.getViewModelStore();
    }
}
