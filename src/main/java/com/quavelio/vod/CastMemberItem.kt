/*
 * Draws the cast member at a given list index as a fixed-width column: a cropped circular profile
 * image, the name in bold, and the character name below it when one is present. The colors come in
 * through the constructor and invoke reads the member from items by index, so it fits an indexed
 * lazy-list item callback. The LazyItemScope argument is not used.
 */
package com.quavelio.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavelio.core.TMDBCastMember
import com.quavelio.core.TMDBRepository
import com.quavelio.home.tvFocusGlow
import androidx.compose.ui.text.style.TextOverflow

/**
 * Holds the list and the theme colors so each call only needs an index; the colors stay fixed for
 * the life of this instance.
 */
class CastMemberItem(private val items: List<TMDBCastMember>, private val currentSurfaceDark: Color, private val textPrimary: Color, private val textMuted: Color) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException before anything is drawn.
        val member = items[index]
                // The 85 dp width leaves room around the 70 dp picture, and tvFocusGlow gets the
                // same CircleShape the picture is clipped to.
                Column(
                    modifier = Modifier.width(85.dp).tvFocusGlow(shape = CircleShape),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Profile Picture
                    AsyncImage(
                        model = TMDBRepository.getProfileUrl(member.profilePath),
                        contentDescription = member.name,
                        modifier = Modifier.size(70.dp).clip(CircleShape).background(currentSurfaceDark),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.height(6.dp))
                    // Member Name
                    Text(
                        text = member.name,
                        color = textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Character Name
                    val character = member.character
                    // A null, empty or whitespace-only character name draws no second line, so the
                    // column is shorter for those members.
                    if (!character.isNullOrBlank()) {
                        Text(
                            text = character,
                            color = textMuted,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
}
