/*
 * Int callback that ignores its argument, for when no action is wanted.
 */
package com.welbelio.zabano.presentation.learning_plan

internal object LearningPlanScreenIntNoOp : (Int) -> Unit {

    override fun invoke(id: Int) {
    }
}
