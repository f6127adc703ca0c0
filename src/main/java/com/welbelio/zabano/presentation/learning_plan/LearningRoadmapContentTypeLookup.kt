/*
 * Adapts a per-item function to an index-based lookup: the index selects an element of parent,
 * which is passed to originalFunction.
 */
package com.welbelio.zabano.presentation.learning_plan

private class LearningRoadmapContentTypeLookup(
    private val originalFunction: (Any?) -> Any?,
    private val parent: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int) = originalFunction(parent[index])
}
