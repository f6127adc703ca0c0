/*
 * Wraps a grammar view model and one pattern as an answer callback, sending each chosen answer
 * string to selectAnswer along with that pattern's id.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel

internal class ExerciseCardSelectGrammarAnswer(
    private val viewModel: GrammarExercisesViewModel,
    private val pattern: LearningPattern,
) : (String) -> Unit {
    override fun invoke(answer: String) {
        viewModel.selectAnswer(pattern.id, answer)
    }
}
