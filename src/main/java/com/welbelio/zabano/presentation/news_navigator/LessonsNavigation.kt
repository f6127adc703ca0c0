/*
 * Category click handler for the word learning list: the chosen WordCategory is passed unchanged
 * to navigateToLessons on the controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.model.WordCategory

class LessonsNavigation(
    private val navController: NavHostController
) : Function1<WordCategory, Unit> {
    override fun invoke(category: WordCategory) {
        navController.navigateToLessons(wordCategory = category)
    }
}
