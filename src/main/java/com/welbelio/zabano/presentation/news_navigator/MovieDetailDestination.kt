/*
 * Shows a movie's detail screen, taking the Movie from the saved state of the previous back stack
 * entry under the key movie. Any screen that navigates here must store the movie there first. Each
 * callback is a function object over the shared NavHostController, and the payment callback also
 * holds the movie.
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

import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.presentation.movie_detail.MovieDetail

class MovieDetailDestination(private val navController: NavHostController) {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // This is null when no entry precedes this one or when nothing was stored under movie.
        val movie = navController.previousBackStackEntry?.savedStateHandle?.get<Movie>("movie")
        // Without a movie the destination composes nothing and does not redirect.
        if (movie != null) {
            MovieDetail(
                movie = movie,
                onEpisodePlay = MovieDetailOnEpisodePlay(navController),
                onQuiz = MovieDetailOnQuiz(navController),
                onLearning = MovieDetailOnLearning(navController),
                onPayment = MovieDetailOnPayment(navController, movie),
                onChat = MovieDetailOnChat(navController),
                onBack = MovieDetailOnBack(navController)
            )
        }
    }
}
