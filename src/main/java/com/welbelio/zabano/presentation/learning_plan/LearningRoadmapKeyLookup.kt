/*
 * Turns an item-to-key function into an index-to-key function by reading parent at that index
 * first.
 */
package com.welbelio.zabano.presentation.learning_plan

private class LearningRoadmapKeyLookup(
    private val originalFunction: (Any?) -> Any?,
    private val parent: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int) = originalFunction(parent[index])
}
