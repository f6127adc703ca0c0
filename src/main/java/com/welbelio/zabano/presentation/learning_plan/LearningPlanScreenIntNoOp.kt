package com.welbelio.zabano.presentation.learning_plan

/**
 * Int callback that ignores its argument, usable as a default.
 */
private object LearningPlanScreenIntNoOp : (Int) -> Unit {

    override fun invoke(id: Int) {
    }
}
