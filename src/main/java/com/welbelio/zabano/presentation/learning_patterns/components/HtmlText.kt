/*
 * Renders an HTML fragment as a Compose Text in bodyLarge style, parsing it with
 * AnnotatedString.fromHtml.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * Shows a short HTML fragment (bold, italics, links) as styled text.
 */
@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    // The parse is cached per html string, so recomposing with the same fragment reuses the
    // earlier AnnotatedString.
    val text = remember(html) { AnnotatedString.fromHtml(html) }
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodyLarge)
}
