package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel
import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel

/**
 * Callback that submits the current answer for this pattern's id through the view model; the
 * callback takes no arguments.
 */
class ExerciseCardSubmitAssessmentOrVocabularyAnswer private constructor(private val submitAnswer: (Int) -> Unit, private val pattern: LearningPattern) :
    Function0<Unit> {
    /**
     * Both view models expose submitAnswer(Int), so binding the method reference lets one callback
     * class serve either screen.
     */
    constructor(viewModel: AssessmentViewModel, pattern: LearningPattern) : this(viewModel::submitAnswer, pattern)
    constructor(viewModel: VocabularyViewModel, pattern: LearningPattern) : this(viewModel::submitAnswer, pattern)

    /**
     * The same pattern.id is used for every call, whichever view model was bound.
     */
    override fun invoke() {
        submitAnswer(pattern.id)
    }
}
