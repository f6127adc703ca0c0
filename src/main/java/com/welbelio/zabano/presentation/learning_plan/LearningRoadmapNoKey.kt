/*
 * Key function that returns null for any input value.
 */
package com.welbelio.zabano.presentation.learning_plan

private object LearningRoadmapNoKey : (Any?) -> Nothing? {

    override fun invoke(value: Any?): Nothing? = null
}
