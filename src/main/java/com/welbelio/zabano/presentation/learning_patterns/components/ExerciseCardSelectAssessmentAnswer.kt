/*
 * Callback that passes each chosen answer string to the view model's selectAnswer, together with
 * this pattern's id.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel

class ExerciseCardSelectAssessmentAnswer(private val viewModel: AssessmentViewModel, private val pattern: LearningPattern) :
    Function1<String, Unit> {
    override fun invoke(answer: String) {
        viewModel.selectAnswer(pattern.id, answer)
    }
}
