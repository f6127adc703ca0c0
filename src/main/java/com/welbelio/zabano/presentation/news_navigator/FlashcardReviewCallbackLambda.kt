package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

/**
 * Callback of the flashcard review screen: opens the route the screen emits through the shared
 * menu routing.
 */
internal class FlashcardReviewCallbackLambda(
    private val navController: NavHostController
) : Function1<String, Unit> {
    override operator fun invoke(route: String) {
        menuNavigation(navController, route)
    }
}
