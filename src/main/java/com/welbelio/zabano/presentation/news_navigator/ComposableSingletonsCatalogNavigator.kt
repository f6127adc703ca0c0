/*
 * Keeps fixed screen contents as properties typed exactly like a destination's content parameter.
 * A graph builder can then register a web page, the placement test or the learning plan by passing
 * a property instead of writing a new lambda.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.welbelio.zabano.presentation.payment.WebViewScreen
import com.welbelio.zabano.presentation.placement.PlacementTestScreen
import com.welbelio.zabano.presentation.learning_plan.LearningPlanScreen
import WebViewLoginInApp

// Destination contents that capture nothing and are shared by every graph the builder creates
object `ComposableSingletons$CatalogNavigatorKt` {
    /**
     * The back stack entry is ignored, and both web destinations always open a fixed address.
     */
    internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WebViewLoginInApp("https://learning-app.example/app/account")
    }

    internal val lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WebViewScreen("https://learning-app.example/resource")
    }

    /**
     * The placement test is shown with no arguments, so nothing from the route reaches it.
     */
    internal val lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PlacementTestScreen()
    }

    internal val lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LearningPlanScreen()
    }
}
