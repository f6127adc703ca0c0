package com.welbelio.zabano.presentation.news_navigator

import android.os.Build

import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.welbelio.zabano.domain.model.Movie2
import com.welbelio.zabano.presentation.navgraph.Route

/**
 * Turns a deep link id into a Movie2 and forwards to the movie detail route, where the detail
 * screen reads it back.
 */
class MovieDetailsDestination(private val navController: NavHostController) {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The key "movieId" matches the placeholder in MovieDetailsDeepLink's uri pattern.
        val movieId = backStackEntry.arguments?.getString("movieId")
        // Only the id comes from the deep link; the other fields are placeholders
        val movie = Movie2(
            movieId!!.toInt(), "", "", "", "", 1, 2, "", "", "", null, null, null, 2, false, null, "", false
        )
        // The movie goes into the current entry's saved state because the detail screen reads it
        // from its previous back stack entry.
        // Forwards once, from an effect rather than from composition (which runs again while the
        // screens change), so returning here does not open the detail again.
        val forwarded = rememberSaveable { mutableStateOf(false) }
        LaunchedEffect(movieId) {
            if (forwarded.value) return@LaunchedEffect
            forwarded.value = true
            navController.currentBackStackEntry?.savedStateHandle?.let {
                it["movie"] = movie
            }
            // Navigate only after storing the movie, so the new screen finds it under "movie" when
            // it composes.
            navController.navigate(Route.MovieDetails.route)
        }
    }
}
