/*
 * Renders the learning-patterns destination for one activity, taking the activity id and type from
 * navigation arguments. It supplies four callbacks: go up, open the video player, pop back to the
 * learning-activities entry, or push the course screen.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.learning_patterns.LearningPatternsScreen

class LearningPatternsComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Retrieve the activityId and type from backStackEntry's arguments
        val activityId = backStackEntry.arguments?.getString("activityId") ?: ""
        // As with activityId, a missing type becomes an empty string rather than null, and that
        // empty value reaches the screen unchanged.
        val type = backStackEntry.arguments?.getString("type") ?: ""

        // Pass them to the LearningPatternsScreen
        LearningPatternsScreen(
            activityId = activityId,
            type = type,
            onBackPress = NavigateUpFromPatterns(navController),
            onItemClick = NavigateToVideoPlayer(navController),
            onNavigateToLearning = PopToLearningActivities(navController),
            onNavigateToCourse = NavigateToCourse(navController)
        )
    }
}
