/*
 * Hosts the flashcard review destination: whenever it composes, it calls OnBackClickStateSavers
 * with the controller, then shows FlashcardReviewScreen.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.welbelio.zabano.presentation.flashcard_review.FlashcardReviewScreen

internal class FlashcardReviewLambda(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        OnBackClickStateSavers(navController)
        // For each value the screen reports, this builds a new FlashcardReviewCallbackLambda and
        // calls it at once with that value, so no callback object is kept between calls.
        FlashcardReviewScreen {
            FlashcardReviewCallbackLambda(
                navController = navController
            )(it)
        }
    }
}
