/*
 * Composable callable that draws a one-based, zero-padded row number as small bold white text.
 */
package com.quavelio.live

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

class RowIndexLabel(
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        // Index 0 shows as "01" and index 9 as "10". Locale.US keeps the digits ASCII. Index 99
        // and above print three digits.
        Text(
            String.format(Locale.US, "%02d", index + 1),
            Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            Color.White,
            10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
