/*
 * Renders one network from a list of (id, network) pairs as a clickable name. The pair's first
 * value is both the id passed to onNetworkSelect and the value compared with selectedNetworkId to
 * choose the text colour.
 */
package com.quavelio.live

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavelio.core.FNetwork

internal class ProLiveNetworkItemContent(
    private val items: List<Pair<String?, FNetwork>>,
    private val selectedNetworkId: String?,
    private val onNetworkSelect: Function1<String?, Unit>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val networkPair = items[index]
        val key = networkPair.first
        val networkName = networkPair.second.name
        // Plain equality, so ids "a" and "a" match, and a pair with a null id counts as selected
        // whenever selectedNetworkId is also null.
        val isSelected = key == selectedNetworkId
        Text(
            text = networkName,
            modifier =
                Modifier
                    .clickable(onClick = { onNetworkSelect(key) })
                    .padding(8.dp),
            color = if (isSelected) RubyAccent else Color.White,
        )
    }
}
