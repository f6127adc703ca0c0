package com.welbelio.zabano.presentation.common.Layouts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

@Composable
fun CatalogLayout(
    modifier: Modifier = Modifier,
    menuNavigation: (route: String) -> Unit,
    showChat: Boolean = false,
    show_help: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Remembered so the drawer's open or closed state survives recomposition; it always starts
    // closed.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // This scope is cancelled when the layout leaves the composition, so work launched from it,
    // such as drawer animations, stops with it.
    val scope = rememberCoroutineScope()
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme
    ) {
        // The Surface always fills the screen; the caller's modifier is passed on to the content
        // instead.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            CatalogLayoutContent(
                drawerState,
                menuNavigation,
                scope,
                modifier,
                showChat,
                show_help,
                content
            )
        }
    }
}
