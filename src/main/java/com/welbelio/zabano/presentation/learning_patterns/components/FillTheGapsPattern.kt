/*
 * Renders a fill-in-the-blanks exercise from a LearningPattern inside a card: an optional HTML
 * statement, the sentence laid out word by word with gap slots, a row of answer choices, and a
 * check button with feedback. The sentence comes from content.text split on spaces, and
 * content.getGapPositions() picks which words become slots. Two pieces of remembered state drive
 * everything: a map from gap index to chosen answer text, and a nullable correctness flag.
 * Choosing or clearing an answer edits the map and resets the flag to null. Pressing the check
 * button sets the flag, which recolours all slots and shows the result card.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.Answer
import com.welbelio.zabano.domain.model.LearningPattern

/**
 * When content.text is null, only the title and the optional statement are shown, and no gaps,
 * choices or check button appear.
 */
@Composable
fun FillTheGapsPattern(pattern: LearningPattern) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "پر کردن جاهای خالی",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Inside the lambda the statement is already non-null, so the elvis fallback never
            // applies; the statement and its spacer appear only when a statement exists.
            pattern.content.statement?.let { statement ->
                HtmlText(html = pattern.content.statement ?: "")
                Spacer(modifier = Modifier.height(16.dp))
            }

            val text = pattern.content.text
            if (text != null) {
                // Keys are indices into gapPositions, not word positions, and a missing key means
                // that gap is still empty. Both states are remembered inside this branch, so they
                // exist only while text is non-null.
                var selectedAnswers by remember { mutableStateOf<Map<Int, String>>(emptyMap()) }
                // null means not yet checked, and true or false is the result of the last check;
                // every edit resets it to null.
                var isCorrect by remember { mutableStateOf<Boolean?>(null) }

                // Splitting on a single space means consecutive spaces produce empty parts, and
                // those still count as word positions for the gap list.
                val textParts = text.split(" ")
                // A null gap list is treated as having no gaps, so every part renders as plain
                // text.
                val gapPositions = pattern.content.getGapPositions() ?: emptyList()

                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // All parts sit in one horizontally scrolling row, so long sentences scroll
                    // rather than wrap; items are addressed by part index so that gap membership
                    // can be tested.
                    items(textParts.size) { index ->
                        // Gap positions are 1-based word positions
                        if (index + 1 in gapPositions) {
                            val gapIndex = gapPositions.indexOf(index + 1)
                            val selectedAnswer = selectedAnswers[gapIndex]

                            // Tapping a filled slot removes its answer, so the next chosen answer
                            // can go there; tapping an empty slot only clears the check result.
                            Card(
                                modifier = Modifier
                                    .width(80.dp)
                                    .height(40.dp)
                                    .clickable { selectedAnswers = selectedAnswers - gapIndex; isCorrect = null },
                                shape = RoundedCornerShape(8.dp),
                                colors = CardDefaults.cardColors(
                                    containerColor = when (isCorrect) {
                                        // isCorrect is shared by all slots, so after a check every
                                        // slot takes the same colour, including slots whose own
                                        // answer was right when the overall result is false.
                                        true -> MaterialTheme.colorScheme.primaryContainer
                                        false -> MaterialTheme.colorScheme.errorContainer
                                        null -> MaterialTheme.colorScheme.surfaceVariant
                                    }
                                )
                            ) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = selectedAnswer ?: "___",
                                        style = MaterialTheme.typography.bodyMedium,
                                        fontWeight = FontWeight.Medium,
                                        color = when (isCorrect) {
                                            true -> MaterialTheme.colorScheme.onPrimaryContainer
                                            false -> MaterialTheme.colorScheme.onErrorContainer
                                            null -> MaterialTheme.colorScheme.onSurfaceVariant
                                        }
                                    )
                                }
                            }
                        } else {
                            Text(
                                text = textParts[index],
                                style = MaterialTheme.typography.bodyLarge,
                                modifier = Modifier.padding(vertical = 8.dp)
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                pattern.content.answers?.let { answers ->
                    val answersList = when {
                        // The element type is judged from the first element only, and
                        // filterIsInstance then drops later elements of other types. An empty list
                        // or an unrecognised type yields no choices, which hides the whole choice
                        // section.
                        answers is List<*> && answers.isNotEmpty() && answers.first() is Answer -> {
                            answers.filterIsInstance<Answer>().map { it.text }
                        }
                        answers is List<*> && answers.isNotEmpty() && answers.first() is String -> {
                            answers.filterIsInstance<String>()
                        }
                        // Gson reads answer objects as maps with "text" and "correct".
                        answers is List<*> && answers.isNotEmpty() && answers.first() is Map<*, *> -> {
                            answers.filterIsInstance<Map<*, *>>().mapNotNull { it["text"] as? String }
                        }
                        else -> emptyList<String>()
                    }

                    if (answersList.isNotEmpty()) {
                        Text(
                            text = "پاسخ صحیح را انتخاب کنید:",
                            style = MaterialTheme.typography.titleSmall,
                            fontWeight = FontWeight.Medium
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            items(answersList) { answerText ->
                                // A choice fills the first empty gap, or the last gap once all are filled.
                                val gap = gapPositions.indices.firstOrNull { it !in selectedAnswers } ?: gapPositions.lastIndex
                                // gap is computed during composition, so it is recomputed whenever
                                // selectedAnswers changes, and every choice card targets the same
                                // gap. Example: with three gaps and gap 0 filled, gap is 1; with
                                // all three filled, gap is 2 and a new choice overwrites it. The
                                // same answer text can be placed in several gaps.
                                Card(
                                    modifier = Modifier.clickable { selectedAnswers = selectedAnswers + (gap to answerText); isCorrect = null },
                                    colors = CardDefaults.cardColors(
                                        containerColor = MaterialTheme.colorScheme.secondaryContainer
                                    )
                                ) {
                                    Text(
                                        text = answerText,
                                        style = MaterialTheme.typography.bodyMedium,
                                        modifier = Modifier.padding(12.dp)
                                    )
                                }
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
                // Correct when every gap holds an answer the pattern accepts.
                Button(
                    onClick = { isCorrect = gapPositions.indices.all { pattern.content.isCorrectAnswer(selectedAnswers[it]) } },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("بررسی پاسخ")
                }

                // The feedback card appears only after a check and disappears on the next edit,
                // because every edit resets isCorrect to null.
                if (isCorrect != null) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // The comparisons use isCorrect == true because a delegated state property
                    // cannot be smart-cast to a non-null Boolean.
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = if (isCorrect == true)
                                MaterialTheme.colorScheme.primaryContainer
                            else
                                MaterialTheme.colorScheme.errorContainer
                        )
                    ) {
                        Text(
                            text = if (isCorrect == true) "درست!" else "دوباره تلاش کن",
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(12.dp),
                            fontWeight = FontWeight.Medium,
                            color = if (isCorrect == true)
                                MaterialTheme.colorScheme.onPrimaryContainer
                            else
                                MaterialTheme.colorScheme.onErrorContainer
                        )
                    }
                }
            }
        }
    }
}
