package com.quavelio.user;

import unnamed.CreationExtras;
import unnamed.Function0;
import unnamed.HostActivity;
import unnamed.LambdaBase;

/**
 * Returns the producer's extras when a producer exists and yields non-null. Otherwise it returns
 * the activity's default extras, which is always the case for FavoritesActivity because it passes
 * null.
 */
public final class FavoritesActivity$special$$inlined$viewModels$default$3 extends LambdaBase<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final HostActivity $this_viewModels;

    public FavoritesActivity$special$$inlined$viewModels$default$3(Function0 extrasProducer, HostActivity activity) {
        $extrasProducer = extrasProducer;
        $this_viewModels = activity;
        super(0);
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extras = $extrasProducer;
        if (extras != null) {
            CreationExtras creationExtras = (CreationExtras) extras.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return $this_viewModels.getDefaultViewModelCreationExtras();
    }
}
