/*
 * Shows the grammar screen as a navigation destination. It hands the screen three callbacks for
 * back, next and finish, each a function object over the same NavHostController. The scope and
 * back stack entry parameters are not read.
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

import com.welbelio.zabano.presentation.grammar.GrammarScreen

class GrammarDestination(private val navController: NavHostController) {
    /**
     * Lint requires callers to check for API 33 or higher; nothing enforces this at run time.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        GrammarScreen(
            onBackClick = GrammarOnBack(navController),
            onNextClick = GrammarOnNext(navController),
            navigate = GrammarOnFinish(navController)
        )
    }
}
