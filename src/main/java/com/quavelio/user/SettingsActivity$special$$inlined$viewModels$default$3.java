/*
 * Supplies the CreationExtras for SettingsActivity's view model. An optional extras producer is
 * asked first. The activity's default creation extras are used when that producer is absent or
 * returns null.
 */
package com.quavelio.user;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsActivity$special$$inlined$viewModels$default$3 extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public SettingsActivity$special$$inlined$viewModels$default$3(Function0 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras hookCreationExtras;
        Function0 producer = this.$extrasProducer;
        // SettingsActivity passes null as the producer, so there this always returns the
        // activity's default extras.
        return (producer == null || (hookCreationExtras = (CreationExtras) producer.invoke()) == null) ? this.$this_viewModels.getDefaultViewModelCreationExtras() : hookCreationExtras;
    }
}
