/*
 * Renders each related word as a tappable card in a flow row, tinted with the given color, and
 * reports the tapped word to onWordClick; a null or empty list renders nothing.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun FlowRowScope.WordRelationsChips(
    items: List<String>?,
    onWordClick: (String) -> Unit,
    color: Color
) {
    items?.forEach { item ->
        Card(
            shape = RoundedCornerShape(10.dp)
        ) {
            // Because clickable comes before padding, the padded area also takes taps, and the
            // click lambda is remembered per word and callback.
            Text(
                text = item,
                modifier = Modifier
                    .clickable(onClick = remember(onWordClick, item) { { onWordClick(item) } })
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = color,
                    fontWeight = FontWeight.Medium
                ),
            )
        }
    }
}
