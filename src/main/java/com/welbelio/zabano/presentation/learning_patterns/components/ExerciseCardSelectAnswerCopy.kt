/*
 * Adapts answer selection to a one-argument callback for a single learning pattern: each chosen
 * answer string is sent to the view model together with that pattern's id.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel
import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel

internal class ExerciseCardSelectAnswerCopy private constructor(
    private val selectAnswer: (Int, String) -> Unit,
    private val pattern: LearningPattern,
) : (String) -> Unit {
    /**
     * Both view model types expose a selectAnswer of shape (Int, String), so one private
     * constructor serves either.
     */
    constructor(viewModel: GrammarExercisesViewModel, pattern: LearningPattern) : this(viewModel::selectAnswer, pattern)
    constructor(viewModel: VocabularyViewModel, pattern: LearningPattern) : this(viewModel::selectAnswer, pattern)

    override fun invoke(answer: String) {
        selectAnswer(pattern.id, answer)
    }
}
