/*
 * Singleton callback that does nothing; PackageScreenRoute passes it when no movie was saved.
 */
package com.welbelio.zabano.presentation.news_navigator

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
