/*
 * Shows text clamped to a set number of lines and, once the text is found to overflow, adds a
 * tappable label that switches between the clamped and full view. The first layout runs with plain
 * text. Its onTextLayout callback detects the overflow, enables clicking and records where the
 * last visible line ends. The next composition rebuilds the string, trimmed so the label fits.
 */
package com.welbelio.zabano.presentation.common

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.welbelio.zabano.ui.theme.dana

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontStyle: FontStyle? = null,
    text: String,
    collapsedMaxLine: Int = 2,
    showMoreText: String = " بازکردن... ",
    showMoreStyle: SpanStyle = SpanStyle(
        fontWeight = FontWeight.W500,
        fontFamily = dana
    ),
    showLessText: String = " بستن... ",
    showLessStyle: SpanStyle = showMoreStyle,
    textAlign: TextAlign? = null
) {
    // isClickable and lastCharIndex are only ever set by the layout callback, and nothing resets
    // them, so after the first overflow the label stays even if the text later fits.
    var isExpanded by remember { mutableStateOf(false) }
    var isClickable by remember { mutableStateOf(false) }
    var lastCharIndex by remember { mutableStateOf(0) }

    // Expanding lifts the line limit completely, so the full text and the "show less" label are
    // never clipped.
    val maxLines = if (isExpanded) Int.MAX_VALUE else collapsedMaxLine

    val annotatedString = buildAnnotatedString {
        if (isClickable) {
            if (!isExpanded) {
                // Cut the visible text so the "show more" label fits at the end of the last collapsed line
                val adjustedText =
                    text.substring(startIndex = 0, endIndex = lastCharIndex.coerceAtMost(text.length)).dropLast(showMoreText.length)
                        .dropLastWhile { it.isWhitespace() || it == '.' }
                // Example: if the collapsed lines end at offset 40 and the label is 11 characters
                // long, 29 characters are kept before trailing spaces and dots are dropped.
                append(adjustedText)
                withStyle(style = showMoreStyle) {
                    append(showMoreText)
                }
            } else {
                append(text)
                withStyle(style = showLessStyle) {
                    append(showLessText)
                }
            }
        } else {
            append(text)
        }
    }

    val onClick = remember(isExpanded) {
        { isExpanded = !isExpanded }
    }

    // Keying on these values rebuilds the lambda, so it always reads the current state.
    val onTextLayout = remember(isExpanded, isClickable, lastCharIndex, collapsedMaxLine) {
        { textLayoutResult: TextLayoutResult ->
            if (!isExpanded && textLayoutResult.hasVisualOverflow) {
                isClickable = true
                // Line indices are zero-based, so a limit of 2 takes the end offset of line index
                // 1.
                lastCharIndex = textLayoutResult.getLineEnd(collapsedMaxLine - 1)
            }
        }
    }

    // Clicking stays disabled until an overflow has been seen, so short text never toggles.
    Box(
        modifier = modifier
            .clickable(
                enabled = isClickable,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = annotatedString,
            modifier = textModifier
                .fillMaxWidth()
                .animateContentSize(),
            style = style,
            fontStyle = fontStyle,
            textAlign = textAlign,
            maxLines = maxLines,
            onTextLayout = onTextLayout
        )
    }
}
