/*
 * Draws the answer slot of a gap question inside a Column: the user's answer, or an underscore
 * placeholder when there is none, centred and bold. Its colour comes from the completed and
 * correct flags.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class QuestionTextWithGapContent(
    private val userAnswer: String?,
    private val isCompleted: Boolean,
    private val isCorrect: Boolean?,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            text = userAnswer ?: "____",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp),
            color = when {
                // Colour changes only after completion: a correct answer uses onPrimaryContainer
                // and a wrong one uses onErrorContainer. A null isCorrect or an unfinished
                // exercise falls back to onSurface.
                isCompleted && isCorrect == true -> MaterialTheme.colorScheme.onPrimaryContainer
                isCompleted && isCorrect == false -> MaterialTheme.colorScheme.onErrorContainer
                else -> MaterialTheme.colorScheme.onSurface
            }
        )
    }
}
