/*
 * Shows QuizScreen with episode and lesson ids read from the previous back stack entry's saved
 * state, plus back and menu callbacks.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.quiz.QuizScreen

class QuizRoute(
    private val navController: NavHostController,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val sessionEntry = navController.previousBackStackEntry
        // The ids are stored under "episode_id" and "lesson_id". Each one is null when that entry
        // or key is missing, and QuizScreen receives the null as it is.
        val episodeId = sessionEntry?.savedStateHandle?.get<String>("episode_id")
        val lessonId = navController.previousBackStackEntry?.savedStateHandle?.get<String>("lesson_id")
        QuizScreen(
            episodeId,
            lessonId,
            QuizBackAction(navController),
            QuizMenuNameHandler(navController),
        )
    }
}
