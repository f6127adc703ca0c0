/*
 * Draws one row of a lazy multiple-choice list. It reads the answer at the given index and derives
 * whether that answer is selected and whether its result shows. It then hands these flags, with a
 * remembered MultipleChoiceSelect click handler, to AnswerOption.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

internal class MultipleChoiceItem(
    private val items: List<AnswerDisplay>,
    private val userAnswer: String?,
    private val isCompleted: Boolean,
    private val lastAnswer: String?,
    private val onAnswerSelected: (String) -> Unit,
    private val onSubmit: () -> Unit,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        val answer = items[index]
        val isSelected = userAnswer == answer.text
        val correct = answer.correct
        // Only the row matching lastAnswer shows its result, and only after completion; before
        // that, no row does.
        val showResult = isCompleted && lastAnswer == answer.text
        val scope = rememberCoroutineScope()
        // The handler is rebuilt only when a key changes; scope is not a key because
        // rememberCoroutineScope returns the same scope across recompositions.
        val onClick = remember(isCompleted, onAnswerSelected, answer, onSubmit) {
            MultipleChoiceSelect(
                isCompleted = isCompleted,
                onAnswerSelected = onAnswerSelected,
                answer = answer,
                onSubmit = onSubmit,
                scope = scope
            )
        }
        AnswerOption(
            answer.text,
            isSelected,
            correct,
            showResult,
            onClick
        )
    }
}
