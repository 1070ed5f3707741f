/*
 * Tile click handler that passes its stored network id to the selection callback.
 */
package com.quavelio.live

class NetworkSelectTileAction(
    private val onNetworkSelect: (String) -> Unit,
    private val id: String
) : () -> Unit {

    override fun invoke() {
        onNetworkSelect(id)
    }
}
