/*
 * A shared no-op click handler; as a single object it keeps one identity everywhere.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons

object EmptyClickAction:()->Unit {
    override fun invoke() {

    }
}
