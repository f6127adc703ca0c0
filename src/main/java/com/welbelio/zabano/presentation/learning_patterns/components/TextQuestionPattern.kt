/*
 * Renders one text-question learning pattern as a card where the user picks an option and then
 * checks it. Answers arriving in mixed shapes are first normalized into AnswerDisplay values, and
 * only those values are used further down. Two remembered states drive the rest: the selected
 * option's text and the three-valued check result. Together they set each option's color and mark
 * icon, the check button's enabled flag and the result card. Tapping an option only selects it;
 * the button does the comparison.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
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
 * Shows one text question as a card with an optional prompt, an optional HTML statement and the
 * answer options. The options can be Answer objects, maps (as Gson reads them, with "text" and
 * "correct") or plain strings, and plain strings always count as wrong.
 */
@Composable
fun TextQuestionPattern(pattern: LearningPattern) {
    // Only the prompt is read up front; statement and answers are read inside their own null
    // checks further down, so each block is skipped on its own when its field is null.
    val text = pattern.content.text

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // متن و درستی هر گزینه برای نمایش
            data class AnswerDisplay(
                val text: String,
                val correct: Boolean
            )

            // The heading is a fixed string and does not come from the pattern, so it is the same
            // for every text question.
            Text(
                text = "سوال متنی",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(16.dp))

            // نمایش سوال (اگر وجود داشت)
            text?.let { questionText ->
                Text(
                    text = questionText,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // نمایش statement (اگر وجود داشت)
            pattern.content.statement?.let {
                // The let block only runs for a non-null statement, so the fallback to an empty
                // string never applies here.
                HtmlText(html = pattern.content.statement ?: "")
                Spacer(modifier = Modifier.height(16.dp))
            }

            // نمایش پاسخ‌ها
            pattern.content.answers?.let { answersContent ->
                // تبدیل پاسخ‌ها به یک لیست از AnswerDisplay
                val answers = when (answersContent) {
                    is List<*> -> answersContent.mapNotNull { item ->
                        when (item) {
                            is Answer -> AnswerDisplay(text = item.text, correct = item.correct)
                            is Map<*, *> -> (item["text"] as? String)?.let { AnswerDisplay(text = it, correct = item["correct"] == true) }
                            is String -> AnswerDisplay(text = item, correct = false)
                            else -> null
                        }
                    }
                    else -> emptyList()
                }

                // Input that is not a list, or whose items are all dropped, hides the whole
                // interactive part, check button included. For example, a map with "text" "a" and
                // "correct" true, the number 5, and the string "b" become a (correct) and b
                // (wrong), and 5 is dropped. A map counts as correct only when its value is the
                // Boolean true, so a string "true" counts as wrong.
                if (answers.isNotEmpty()) {
                    // حالت‌های UI
                    var selectedAnswer by remember { mutableStateOf<String?>(null) }
                    // A null result means no check has happened since the last pick; true or false
                    // holds the outcome of the last check. Both states live only while this branch
                    // is composed at this position.
                    var isCorrect by remember { mutableStateOf<Boolean?>(null) }

                    // The card sits in the patterns' list, so the options' list must have a bounded height.
                    LazyColumn(
                        modifier = Modifier.heightIn(max = 480.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Options are tracked by their text, not by index, so two options with the
                        // same text are selected and colored together.
                        items(answers) { answer ->
                            val backgroundColor = when {
                                // The first two cases color only the picked option after a check.
                                // The third also lights every option flagged correct once a check
                                // succeeds. Before any check the result is null, so all options
                                // keep the neutral color.
                                selectedAnswer == answer.text && isCorrect == true -> MaterialTheme.colorScheme.primaryContainer
                                selectedAnswer == answer.text && isCorrect == false -> MaterialTheme.colorScheme.errorContainer
                                answer.correct && isCorrect == true -> MaterialTheme.colorScheme.primaryContainer
                                else -> MaterialTheme.colorScheme.surfaceVariant
                            }

                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The result is cleared only when a different option is
                                        // picked. Tapping the same option again keeps the shown
                                        // colors and result card, while switching hides them until
                                        // the next check.
                                        if (selectedAnswer != answer.text) isCorrect = null
                                        selectedAnswer = answer.text
                                    },
                                shape = RoundedCornerShape(8.dp),
                                colors = CardDefaults.cardColors(
                                    containerColor = backgroundColor
                                )
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The weight lets long option text wrap and still leaves room
                                    // for the mark icon at the end of the row.
                                    Text(
                                        text = answer.text,
                                        style = MaterialTheme.typography.bodyLarge,
                                        fontWeight = FontWeight.Medium,
                                        modifier = Modifier.weight(1f)
                                    )

                                    // The mark shows as soon as an option is tapped and reflects
                                    // that option's own flag, before any check. The check, by
                                    // contrast, compares against only the first correct option.
                                    // With options x and y both flagged correct, picking y shows a
                                    // check mark, yet the check reports wrong.
                                    if (selectedAnswer == answer.text) {
                                        Spacer(modifier = Modifier.width(8.dp))
                                        Icon(
                                            imageVector = if (answer.correct) Icons.Default.CheckCircle
                                            else Icons.Default.Cancel,
                                            contentDescription = if (answer.correct) "درست" else "اشتباه",
                                            tint = if (answer.correct) MaterialTheme.colorScheme.primary
                                            else MaterialTheme.colorScheme.error,
                                            modifier = Modifier.size(24.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // دکمه بررسی
                    Button(
                        onClick = {
                            selectedAnswer?.let { selected ->
                                val correctAnswer = answers.find { it.correct }
                                // When no option is flagged correct, correctAnswer is null and the
                                // comparison is false, so every check reports wrong.
                                isCorrect = correctAnswer?.text == selected
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = selectedAnswer != null
                    ) {
                        // The button stays disabled until something is picked, and the let in
                        // onClick also ignores a click made while nothing is selected.
                        Text("بررسی پاسخ")
                    }

                    // نمایش نتیجه
                    isCorrect?.let { correct ->
                        Spacer(modifier = Modifier.height(12.dp))
                        // This card appears only after the first check and keeps the last result
                        // until another option is tapped or the next check changes it.
                        Card(
                            colors = CardDefaults.cardColors(
                                containerColor = if (correct) MaterialTheme.colorScheme.primaryContainer
                                else MaterialTheme.colorScheme.errorContainer
                            )
                        ) {
                            // The message and its colors follow the same correct/incorrect split
                            // as the card's background, so both always change together.
                            Text(
                                text = if (correct) "درست!" else "دوباره تلاش کن",
                                modifier = Modifier.padding(12.dp),
                                color = if (correct) MaterialTheme.colorScheme.onPrimaryContainer
                                else MaterialTheme.colorScheme.onErrorContainer,
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }
}
