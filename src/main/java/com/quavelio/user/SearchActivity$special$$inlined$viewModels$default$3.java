/*
 * Produces CreationExtras for ViewModelLazy, preferring whatever the optional producer returns and
 * otherwise using the activity's default creation extras.
 */
package com.quavelio.user;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Lambda;

public final class SearchActivity$special$$inlined$viewModels$default$3 extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public SearchActivity$special$$inlined$viewModels$default$3(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        // A missing producer and a null result both lead to the defaults. SearchActivity passes
        // null, so it always gets the activity's default extras.
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}
