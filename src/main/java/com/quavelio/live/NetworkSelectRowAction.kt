/*
 * Row click handler that passes its stored network id to the selection callback.
 */
package com.quavelio.live

class NetworkSelectRowAction(
    private val onNetworkSelect: (String) -> Unit,
    private val id: String
) : () -> Unit {

    override fun invoke() {
        onNetworkSelect(id)
    }
}
