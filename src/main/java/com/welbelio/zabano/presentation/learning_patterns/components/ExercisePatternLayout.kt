/*
 * Provides the scrolling frame shared by the question-by-question patterns. ExercisePatternLayout
 * builds one LazyColumn with a fixed progress item, an optional hint item and then whatever items
 * the caller's content lambda adds. RetryHintCard is the dismissible banner, and its close button
 * goes back through onCloseHint to the caller.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Frame shared by the question-by-question patterns (vocabulary, grammar exercises, assessment):
 * progress on top, the retry hint while it is open, then the question items.
 */
@Composable
internal fun ExercisePatternLayout(
    total: Int,
    completed: Int,
    showHint: Boolean,
    onCloseHint: () -> Unit,
    content: LazyListScope.() -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed keys such as "progress" and "hint" share one key space with the caller's items.
        // Lazy lists reject duplicate keys, so content must not reuse them.
        item(key = "progress") {
            // current receives the completed count, so the bar shows how many questions are done
            // rather than which one is on screen.
            ModernProgressCard(total = total, current = completed)
        }
        // The hint item is added or removed as a whole, so closing it shifts the question up
        // rather than leaving a gap.
        if (showHint) {
            item(key = "hint") {
                RetryHintCard(onCloseHint)
            }
        }
        // Caller items come after progress and hint, in the order the lambda adds them.
        content()
    }
}

/**
 * Opens the retry round: the questions answered wrongly come back once more.
 */
@Composable
private fun RetryHintCard(onClose: () -> Unit) {
    // The banner uses errorContainer with onErrorContainer text, the same colours as a wrong
    // answer, and the text takes all width left of the close button.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "سوال‌هایی که اشتباه جواب دادی را دوباره امتحان کن",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium
            )
            IconButton(onClick = onClose, content = ComposableSingletonsGrammarExercisesPattern.lambda_5)
        }
    }
}
