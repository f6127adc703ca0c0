/*
 * No-argument callback that asks the view model to submit the current answer for this pattern,
 * identified by its id.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel

class ExerciseCardSubmitAssessmentAnswer(private val viewModel: AssessmentViewModel, private val pattern: LearningPattern) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.submitAnswer(pattern.id)
    }
}
