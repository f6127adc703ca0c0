/*
 * Renders the video player destination, reading the activity and pattern ids from navigation
 * arguments. Back navigates up one entry, while the learning callback pops straight to the
 * learning-activities entry.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.learning_patterns.VideoPlayerScreen

class VideoPlayerComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Retrieve the activityId and patternId from backStackEntry's arguments
        val activityId = backStackEntry.arguments?.getString("activityId") ?: ""
        // Note the mapping: patternId becomes the screen's videoId and activityId becomes its
        // unitId. Either one, if missing, becomes an empty string.
        val patternId = backStackEntry.arguments?.getString("patternId") ?: ""

        // Pass them to the VideoPlayerScreen
        VideoPlayerScreen(
            videoId = patternId,
            unitId = activityId,
            onBack = NavigateUpFromVideo(navController),
            onNavigateToLearning = PopToLearningActivitiesFromVideo(navController)
        )
    }
}
