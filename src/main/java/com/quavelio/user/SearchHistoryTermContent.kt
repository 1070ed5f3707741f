/*
 * Renders one search-history entry as a row with a history icon and the term text, centered
 * vertically with fixed padding. It holds no state and handles no input; the term is fixed when
 * the object is built.
 */
package com.quavelio.user

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavelio.core.AppColors

public class SearchHistoryTermContent(
    private val term: String,
) {
    @Composable
    public operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the term text next to it.
            Icon(Icons.Filled.History, null, tint = PrimaryRed, modifier = Modifier.size(15.dp))
            Spacer(Modifier.width(6.dp))
            Text(term, color = AppColors.textPrimary, fontSize = 12.5.sp, fontWeight = FontWeight.Medium)
        }
    }
}
