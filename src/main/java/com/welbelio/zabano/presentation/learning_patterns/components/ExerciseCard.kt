/*
 * Adapts three view-model and state pairs (assessment, vocabulary, grammar) into one
 * ExerciseCardContent call. Each overload reads the stored answer for the pattern's id, the last
 * submitted answer and its verdict, and builds remembered callbacks. ExerciseCardContent picks a
 * layout from pattern_type. Image types go to ImageQuestionPattern; every other type gets
 * statement, text, an optional gap card, an optional audio button and an AnswerList.
 * answerDisplays turns the loosely typed answers into AnswerDisplay rows for both paths.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.Answer
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.AssessmentUiState
import com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesUiState
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel
import com.welbelio.zabano.presentation.learning_patterns.VocabularyUiState
import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel

/**
 * One assessment question. The assessment plays no question audio, so no audio button is shown.
 */
@Composable
fun ExerciseCard(pattern: LearningPattern, uiState: AssessmentUiState, viewModel: AssessmentViewModel) {
    // userAnswers is keyed by pattern id, so a question with no stored choice gets null. The
    // callbacks are remembered on the view model and pattern, so they stay the same object across
    // recompositions and are rebuilt when the question changes.
    ExerciseCardContent(
        pattern = pattern,
        userAnswer = uiState.userAnswers[pattern.id],
        lastAnswer = uiState.lastSubmittedAnswer,
        isLastAnswerCorrect = uiState.isLastAnswerCorrect,
        onAnswerSelected = remember(viewModel, pattern) { ExerciseCardSelectAssessmentAnswer(viewModel, pattern) },
        onSubmit = remember(viewModel, pattern) { ExerciseCardSubmitAssessmentOrVocabularyAnswer(viewModel, pattern) },
        onPlayAudio = null
    )
}

/**
 * One vocabulary question; its audio plays through the view model's player.
 */
@Composable
fun ExerciseCard(pattern: LearningPattern, uiState: VocabularyUiState, viewModel: VocabularyViewModel) {
    // Same wiring as the assessment card, except that the select callback differs and an audio
    // callback is supplied.
    ExerciseCardContent(
        pattern = pattern,
        userAnswer = uiState.userAnswers[pattern.id],
        lastAnswer = uiState.lastSubmittedAnswer,
        isLastAnswerCorrect = uiState.isLastAnswerCorrect,
        onAnswerSelected = remember(viewModel, pattern) { ExerciseCardSelectAnswer(viewModel, pattern) },
        onSubmit = remember(viewModel, pattern) { ExerciseCardSubmitAssessmentOrVocabularyAnswer(viewModel, pattern) },
        onPlayAudio = remember(viewModel) { ExerciseCardPlayAudio(viewModel) }
    )
}

/**
 * One grammar question; its audio plays through the view model's player.
 */
@Composable
fun ExerciseCard(pattern: LearningPattern, uiState: GrammarExercisesUiState, viewModel: GrammarExercisesViewModel) {
    // Grammar uses its own submit callback; the other two cards share one.
    ExerciseCardContent(
        pattern = pattern,
        userAnswer = uiState.userAnswers[pattern.id],
        lastAnswer = uiState.lastSubmittedAnswer,
        isLastAnswerCorrect = uiState.isLastAnswerCorrect,
        onAnswerSelected = remember(viewModel, pattern) { ExerciseCardSelectAnswer(viewModel, pattern) },
        onSubmit = remember(viewModel, pattern) { ExerciseCardSubmitAnswer(viewModel, pattern) },
        onPlayAudio = remember(viewModel) { ExerciseCardPlayAudio(viewModel) }
    )
}

/**
 * Lays a question out by its pattern type. A question counts as answered once the view model has
 * recorded a submitted answer; it clears that answer when it moves on.
 */
@Composable
private fun ExerciseCardContent(
    pattern: LearningPattern,
    userAnswer: String?,
    lastAnswer: String?,
    isLastAnswerCorrect: Boolean?,
    onAnswerSelected: (String) -> Unit,
    onSubmit: () -> Unit,
    onPlayAudio: ((String) -> Unit)?
) {
    // Any non-null last answer marks the question as checked, including an empty string.
    val isCompleted = lastAnswer != null
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // pattern_type is matched as an exact string. The two picture types take the image
            // layout, and any other value, including the fillTheGaps types, falls to the generic
            // layout below.
            when (pattern.pattern_type) {
                "textQuestionSingleChoiceImageAnswer", "imageQuestionSingleChoiceTextAnswer" ->
                    ImageQuestionPattern(
                        pattern = pattern,
                        userAnswer = userAnswer,
                        isCompleted = isCompleted,
                        lastAnswer = lastAnswer,
                        onAnswerSelected = onAnswerSelected,
                        onSubmit = onSubmit,
                        onPlayAudio = onPlayAudio
                    )

                else -> {
                    // The statement may carry markup, so it goes through HtmlText; the plain text
                    // line is shown as is.
                    pattern.content.statement?.let { statement ->
                        HtmlText(html = statement)
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    pattern.content.text?.let { text ->
                        Text(text = text, style = MaterialTheme.typography.titleMedium)
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    // The gap shows the chosen answer, coloured by the result once it is checked.
                    if (pattern.pattern_type.startsWith("fillTheGaps")) {
                        Card(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            colors = CardDefaults.cardColors(
                                containerColor = when {
                                    // A checked question whose verdict is still null gets the
                                    // neutral surfaceVariant colour, the same as an unchecked one.
                                    isCompleted && isLastAnswerCorrect == true -> MaterialTheme.colorScheme.primaryContainer
                                    isCompleted && isLastAnswerCorrect == false -> MaterialTheme.colorScheme.errorContainer
                                    else -> MaterialTheme.colorScheme.surfaceVariant
                                }
                            )
                        ) {
                            with(QuestionTextWithGapContent(userAnswer, isCompleted, isLastAnswerCorrect)) { invoke() }
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    val audio = pattern.content.audio
                    // The button appears only if the caller passed a player and the pattern has a
                    // non-empty audio value. The assessment passes null, so it never shows one. An
                    // empty string counts as no audio.
                    if (onPlayAudio != null && !audio.isNullOrEmpty()) {
                        Button(
                            onClick = { onPlayAudio(audio) },
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
                            content = ComposableSingletonsGrammarExercisesPattern.lambda_3
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    // Answers are read under the "text" key; a map entry without a string there is
                    // dropped from the list.
                    AnswerList(
                        answers = answerDisplays(pattern.content.answers, "text"),
                        userAnswer = userAnswer,
                        isCompleted = isCompleted,
                        lastAnswer = lastAnswer,
                        onAnswerSelected = onAnswerSelected,
                        onSubmit = onSubmit
                    )
                }
            }
        }
    }
}

/**
 * Text answers as a short list; choosing one submits it at once.
 */
@Composable
internal fun AnswerList(
    answers: List<AnswerDisplay>,
    userAnswer: String?,
    isCompleted: Boolean,
    lastAnswer: String?,
    onAnswerSelected: (String) -> Unit,
    onSubmit: () -> Unit
) {
    // The list sits inside a scrolling screen, so its height must be bounded.
    LazyColumn(
        modifier = Modifier.heightIn(max = 480.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The key lambda prefixes the index, so repeated texts still get distinct keys: two "yes"
        // answers become "0:yes" and "1:yes".
        items(
            count = answers.size,
            key = MultipleChoiceItemKey({ index, answer -> "$index:${answer.text}" }, answers),
            contentType = MultipleChoiceContentType(answers)
        ) { index ->
            MultipleChoiceItem(answers, userAnswer, isCompleted, lastAnswer, onAnswerSelected, onSubmit)(this, index)
        }
    }
}

/**
 * Reads the answers of a pattern, which arrive as Answer objects, maps (whose key field holds the
 * text or the image URL) or plain strings.
 */
internal fun answerDisplays(answers: Any?, key: String): List<AnswerDisplay> =
    (answers as? List<*>).orEmpty().mapNotNull { item ->
        when (item) {
            is Answer -> AnswerDisplay(text = item.text, correct = item.correct)
            is Map<*, *> -> (item[key] as? String)?.let { AnswerDisplay(text = it, correct = item["correct"] == true) }
            is String -> AnswerDisplay(text = item, correct = false)
            else -> null
        }
    }

/**
 * One answer choice. After the check, the submitted choice turns green or red by its own flag.
 */
@Composable
fun AnswerOption(
    text: String,
    isSelected: Boolean,
    correct: Boolean,
    showResult: Boolean,
    onClick: () -> Unit
) {
    // The card does not disable its own click after the result is shown; any lock has to come from
    // the caller's onClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = when {
                // The result is checked first, so once showResult is true the selection colour no
                // longer applies. A correct choice takes primaryContainer, any other takes
                // errorContainer, and before the check a selected choice takes secondaryContainer.
                showResult && correct -> MaterialTheme.colorScheme.primaryContainer
                showResult -> MaterialTheme.colorScheme.errorContainer
                isSelected -> MaterialTheme.colorScheme.secondaryContainer
                else -> MaterialTheme.colorScheme.surfaceVariant
            }
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f)
            )
            // The verdict icon and its spacer appear only after the check; the icon, its
            // description and its tint all follow the correct flag.
            if (showResult) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    imageVector = if (correct) Icons.Default.CheckCircle else Icons.Default.Cancel,
                    contentDescription = if (correct) "درست" else "اشتباه",
                    tint = if (correct) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
