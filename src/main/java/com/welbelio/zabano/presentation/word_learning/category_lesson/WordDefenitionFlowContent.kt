/*
 * Lays out a word's definition and its example as two labelled blocks of clickable text inside one
 * card. Each text is an annotated string. A tap maps the character offset to a "WORD" annotation
 * covering it and passes that annotation's item to onWordClick, so single words can be tapped. The
 * content is drawn by calling invoke from composition.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.animateContentSize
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

/**
 * Tappable spans in both strings must carry "WORD" string annotations; text without them still
 * renders but ignores taps.
 */
private class WordDefenitionFlowContent(
    private val annotatedStringDefinition: AnnotatedString,
    private val onWordClick: (String) -> Unit,
    private val dirty: Int,
    private val annotatedStringExample: AnnotatedString
) {
    @Composable
    operator fun invoke() {
        // animateContentSize animates the row's size when the content changes, for example when a
        // longer string wraps onto more lines.
        FlowRow(
            modifier = Modifier.animateContentSize(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Card(shape = RoundedCornerShape(10.dp)) {
                // The full-width inner cards act as header strips for the labels in the outer
                // card.
                Card(
                    shape = RoundedCornerShape(10.dp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = "Definition:",
                        fontSize = 20.sp,
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                }
                // The click handler is remembered and keyed on the string and callback, so it is
                // rebuilt only when either one changes. Querying the range offset..offset finds
                // annotations that cover the tapped character. If several overlap, only the first
                // is used, and a tap outside any annotation does nothing. Example: if "apple" at
                // offsets 4–8 carries item "apple", a tap at offset 6 calls onWordClick("apple").
                ClickableText(
                    text = annotatedStringDefinition,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = 24.sp,
                    ),
                    onClick = remember(annotatedStringDefinition, onWordClick) {
                        { offset ->
                            annotatedStringDefinition.getStringAnnotations(
                                "WORD",
                                offset,
                                offset
                            ).firstOrNull()
                                ?.let { annotation ->
                                    onWordClick(annotation.item)
                                }
                        }
                    }
                )
                Card(
                    shape = RoundedCornerShape(10.dp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        fontSize = 20.sp,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        text = "Example:"
                    )
                }
                // Uses the same annotation lookup as the definition, applied to the example
                // string; clickIndex is the tapped character offset.
                ClickableText(
                    text = annotatedStringExample,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = 24.sp
                    ),
                    onClick = remember(annotatedStringExample, onWordClick) {
                        { clickIndex ->
                            annotatedStringExample
                                .getStringAnnotations("WORD", clickIndex, clickIndex)
                                .firstOrNull()?.let { annotation ->
                                    onWordClick(annotation.item)
                                }
                        }
                    },
                )
            }
        }
    }

}
