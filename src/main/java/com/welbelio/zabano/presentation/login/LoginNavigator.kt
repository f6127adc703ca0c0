/*
 * Runs the login flow in its own navigation graph, and every login screen shares one
 * LoginViewModel taken from Hilt. The view model moves the flow by emitting a route string, which
 * a launched effect turns into a navigate call. Each login step installs a back handler that
 * returns to the first step. Top-level helpers handle back to the catalog, copy a phone number
 * from the previous back stack entry, and navigate with saved and restored state.
 */
package com.welbelio.zabano.presentation.login

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.selrelia.app.ui.components.screens.OtpScreen
import com.welbelio.zabano.presentation.navgraph.Route

@Composable
fun LoginNavigator(navController: NavHostController = rememberNavController()) {
    // Created once at this level so that all destinations below read and write the same login
    // state.
    val viewModel = hiltViewModel<LoginViewModel>()
    val navigateToDestination by viewModel.navigateToDestination.collectAsState()
    val startDestination = Route.Login.route

    LaunchedEffect(navigateToDestination) {
        // An empty route means nothing to do. The effect reruns only when the value changes, so
        // the same route emitted twice in a row navigates once.
        if (navigateToDestination.isNotEmpty()) {
            navController.navigate(navigateToDestination)
        }
    }

    // Back from any later login step returns to the first login step; on the first step back
    // is left to the system.
    @Composable
    fun OnBackLogin(
        navController: NavController,
        loginViewModel: LoginViewModel
    ) {
        val currentEntry by navController.currentBackStackEntryAsState()
        BackHandler(enabled = currentEntry?.destination?.route != Route.Login.route) {
            loginViewModel.navigateNextStep("login")
            navigateToTab(
                navController = navController,
                route = Route.Login.route,
            )
        }
    }

    NavHost(navController = navController, startDestination = startDestination) {
        composable(route = Route.Login.route) {
            OnBackLogin(navController, viewModel)
            LoginScreen(
                viewModel = viewModel,
                navigator = { navController.navigate("privacy-policy") }
            )
        }
        composable(route = Route.Otp.route) {
            OnBackLogin(navController, viewModel)
            OtpScreen(model = viewModel)
        }
        composable(route = Route.LoginSetPassword.route) {
            OnBackLogin(navController, viewModel)
            LoginSetPassword(model = viewModel)
        }
        composable(route = Route.LoginWithPassword.route) {
            OnBackLogin(navController, viewModel)
            LoginWithPassword(model = viewModel)
        }
        // This destination installs no login back handler, so back here follows the default back
        // stack behaviour.
        composable(route = "privacy-policy") {
            PrivacyPolicyScreenRoot()
        }
    }
}

@Composable
fun OnBackLogin(navController: NavController) {
    // Unlike the handler inside LoginNavigator, this one is always enabled and goes to the catalog
    // route.
    BackHandler {
        navigateToTab(
            navController = navController,
            route = Route.Catalog.route,
        )
    }
}


@Composable
fun OnNavigate(
    navController: NavController,
    route: Route,
    viewModel: LoginViewModel = hiltViewModel()
) {
    // Reads "phone" from the entry below the current one. If there is no previous entry or no such
    // key, nothing happens.
    navController.previousBackStackEntry?.savedStateHandle?.let { entry ->
        entry.get<String>("phone")?.let {
            viewModel.updateUserMobile(it)
        }
    }
}


private fun navigateToTab(navController: NavController, route: String) {
    navController.navigate(route) {
        // Pops every screen above the graph's start destination and saves its state, so switching
        // tabs again and again does not pile up screens. If there is no start route, nothing is
        // popped.
        navController.graph.startDestinationRoute?.let { screen_route ->
            popUpTo(screen_route) {
                saveState = true
            }
        }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Works like navigateToTab but pops nothing, so the back stack grows unless the route is already
 * on top.
 */
private fun navigateWithState(navController: NavController, route: Route) {
    navController.navigate(route.route) {
        launchSingleTop = true
        restoreState = true
    }
}
