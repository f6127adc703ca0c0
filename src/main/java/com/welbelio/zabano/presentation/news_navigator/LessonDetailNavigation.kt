/*
 * Turns a lesson id clicked in the category lessons list into navigation to the lesson detail
 * destination.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class LessonDetailNavigation(
    private val navController: NavHostController
) : Function1<String, Unit> {
    override fun invoke(lesson_id: String) {
        navController.navigateToLessonDetail(lesson_id = lesson_id)
    }
}
