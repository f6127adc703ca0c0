/*
 * Draws a bordered, full-width row: the subtitle name sits at one edge, and the short code
 * followed by a 24dp flag image sits at the other. All text uses the theme's onBackground colour,
 * so the row follows light and dark themes.
 */
package com.welbelio.zabano.presentation.Player

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * One choice of the subtitle sheet: the language's flag, its name and its short code.
 */
@Composable
fun SubtitleItem(
    text: String,
    @DrawableRes img: Int,
    subtitleName: String,
    modifier: Modifier = Modifier,
) {
    // The border is applied before the padding, so the 12dp padding lies inside the 8dp rounded
    // outline. SpaceBetween pushes the name and the code-and-flag group to opposite edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.onBackground, RoundedCornerShape(8.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = subtitleName, color = MaterialTheme.colorScheme.onBackground)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = text, color = MaterialTheme.colorScheme.onBackground)
            Spacer(modifier = Modifier.width(8.dp))
            // The flag's content description reuses subtitleName, so a screen reader announces the
            // language name rather than the image.
            Image(painter = painterResource(id = img), contentDescription = subtitleName, modifier = Modifier.size(24.dp))
        }
    }
}
