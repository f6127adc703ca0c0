package com.welbelio.zabano.presentation.userPreferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.welbelio.zabano.presentation.navgraph.Route

@Composable
fun UserPreferencesNavigator() {
    val navController = rememberNavController()
    // One shared view model instance is passed to every screen below.
    val viewModel = hiltViewModel<UserPreferencesViewModel>()

    // The initial value matches the start destination, so the first composition triggers no
    // navigation.
    val sideEffect = viewModel.navigateToDestination.collectAsState(Route.UserPreferencesLanguageSelector)

    // Keyed on the route, so the old effect is disposed when a new route arrives; onDispose then
    // reads the already updated state and navigates there. When this composable leaves
    // composition the route is unchanged and nothing is navigated (the graph is going away).
    DisposableEffect(key1 = sideEffect.value.route) {
        val route = sideEffect.value.route
        // Disposed whenever the route key changes; at that point navigate to the current destination.
        onDispose {
            if (sideEffect.value.route != route) navController.navigate(sideEffect.value.route)
        }
    }

    NavHost(
        navController = navController,
        startDestination = Route.UserPreferencesLanguageSelector.route
    ) {
        composable(Route.UserPreferencesLanguageSelector.route) {
            OnboardingLanguageSelector(viewModel)
        }
        composable(Route.SelectAccent.route) {
            SelectAccent(viewModel)
        }
        composable(Route.SelectLevel.route) {
            SelectLevel(viewModel)
        }
    }

}
