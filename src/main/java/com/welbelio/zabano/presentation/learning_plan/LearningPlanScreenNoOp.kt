/*
 * Zero-argument callback that does nothing, for when no action is wanted.
 */
package com.welbelio.zabano.presentation.learning_plan

internal object LearningPlanScreenNoOp : () -> Unit {

    override fun invoke() {
    }
}
