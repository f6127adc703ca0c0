/*
 * Shows a message as a typewriter effect, adding one character at a time into a rounded,
 * half-transparent box. A remembered string holds the visible prefix, and a coroutine keyed on the
 * message extends it after each delay, so each step causes a recomposition. The isRtl flag chooses
 * between two otherwise identical rows, one laid out right to left.
 */
package com.welbelio.zabano.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import kotlinx.coroutines.delay

@Composable
fun TextStream(
    message: String,
    delayTime: Long = 50,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    clr: Color = Color(0xFF404040),
    isRtl : Boolean = false
) {
    // The prefix lives across recompositions, so when an empty message arrives the loop below does
    // nothing and the previous text stays shown.
    var displayedText by remember { mutableStateOf("") }
    val bgColor = MaterialTheme.colorScheme.background
    // A new message cancels the running loop and starts over; the first pass overwrites the old
    // text with a single character, so no reset is needed.
    LaunchedEffect(message) {
        for (i in message.indices) {
            // For "Hi" with the default 50 ms, "H" shows at once and "Hi" after 50 ms, then one
            // final 50 ms wait ends the effect.
            displayedText = message.substring(0, i + 1)
            delay(delayTime)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 1.dp)
            .background(Color.Transparent.copy(alpha = 0.5f)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End
    ) {
        if (isRtl) {

            // With the layout direction set to right to left, Arrangement.Start below puts the
            // text at the right edge.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Clip comes before background so the fill has rounded corners, and padding comes
                // after it so the space sits inside the fill.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(bgColor.copy(alpha = 0.5f))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = displayedText,
                        modifier = Modifier.padding(16.dp),
                        style =  style
                    )
                }
            }
        } else if (!isRtl ) {
            // This is the same row without the right-to-left provider, so Start places the text on
            // the left.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(bgColor.copy(alpha = 0.5f))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = displayedText,
                    modifier = Modifier.padding(16.dp),
                    style =  style
                )
            }
        }
    }
}
