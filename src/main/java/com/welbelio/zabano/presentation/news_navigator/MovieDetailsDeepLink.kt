/*
 * Sets the deep link URI pattern for the movie details route on the given builder.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavDeepLinkDslBuilder

object MovieDetailsDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        // Navigation places the {movieId} path segment into the entry's arguments under movieId,
        // where the details destination reads it.
        builder.uriPattern = "android-app://androidx.navigation/movie_details_route/{movieId}"
    }
}
