/*
 * No-argument callback that navigates to the FlashcardReview route string each time it is invoked.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.navgraph.Route

class FlashcardReviewAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Route.FlashcardReview.route)
    }
}
