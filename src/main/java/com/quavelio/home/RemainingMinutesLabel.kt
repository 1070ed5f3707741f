/*
 * Draws the minute count inside a fixed text template as white 10 sp medium-weight text with small
 * padding. The count is printed as given, so the caller passes a value already floored at one.
 */
package com.quavelio.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class RemainingMinutesLabel(
    private val remainingMins: Long,
) {
    @Composable
    fun Content() {
        Text(
            text = "متبقي ${remainingMins}د",
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
        )
    }
}
