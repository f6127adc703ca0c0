package com.welbelio.zabano.presentation.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.presentation.common.Layouts.CatalogLayout

/**
 * The home tab: the language menu and the feature cards of [HomeScreenItemContent] inside the
 * catalog frame. Cards and drawer entries go to onMenuItemClick with a route.
 */
@Composable
fun HomeScreen(
    onMenuItemClick: (String) -> Unit,
    onMovieClick: (Movie) -> Unit,
    homeViewModel: HomeViewModel = hiltViewModel()
) {
    // This is kept as a State object, not unwrapped, so the content reads the current value
    // itself.
    val state = homeViewModel.homeState.collectAsState()
    NotificationPermissionRequest()
    CatalogLayout(menuNavigation = onMenuItemClick, showChat = true, show_help = true) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // All content is a single item, so the lazy list only adds scrolling and padding and
            // recycles nothing.
            item { HomeScreenItemContent(state, onMenuItemClick, homeViewModel) }
        }
    }
}
