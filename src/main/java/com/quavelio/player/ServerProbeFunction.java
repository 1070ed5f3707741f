/*
 * Wraps the static isNotBlank helper of ServerHealthManager$probeServerLatencies$2 as a Kotlin
 * Function1, casting its argument to String, so a non-String argument throws ClassCastException.
 */
package com.quavelio.player;

import kotlin.jvm.functions.Function1;

public final class ServerProbeFunction implements Function1 {
    @Override
    public final Object invoke(Object text) {
        return ServerHealthManager$probeServerLatencies$2.isNotBlank((String) text);
    }
}
