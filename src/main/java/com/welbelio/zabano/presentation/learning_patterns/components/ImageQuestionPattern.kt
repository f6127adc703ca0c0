/*
 * Draws a question with pictures, driven entirely by its parameters and holding no state of its
 * own. The question's image, text and audio come from content.question, with text falling back to
 * content.text. The answers go through answerDisplays, read as images in a two-column grid with a
 * separate check button, or as text through AnswerList. Selection and submission go back to the
 * caller through onAnswerSelected and onSubmit.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.welbelio.zabano.domain.model.LearningPattern

/**
 * Question with a picture side: either an image question with text answers
 * (imageQuestionSingleChoiceTextAnswer) or a text question whose answers are images
 * (textQuestionSingleChoiceImageAnswer). An image answer is chosen by its URL and sent with the
 * check button; a text answer is sent as soon as it is chosen.
 */
@Composable
fun ImageQuestionPattern(
    pattern: LearningPattern,
    userAnswer: String?,
    isCompleted: Boolean,
    lastAnswer: String?,
    onAnswerSelected: (String) -> Unit,
    onSubmit: () -> Unit,
    onPlayAudio: ((String) -> Unit)?
) {
    // question may be null; each of its fields is then treated as absent.
    val question = pattern.content.question
    // The layout depends on this one exact pattern type; imageQuestionSingleChoiceTextAnswer and
    // any other value take the text-answer branch.
    val imageAnswers = pattern.pattern_type == "textQuestionSingleChoiceImageAnswer"

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The question image is skipped when the answers are images themselves.
        if (!imageAnswers) {
            question?.image?.let { image ->
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        }
        (question?.text ?: pattern.content.text)?.let { text ->
            Text(text = text, style = MaterialTheme.typography.titleMedium)
        }
        // Audio is read from the question object, not from content.audio as the generic card does,
        // and the button needs both a player and a non-empty value.
        val audio = question?.audio
        if (onPlayAudio != null && !audio.isNullOrEmpty()) {
            Button(
                onClick = { onPlayAudio(audio) },
                content = ComposableSingletonsImageQuestionPattern.lambda_1
            )
        }

        if (imageAnswers) {
            // With the "image" key, each AnswerDisplay's text holds the image URL. That URL is the
            // value passed to onAnswerSelected and compared against userAnswer and lastAnswer.
            val answers = answerDisplays(pattern.content.answers, "image")
            // Two pictures a row.
            answers.chunked(2).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Only the submitted picture gets a result border; when the choice was wrong,
                    // the correct picture is not marked.
                    row.forEach { answer ->
                        val showResult = isCompleted && lastAnswer == answer.text
                        // Each card takes an equal share of the row and stays square. Clicks stop
                        // once the question is checked.
                        Card(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .clickable(enabled = !isCompleted) { onAnswerSelected(answer.text) },
                            shape = RoundedCornerShape(12.dp),
                            border = when {
                                // The result border outranks the selection border, and its colour
                                // follows the picture's own correct flag.
                                showResult -> BorderStroke(3.dp, if (answer.correct) Color(0xFF58CC02) else Color(0xFFEA2B2B))
                                // Before the check the chosen picture gets a primary border; two
                                // answers with the same URL would both show it.
                                userAnswer == answer.text -> BorderStroke(3.dp, MaterialTheme.colorScheme.primary)
                                else -> null
                            }
                        ) {
                            // The picture fills the card width and is cropped to the square card.
                            AsyncImage(
                                model = answer.text,
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    // An odd last picture keeps half the row.
                    if (row.size == 1) Spacer(modifier = Modifier.weight(1f))
                }
            }
            // Small gap between the grid and the check button.
            Spacer(modifier = Modifier.height(4.dp))
            // The check button needs a selection and an unchecked question, for example userAnswer
            // "u1" with isCompleted false; once the answer is checked it disables again.
            Button(
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth(),
                enabled = userAnswer != null && !isCompleted,
                content = ComposableSingletonsImageQuestionPattern.lambda_2
            )
        } else {
            // Text answers go through the same list as the generic exercise card, read under the
            // "text" key.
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
