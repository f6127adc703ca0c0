/*
 * Builds the app's top-level Compose navigation host from four nested graphs (app start, login,
 * user preferences, catalog), each with one screen route that shows a screen or a further
 * navigator. The caller picks the first graph or screen through startDestination, and the
 * controller made here is not passed to any hosted composable.
 */
package com.welbelio.zabano.presentation.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import com.welbelio.zabano.presentation.login.LoginNavigator
import com.welbelio.zabano.presentation.news_navigator.CatalogNavigator
import com.welbelio.zabano.presentation.onboarding.OnBoardingScreen
import com.welbelio.zabano.presentation.userPreferences.UserPreferencesNavigator

@Composable
fun NavGraph(
    startDestination: String
) {
    // The remembered controller, and with it the back stack, is kept across recompositions.
    val navController = rememberNavController()
    // startDestination has to equal one of the graph or screen routes registered below.
    NavHost(navController = navController, startDestination = startDestination) {

        // Navigating to a graph route opens its own startDestination, so AppStartNavigation shows
        // the onboarding screen.
        navigation(
            route = Route.AppStartNavigation.route,
            startDestination = Route.OnBoardingScreen.route
        ) {
            composable(
                route = Route.OnBoardingScreen.route,
            ) {
                OnBoardingScreen()
            }
        }

        navigation(
            route = Route.LoginNavigation.route,
            startDestination = Route.Login.route
        ) {
            composable(
                route = Route.Login.route,
            ) {
                LoginNavigator()
            }
        }


        // Entering this graph always lands on the language selector route, which renders
        // UserPreferencesNavigator.
        navigation(
            route = Route.UserPreferencesNavigation.route,
            startDestination = Route.UserPreferencesLanguageSelector.route
        ) {
            composable(
                route = Route.UserPreferencesLanguageSelector.route,
            ) {
                UserPreferencesNavigator()
            }
        }

        navigation(
            route = Route.CatalogNavigation.route,
            startDestination = Route.Catalog.route
        ) {
            composable(
                route = Route.Catalog.route,
            ) {
                CatalogNavigator()
            }
        }
    }
}
