/*
 * Shows the ReviewPractice screen with the catalog view model and three callbacks: one opens flash
 * cards with a flag, one handles menu navigation by name, and one opens the flashcard review
 * route.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.review_practice.ReviewPractice

class ReviewPracticeRoute(
    private val navController: NavHostController,
    private val viewModel: CatalogViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Called with the same controller before the screen is composed, on every composition of
        // this route.
        OnBackClickStateSavers(navController)
        ReviewPractice(
            viewModelCatalog = viewModel,
            navigate = FlashCardsHandler(navController),
            menuNavigation = ReviewMenuNameHandler(navController),
            onNavigateToReview = FlashcardReviewAction(navController),
        )
    }
}
