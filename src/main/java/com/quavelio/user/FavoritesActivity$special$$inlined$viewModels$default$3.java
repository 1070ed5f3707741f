/*
 * Supplies CreationExtras for ViewModelLazy: the producer's result when it gives one, otherwise
 * the activity's default extras.
 */
package com.quavelio.user;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Lambda;

public final class FavoritesActivity$special$$inlined$viewModels$default$3 extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public FavoritesActivity$special$$inlined$viewModels$default$3(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        $extrasProducer = extrasProducer;
        $this_viewModels = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extras = $extrasProducer;
        // A null producer and a producer that returns null both fall through to the defaults.
        // FavoritesActivity passes null, so it always gets the default extras.
        if (extras != null) {
            CreationExtras creationExtras = (CreationExtras) extras.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return $this_viewModels.getDefaultViewModelCreationExtras();
    }
}
