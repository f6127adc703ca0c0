/*
 * Lays out a word's definition and example in a flow row as headed cards whose text reports taps
 * on tagged words. The second card holds the definition text, the "Example" header card and the
 * example text, all under the "Definition" header. Each text maps a tap offset to the first "WORD"
 * annotation covering it and passes that annotation's item to onWordClick.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FlowRowScope.WordDefinitionCards(
    annotatedStringDefinition: AnnotatedString,
    onWordClick: (String) -> Unit,
    annotatedStringExample: AnnotatedString
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
    ) {
        Text(text = "Definition")
    }
    Card(
        shape = RoundedCornerShape(10.dp),
    ) {
        // The click lambda is remembered against both the text and onWordClick, so it is rebuilt
        // only when either changes and never reads a stale string.
        ClickableText(
            text = annotatedStringDefinition,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onSurface,
                lineHeight = 24.sp
            ),
            onClick = remember(annotatedStringDefinition, onWordClick) {
                { clickOffset: Int ->
                    val annotation = annotatedStringDefinition.getStringAnnotations(
                        tag = "WORD",
                        start = clickOffset,
                        end = clickOffset
                    ).firstOrNull()
                    // A zero-width range at the offset matches annotations spanning it: with WORD
                    // over offsets 4 to 9 carrying "apple", a tap at 6 sends "apple", while a tap
                    // outside every tagged range does nothing.
                    annotation?.let { onWordClick(it.item) }
                }
            },
        )
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
        ) {
            Text(text = "Example")
        }
        ClickableText(
            text = annotatedStringExample,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onSurface,
                lineHeight = 24.sp
            ),
            onClick = remember(annotatedStringExample, onWordClick) {
                { clickOffset: Int ->
                    val annotation = annotatedStringExample.getStringAnnotations(
                        tag = "WORD",
                        start = clickOffset,
                        end = clickOffset
                    ).firstOrNull()
                    // Same lookup as the definition, run against the example string's own
                    // annotations.
                    annotation?.let { onWordClick(it.item) }
                }
            },
        )
    }
}
