/*
 * Acts as a logout destination: composing it calls logout on the catalog view model and draws
 * nothing.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.welbelio.zabano.presentation.catalog.CatalogViewModel

class LogoutComposable(private val viewModel: CatalogViewModel) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Called directly in composition, so it runs each time this composable recomposes.
        viewModel.logout()
    }
}
