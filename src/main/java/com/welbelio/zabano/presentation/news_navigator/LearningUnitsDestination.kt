/*
 * Shows the learning units screen as a navigation destination and passes it callbacks built from
 * the shared NavHostController. They open a unit's activities, go to the home route and open the
 * package screen when a locked unit is chosen. The scope and back stack entry parameters are not
 * read.
 */
package com.welbelio.zabano.presentation.news_navigator

import android.os.Build

import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.welbelio.zabano.presentation.learning_units.LearningUnitsScreen

class LearningUnitsDestination(private val navController: NavHostController) {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A locked unit leads to the package screen, not to the unit's activities.
        LearningUnitsScreen(
            onNavigateToActivities = LearningUnitsOnUnitClick(navController),
            onNavigateBack = LearningUnitsOnBack(navController),
            onLockedNavigate = LearningUnitsOnPackage(navController)
        )
    }
}
