/*
 * Checked IOException subtype that carries only a message, for credential policy failures.
 */
package com.quavelio.network;

import java.io.IOException;

public final class ApiCredentialPolicyException extends IOException {
    public ApiCredentialPolicyException(String message) {
        super(message);
    }
}
